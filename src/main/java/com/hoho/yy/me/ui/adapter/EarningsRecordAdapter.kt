/*
 * Binds each EarningsRecord to a row showing the amount with a plus prefix, the title, the
 * formatted creation time and the sender's name. The avatar image is loaded in a shape that
 * depends on the record's sourceType.
 */
package com.hoho.yy.me.ui.adapter

import android.widget.ImageView
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.EarningsRecord
import com.hoho.base.utils.TimeUtils

class EarningsRecordAdapter : BaseQuickAdapter<EarningsRecord, BaseViewHolder>(com.jalvedex.R.layout.earnings_item) {
    override fun convert(holder: BaseViewHolder, item: EarningsRecord) {
        // The plus sign is added to whatever changeVal holds, so 50 shows as "+50".
        holder.setText(com.jalvedex.R.id.amountText, "+${item.changeVal}")
        holder.setText(com.jalvedex.R.id.recordTitleText, item.title)
        holder.setText(com.jalvedex.R.id.recordTimeText, TimeUtils.format(item.createTime))
        holder.setText(com.jalvedex.R.id.fromUserText, item.fromUserName)
        var iconView = holder.getView<ImageView>(com.jalvedex.R.id.recordAvatar)
        // Types 15 and 29 load the image as it is, 20 and 31 load it as a circle; any other type
        // clears the avatar.
        when (item.sourceType) {
            15, 29 -> {
                iconView.loadImageWithCallback(ImageSource.fromUrl(item.img))
            }

            20, 31 -> {
                iconView.loadCircleImage(ImageSource.fromUrl(item.img))
            }

            else -> {
                // Clearing matters because holders are reused; without it a row could keep an
                // earlier record's image.
                iconView.setImageDrawable(null)
            }
        }
    }
}
