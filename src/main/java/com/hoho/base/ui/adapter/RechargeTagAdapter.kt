/*
 * Binds recharge tags as rounded chips with a name, an icon and colors that follow each item's
 * isSelect flag. The constructor flag chooses the unselected background: white when useAccentColor
 * is true, and check_unselected when it is false or null.
 */
package com.hoho.base.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.hoho.base.R
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.AppConfigVo
import app.image.ImageSource

class RechargeTagAdapter(val useAccentColor: Boolean? = true) :
    BaseQuickAdapter<AppConfigVo.RechargeTagsVo, BaseViewHolder>(R.layout.item_recharge_tag) {

    public override fun convert(holder: BaseViewHolder, item: AppConfigVo.RechargeTagsVo) {
        val clCheck : ShapeConstraintLayout= holder.getView(R.id.cl_check)
        val tv = holder.getView<TextView>(R.id.tv_name)
        tv.text = item.name
        // Selected tags get white text and unselected tags get tag_text_normal, which keeps the
        // text readable on the tag_selected fill.
        tv.setTextColor(
            ResourceUtils.instance.getColor(
                if (!item.isSelect)
                    R.color.tag_text_normal
                else 
                    R.color.white
            )
        )

        holder.getView<ImageView>(R.id.iv_icon).loadImageWithCallback(ImageSource.getFullUrl(item.image))

        // Only an explicit true selects the white unselected fill, so a null flag behaves like
        // false. Selected tags use tag_selected in both cases.
        val bgColor = if (useAccentColor == true){
            ResourceUtils.instance.getColor(
                if (item.isSelect) R.color.tag_selected else R.color.white
            )
        }else{
            ResourceUtils.instance.getColor(
                if (item.isSelect) R.color.tag_selected else R.color.check_unselected
            )
        }

        // The 15 dp rounded shape is rebuilt with the chosen color on every bind, so recycled
        // chips always match the current selection.
        clCheck.shapeBuilder().setCornersRadius(ScreenUtils.instance.dpToPx(dp = 15f)).setSolidColor(bgColor).build()
    }
}
