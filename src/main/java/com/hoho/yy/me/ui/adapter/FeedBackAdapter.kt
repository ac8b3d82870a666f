/*
 * Shows a numbered list of feedback entries, each with its question and a coloured status label.
 * The number comes from the row's adapter position, not from the item itself.
 */
package com.hoho.yy.me.ui.adapter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class FeedBackAdapter :
    com.chad.library.adapter.base.BaseQuickAdapter<com.hoho.base.model.FeedBackPageVo, com.chad.library.adapter.base.viewholder.BaseViewHolder>(
        com.jalvedex.R.layout.feed_back_item
    ) {
    override fun convert(
        holder: com.chad.library.adapter.base.viewholder.BaseViewHolder,
        item: com.hoho.base.model.FeedBackPageVo
    ) {
        var titleTv: TextView = holder.getView<AppCompatTextView>(com.jalvedex.R.id.titleText)
        var statusTv: TextView = holder.getView<AppCompatTextView>(com.jalvedex.R.id.feedBackStatusText)
        // Position 0 with question "Login fails" shows "1.Login fails"; the numbering follows the
        // current order of the list.
        titleTv.setText("${holder.adapterPosition + 1}" + "." + item.question)
        // Status 1 means replied and 2 means pending; any other status clears the text.
        if (item.status== 1){
            statusTv.text = statusTv.context.getString(com.jalvedex.R.string.status_replied)
            // Each status branch sets both text and colour; the else branch only clears the text,
            // so the colour from a reused holder stays.
            statusTv.setTextColor(com.android.lib.utils.ResourceUtils.getColor(com.jalvedex.R.color.status_done_color))
        }else if (item.status == 2){
            statusTv.text = statusTv.context.getString(com.jalvedex.R.string.status_pending)
            statusTv.setTextColor(com.android.lib.utils.ResourceUtils.getColor(com.jalvedex.R.color.status_pending_color))
        }else {
            statusTv.text = ""
        }
    }
}
