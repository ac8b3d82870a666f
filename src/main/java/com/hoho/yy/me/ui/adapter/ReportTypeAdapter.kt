/*
 * Binds each report reason as a title, with an icon background that shows the selected or
 * unselected drawable according to the item's isSelect flag.
 */
package com.hoho.yy.me.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.ReportTypeVo
import res.R

class ReportTypeAdapter : BaseQuickAdapter<ReportTypeVo, BaseViewHolder>(R.layout.item_report_type){
    override fun convert(holder: BaseViewHolder, item: ReportTypeVo) {
        val typeNames = holder.getView<AppCompatTextView>(R.id.title)
        val typeIcon = holder.getView<View>(R.id.iconBg)
        typeNames.text = item.title
        // Both branches set a drawable, so a recycled row never keeps another item's selection
        // state.
        if (item.isSelect) {
            typeIcon.setBackgroundResource(R.drawable.report_type_select_icon)
        }else{
            typeIcon.setBackgroundResource(R.drawable.report_type_unselect_icon)
        }
    }
}
