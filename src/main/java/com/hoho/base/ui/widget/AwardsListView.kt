/*
 * Vertical list of awards: inflates a list layout into this ConstraintLayout and sets up a linear
 * RecyclerView with 5dp spacing and an adapter. setData hands award records to that adapter, which
 * binds icon, name and count into item_award rows.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ImageSource
import app.ui.binding2.ListBinding2
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvedex.R
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ui.SpaceItemDecoration
import com.hoho.yy.im.chat.model.AwardVo

class AwardsListView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * With attachToParent true, the inflated list layout is added as a child of this view.
     */
    private var binding = ListBinding2.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, but it is first read in init, so it is created during construction.
     */
    private val mAdapter by lazy {
        AwardAdapter()
    }

    init {
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.addItemDecoration(
            SpaceItemDecoration(
                ScreenUtils.dpToPxInt(
                    dp = 5f
                )
            )
        )
        binding.rvList.adapter = mAdapter
    }

    fun setData(data: List<AwardVo>? = null) {
        // Null or empty input returns early, leaving previously shown awards in place rather than
        // clearing them.
        if (data.isNullOrEmpty()) {
            return
        }
        mAdapter.setNewInstance(data)
    }


    inner class AwardAdapter :
        BaseQuickAdapter<AwardVo, BaseViewHolder>(R.layout.item_award) {
        override fun convert(holder: BaseViewHolder, item: AwardVo) {
            val ivIcon = holder.getView<ImageView>(R.id.iv_award_icon)
            val tvName = holder.getView<TextView>(R.id.tv_award_name)
            val tvAmount = holder.getView<TextView>(R.id.tv_award_count)
            // FIT_XY stretches the icon to the view bounds, ignoring its aspect ratio.
            ivIcon.loadAdjustedImage(ImageSource.fullUrl(item.icon), scaleType = ImageView.ScaleType.FIT_XY)
            tvAmount.text = item.getAwardCountOrTime()
            tvName.text = item.itemName
        }
    }
}
