/*
 * Fills one grid cell for a PresentBaseVo. The formatted price goes through the item's onRulePrice
 * before it is shown. A diamond start icon is added when the item is a diamond or a gift. The icon
 * is drawn centre-inside.
 */
package com.android.video.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.setDrawableStart
import com.hoho.base.model.PresentBaseVo
import com.hoho.base.utils.NumberFormatUtils
import app.image.ImageSource
import com.jalvedex.R

class PresentItemAdapter : BaseQuickAdapter<PresentBaseVo, BaseViewHolder>(R.layout.item_magic2){

    override fun convert(holder: BaseViewHolder, item: PresentBaseVo) {

        val text = holder.getView<TextView>(R.id.itemText)
        // A price that fails to convert or format falls back to "0".
        val num = try {
            NumberFormatUtils.formatNumber(item.price.toLong())
        } catch (e: Exception) {
            "0"
        }
        // onRulePrice receives the already formatted string, not the raw price.
        holder.setText(R.id.itemText,  item.onRulePrice(num))
        // Both branches set the start drawable, so a recycled cell cannot carry the previous
        // item's icon choice.
        if (item.isDiamond() || item.isGift()){
            text.setDrawableStart(R.drawable.ic_diamond)
        }else{
            text.setDrawableStart(0)
        }
        val iv = holder.getView<ImageView>(R.id.iv)
        iv.loadImageWithCallback(imageSource = ImageSource(url = item.icon),   scaleType = ImageView.ScaleType.CENTER_INSIDE)
    }

}
