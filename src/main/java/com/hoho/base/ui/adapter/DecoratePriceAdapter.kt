/*
 * Binds selectable price options for a decoration, each wrapped in a SelectVo whose isSelect flag
 * controls the check icon and the rounded fl_check background. The adapter also implements the
 * library's LoadMoreModule, so the list that hosts it can page in more items.
 */
package com.hoho.base.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeFrameLayout
import com.hoho.base.R
import com.hoho.base.model.DecoratePriceVo
import com.hoho.base.model.SelectVo

class DecoratePriceAdapter : BaseQuickAdapter<SelectVo<DecoratePriceVo>, BaseViewHolder>(R.layout.item_decorate_price),
    LoadMoreModule {

    public override fun convert(holder: BaseViewHolder, item: SelectVo<DecoratePriceVo>) {
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val price = holder.getView<TextView>(R.id.tv_price)
        val ivCheck = holder.getView<ImageView>(R.id.iv_check)
        val clCheck = holder.getView<ShapeFrameLayout>(R.id.fl_check)
        val cutDown = holder.getView<TextView>(R.id.tv_cut_down)


        val data = item.data
        price.text = data.price.toString()
        tvTime.text = data.getTimeText()
        // A cutDownRate of 0 hides the badge and clears its text. Any other value is shown as
        // "-N%", for example 15 becomes "-15%".
        if (data.cutDownRate == 0) {
            cutDown.visibility = View.GONE
            cutDown.text = ""
        } else {
            cutDown.visibility = View.VISIBLE
            cutDown.text = "-${data.cutDownRate}%"
        }
        // Selected rows show the check icon and a check_selected fill with the whole fl_check view
        // at 6% alpha. Unselected rows use check_unselected at full opacity. Both branches rebuild
        // the 12 dp corner shape, so a recycled row never keeps the other state's color or alpha.
        if (item.isSelect) {
            ivCheck.visibility = View.VISIBLE
            clCheck.shapeBuilder().setCornersRadius(ScreenUtils.instance.dpToPx(dp = 12f)).setSolidColor(ResourceUtils.instance.getColor(R.color.check_selected)).build()
            clCheck.alpha = 0.06f
        } else {
            ivCheck.visibility = View.GONE
            clCheck.shapeBuilder().setCornersRadius(ScreenUtils.instance.dpToPx(dp = 12f)).setSolidColor(ResourceUtils.instance.getColor(R.color.check_unselected)).build()
            clCheck.alpha =1f
        }
    }
}
