package com.hoho.yy.me.ui.adapter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class FeedBackAdapter :
    com.chad.library.adapter.base.BaseQuickAdapter<com.hoho.base.model.FeedBackPageVo, com.chad.library.adapter.base.viewholder.BaseViewHolder>(
        api.AppResources.layout.feedBackItem
    ) {
    override fun convert(
        holder: com.chad.library.adapter.base.viewholder.BaseViewHolder,
        item: com.hoho.base.model.FeedBackPageVo
    ) {
        var titleTv: TextView = holder.getView<AppCompatTextView>(api.AppResources.id.titleText)
        var statusTv: TextView = holder.getView<AppCompatTextView>(api.AppResources.id.feedBackStatusText)
        // Numbering is 1-based from the adapter position, e.g. position 0 shows "1." before the
        // question.
        titleTv.setText("${holder.adapterPosition + 1}" + "." + item.question)
        // Status 1 means replied and 2 means pending; any other status sets neither the text nor
        // the colour.
        if (item.status== 1){
            statusTv.text = statusTv.context.getString(api.AppResources.StringRes.statusReplied)
            statusTv.setTextColor(com.android.lib.utils.ResourceUtils.getColor(api.AppResources.color.statusDoneColor))
        }else if (item.status == 2){
            statusTv.text = statusTv.context.getString(api.AppResources.StringRes.statusPending)
            statusTv.setTextColor(com.android.lib.utils.ResourceUtils.getColor(api.AppResources.color.statusPendingColor))
        }
    }
}
