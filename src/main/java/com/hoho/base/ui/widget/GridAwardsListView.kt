/*
 * Shows a list of awards in a two-column grid, where each cell loads the award icon and shows its
 * count or time text.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.yy.im.chat.model.AwardVo
import app.ui.binding2.ListBinding
import app.grid.GridSpacingDecoration
import app.image.ImageSource

class GridAwardsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Created on first access, which happens in init when it is attached to the list.
     */
    private val mAdapter: AwardAdapter by lazy { AwardAdapter() }
    /**
     * Inflated without a parent and then added, so the layout becomes this view's child.
     */
    private var binding: ListBinding =
        ListBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    inner class AwardAdapter :
        BaseQuickAdapter<AwardVo, BaseViewHolder>(R.layout.e2) {
        /**
         * Binds one award: the icon is stretched to fit its cell, and the text comes from
         * getAwardCountOrTime.
         */
        override fun convert(holder: BaseViewHolder, item: AwardVo) {
            val image = holder.getView<ImageView>(R.id.F6)
            val count = holder.getView<TextView>(R.id.kg)
            image.loadAdjustedImage(
                ImageSource.FACTORY.fromCachedUrl(item.icon),
                scaleType = ImageView.ScaleType.FIT_XY
            )
            count.text = item.getAwardCountOrTime()
        }
    }

    init {

        // 初始化 RecyclerView
        binding.list.layoutManager = GridLayoutManager(context, 2)
        // Adds 5 dp of spacing between the two columns and the rows.
        binding.list.addItemDecoration(
            GridSpacingDecoration(
                2,
                spacing = ScreenUtils.instance.dpToPxInt(dp = 5f)
            )
        )
        binding.list.adapter = mAdapter


    }

    /**
     * 设置数据
     */
    fun setData(list: List<AwardVo>? = null) {
        // A null or empty list is ignored, so the items already shown stay in place rather than
        // being cleared.
        if (!list.isNullOrEmpty()) {
            mAdapter.setNewInstance(list)
        }
    }


}
