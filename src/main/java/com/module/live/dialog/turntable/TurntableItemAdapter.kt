/*
 * Binds each PlaySettingDto to an item_turntable_setting row, showing its diamond cost and max
 * number. Each row's look comes from isSelect: an icon plus a 2-width stroke when it is selected.
 * The adapter only reads isSelect; TurntableSettingDialog sets and clears it.
 */
package com.module.live.dialog.turntable

import com.jalvedex.R
import app.core.AppUtils
import com.android.lib.utils.ResourceUtils
import com.base.ui.shape.ShapeConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.live.model.PlaySettingDto
import android.widget.ImageView

class TurntableItemAdapter : BaseQuickAdapter<PlaySettingDto, BaseViewHolder>(R.layout.item_turntable_setting) {
    override fun convert(helper: BaseViewHolder, item: PlaySettingDto) {
        val leftImage = helper.getView<ImageView>(R.id.iv_select)
        val layout = helper.getView<ShapeConstraintLayout>(R.id.cl_setting_item)

        helper.setText(R.id.tv_cost_diamond, item.costDiamond.toString())
        helper.setText(R.id.tv_max_num, item.maxNum.toString())
        // A selected item shows ic_setting_selected and any other item shows
        // ic_setting_unselected.
        leftImage.setBackgroundResource(if (item.isSelect) R.drawable.ic_setting_selected else R.drawable.ic_setting_unselected)
        // The row shape is rebuilt on every bind with a 10 dp corner and the
        // setting_item_background fill. A stroke is added only when isSelect is true.
        layout.shapeBuilder().apply {
            setCornerRadius(AppUtils.dpToPxRounded(10f)).setSolidColor(ResourceUtils.getColor(
                R.color.setting_item_background))
            if (item.isSelect) {
                setStrokeWidth(2).setStrokeColor(ResourceUtils.getColor(R.color.setting_item_stroke))
            }
        }.build()
    }
}
