/*
 * Renders AppraisalTag items as text chips. Each chip's background switches between a selected and
 * an unselected drawable according to isSelect.
 */
package com.module.livePush.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.AppraisalTag
import res.R

class AppraisalTagAdapter : BaseQuickAdapter<AppraisalTag, BaseViewHolder>(R.layout.item_select_tag) {
    /** Makes the view with this id in each row clickable (the rows' child-click id). */
    fun setItemLayout(id: Int) = addChildClickViewIds(id)

    override fun convert(holder: BaseViewHolder, item: AppraisalTag) {
        val tvText = holder.getView<AppCompatTextView>(R.id.tv_text)
        tvText.setText(item.name)
        // Both branches set a background, so a reused chip never keeps the previous row's selected
        // look.
        tvText.setBackgroundResource(if (item.isSelect) R.drawable.xd_radius15_fe7fa7 else R.drawable.caozuo_tag_no_select)
    }
}
