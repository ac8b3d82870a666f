/*
 * Wraps a single banner pager, inflated in init, that the host sets up once with applyBanner and
 * then fills through setBannerData. applyBanner installs the adapter, passes the interval,
 * indicator style and scroll duration through to the pager, and sends clicks through
 * dispatchPageClick to the caller's callback. Page events reach the caller only when
 * indicatorStyle is 8. The adapter is set only in applyBanner, so that call belongs before
 * setBannerData. Playback control goes through startPlay and stopPlay, which the pause and resume
 * lifecycle handlers and detaching also reach.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2
import app.core.AppUtils
import app.image.ImageSource
import com.jalvedex.R
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.LiveListBannerVo
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class LiveListBannerLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {
    // The only child view, found once in initView; the setup, data and play methods reach it
    // through null-safe calls, so a layout without that id turns them into no-ops.
    private var pager: BannerViewPager<LiveListBannerVo>? = null

    // 12 dp in whole pixels, computed on the first page bind and shared by all pages.
    private val radius: Int by lazy {
        AppUtils.dpToPxRounded(12f)
    }

    init {
        initView(context)
    }

    /**
     * 配置 Banner 的交互行为与动画。
     */
    /** applyBanner as the diamond mall calls it (corner radius in dp; the pager draws square pages). */
    fun applyBanner(lifecycleRegistry: Lifecycle, radius: Int, onItemClick: (Int, MutableList<LiveListBannerVo>, LiveListBannerVo) -> Unit) =
        applyBanner(lifecycleRegistry, onPageClick = onItemClick)

    // With only a lifecycle given, interval is 3000, indicatorStyle 0 and scrollDuration 0; clicks
    // and page events go to no-op lambdas, and no page forwarder is added because 0 is not 8.
    fun applyBanner(
        lifecycleRegistry: Lifecycle,
        interval: Int = 3000,
        indicatorStyle: Int = 0,
        scrollDuration: Int = 0,
        onPageClick: (Int, MutableList<LiveListBannerVo>, LiveListBannerVo) -> Unit = { _, _, _ -> },
        onPageScrolled: (Int, Float, Int) -> Unit = { _, _, _ -> },
        onPageSelect: (Int) -> Unit = {}
    ) {
        pager?.apply {
            setAdapter(BannerAdapter())
            m0(interval)
            d0(Color.parseColor("#66FFFFFF"), Color.parseColor("#FFFFFF"))
            f0(6)
            e0(8)
            l0(indicatorStyle)
            C0(scrollDuration)
            n0(lifecycleRegistry)
            // Clicks are resolved through dispatchPageClick, which looks the item up in the
            // pager's current data rather than a captured list.
            setOnPageClickListener { _, position ->
                dispatchPageClick(onPageClick, position)
            }
            // 仅当 indicatorStyle 为 8 时才向外转发页面事件
            if (indicatorStyle == 8) {
                O(PageChangeForwarder(onPageScrolled, onPageSelect))
            }
            l()
        }
    }
    
    /**
     * 控制轮播区域的可见性。
     */
    fun setBannerVisible(visible: Boolean) {
        // INVISIBLE keeps the layout space, unlike GONE, so hiding the banner does not shift
        // surrounding views.
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 更新轮播数据，并在需要时恢复可见状态。
     */
    fun setBannerData(list: MutableList<LiveListBannerVo>) {
        // Any non-visible state, INVISIBLE or GONE, is reset to VISIBLE before the new list is
        // handed over.
        if (visibility != View.VISIBLE) {
            setBannerVisible(true)
        }
        // The list goes to the pager's M, and invalidate then asks for a redraw of this layout.
        pager?.M(list)
        invalidate()
    }

    /** 手动触发启动自动轮播。 */
    fun startPlay() {
        pager?.F0()
    }

    /** 手动停止轮播，通常用于页面不可见或被遮挡时。 */
    fun stopPlay() {
        pager?.G0()
    }

    override fun onDetachedFromWindow() {
        // Calls the same G0 as stopPlay before super runs, so detaching takes the same path as a
        // pause.
        pager?.G0()
        super.onDetachedFromWindow()
    }

    // These handlers run only while this view is added as an observer of a Lifecycle; they map
    // pause and resume onto stopPlay and startPlay.
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopPlay()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startPlay()
    }

    fun setAutoPlay(canScroll: Boolean) {
        // canScroll is passed straight to the pager's W.
        pager?.W(canScroll)
    }

    private fun initView(context: Context) {
        View.inflate(context, R.layout.layout_live_list_banner, this)
        pager = findViewById<BannerViewPager<LiveListBannerVo>>(R.id.live_list_banner_pager)
    }

    /**
     * 透传 ViewPager2 的页面事件，让外部只关注业务相关回调。
     */
    class PageChangeForwarder(
        private val onPageScrolled: (Int, Float, Int) -> Unit,
        private val onPageSelected: (Int) -> Unit
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         * super runs before the caller's lambda here, while onPageSelected skips super and only
         * calls its lambda.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected.invoke(position)
        }
    }

    /**
     * 将底层 ViewPager 的点击回调向外派发，包含当前索引与数据源。
     */
    private fun BannerViewPager<LiveListBannerVo>.dispatchPageClick(
        callback: (Int, MutableList<LiveListBannerVo>, LiveListBannerVo) -> Unit,
        position: Int
    ) {
        // No data or a null element ends the call without invoking the callback. For example,
        // position 2 of a three-item list calls callback(2, list, list[2]).
        val source = data ?: return
        val item = source[position] ?: return
        callback(position, source, item)
    }

    // Each page inflates item_banner_image and loads the item's image into banner_image with the
    // 12 dp radius, using banner_placeholder while loading and on error. A null holder or a
    // missing view skips loading, and a null item passes a null url.
    inner class BannerAdapter : BaseBannerAdapter<LiveListBannerVo>() {
        override fun bindData(
            holder: BaseViewHolder<LiveListBannerVo>?,
            data: LiveListBannerVo?,
            position: Int,
            pageSize: Int
        ) {
            val image =
                holder?.itemView?.findViewById<AppCompatImageView>(R.id.banner_image)
            image?.apply {
                loadScaledImageSafe(
                    ImageSource.FACTORY.fromUrl(data?.image),
                    this@LiveListBannerLayout.context,
                    radius,
                    placeholderRes = R.drawable.banner_placeholder,
                    errorRes = R.drawable.banner_placeholder
                )

            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_banner_image
        }
    }
    
}
