/*
 * Binds each Appraisal to one tag text view in a quick-adapter list, showing its tag text and
 * setting the view's enabled state and text colour from the item's selection flag.
 */
package com.hoho.base.ui.adapter

import android.graphics.Color
import com.base.ui.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import com.hoho.base.model.Appraisal

class AppraisalTagAdapter : BaseQuickAdapter<Appraisal, BaseViewHolder>(R.layout.item_appraisal_tag) {

    override fun convert(holder: BaseViewHolder, item: Appraisal) {
        val tagST = holder.getView<ShapeTextView>(R.id.tv_appraisal_tag)
        tagST.text = item.tag
        // Both branches set the enabled state and the colour, so a recycled row never keeps the
        // look of a previous item.
        if (item.isSelect) {
            tagST.setEnabled(true)
            tagST.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            tagST.setEnabled(false)
            tagST.setTextColor(Color.parseColor("#333333"))
        }

    }
}
