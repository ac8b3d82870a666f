/*
 * Shows a rotating banner of task entries and reports taps on entries that carry a link.
 * setupBanner configures the banner once during init, with TaskBannerAdapter binding each entry's
 * count and icon, starting from an empty list. setTasks and setTasksWithClick push new data, but
 * only setTasksWithClick changes the stored click callback. onBannerClick calls that callback with
 * the entry's href and full-screen flag.
 */
package com.hoho.base.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageSource
import com.hoho.base.R
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.LiveInfoVo
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlin.jvm.JvmOverloads

class LiveRoomTaskLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private var banner: BannerViewPager<LiveInfoVo.TaskVo>? = null
    /**
     * Starts as a no-op, so taps before setTasksWithClick do nothing.
     */
    private var clickCallBack: ((url: String, fullScreen: Boolean) -> Unit) = { _, _ -> }
    init {
        inflate(context, R.layout.layout_top_task, this)
        banner = findViewById(R.id.banner)
        setupBanner()
    }


    private fun setupBanner() {
        banner?.let { banner ->
            banner.V(TaskBannerAdapter())
            banner.m0(3000)
            banner.l0(8)
            banner.C0(1000)
            // The lambda given here forwards taps to onBannerClick.
            banner.p0 { view, position ->
                onBannerClick(view, position)
            }
            banner.m(ArrayList())
        }
    }

    private fun onBannerClick(view: View?, position: Int) {
        // Reads the entry from the banner's current data, so a tap maps to the list pushed last.
        val item = banner?.getData()?.get(position) ?: return
        // Entries without an href are ignored, and a null fullScreen counts as false.
        item.href?.let { clickCallBack(it, item.fullScreen == true) }
    }

    /**
     * Leaves the click callback as it was.
     */
    fun setTasks(data: List<LiveInfoVo.TaskVo>? = null) {
        banner?.M(data)
    }

    fun setTasksWithClick(data: List<LiveInfoVo.TaskVo>? = null, click: (url: String, fullScreen: Boolean) -> Unit) {
        banner?.M(data)
        clickCallBack = click
    }

    inner class TaskBannerAdapter : BaseBannerAdapter<LiveInfoVo.TaskVo>() {
        
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_task
        }
        
        @SuppressLint("SetTextI18n")
        override fun bindData(
            holder: BaseViewHolder<LiveInfoVo.TaskVo>?,
            item: LiveInfoVo.TaskVo?,
            position: Int,
            pageSize: Int
        ) {
            val tvTitle = holder?.itemView?.findViewById<TextView>(R.id.tvTitle)
            val ivIcon = holder?.itemView?.findViewById<ImageView>(R.id.ivIcon)
            // For example, a completeCount of 5 shows "5 Star".
            tvTitle?.text = "${item?.completeCount} Star"
            
            ivIcon?.loadImageWithCallback(ImageSource.imageUrl(item?.icon), scaleType = ImageView.ScaleType.FIT_CENTER)
        }
    }
}
