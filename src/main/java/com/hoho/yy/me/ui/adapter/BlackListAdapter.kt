/*
 * Fills each row of a paged list from a BlackListVo. The row shows a circular avatar loaded from
 * the portrait URL, the nickname run through NumberFormatUtils.limitLength, and the user number.
 * LoadMoreModule lets the base adapter append further pages to the same list.
 */
package com.hoho.yy.me.ui.adapter

import android.widget.TextView
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.BlackListVo
import com.hoho.base.utils.NumberFormatUtils

class BlackListAdapter : BaseQuickAdapter<BlackListVo,
        BaseViewHolder>(com.jalvedex.R.layout.black_list_item), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BlackListVo) {
        var avatarIv = holder.getView<androidx.appcompat.widget.AppCompatImageView>(com.jalvedex.R.id.blackListAvatar)
        var idTv = holder.getView<TextView>(com.jalvedex.R.id.blackListIdText)
        var nameTv = holder.getView<TextView>(com.jalvedex.R.id.blackListNameText)
        avatarIv.loadCircleImageSafe(ImageSource.fromUrl(item.portrait), context)
        nameTv.setText(NumberFormatUtils.limitLength(item.nickName))
        // The prefix is a fixed string, so a userNo of 1234 shows as "ID:1234".
        idTv.setText("ID:${item.userNo}")
    }
}
