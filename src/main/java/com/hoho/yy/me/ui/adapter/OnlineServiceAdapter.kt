/*
 * Binds each online-service contact into a cell with a circular portrait loaded from a cached URL,
 * a nickname and a signature line, with load-more paging through LoadMoreModule.
 */
package com.hoho.yy.me.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.model.OnlineServiceVo
import app.image.ImageSource
import com.jalvedex.R

class OnlineServiceAdapter : BaseQuickAdapter<OnlineServiceVo, BaseViewHolder>(R.layout.o4),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OnlineServiceVo) {
        val portrait = holder.getView<ImageView>(R.id.y3)
        portrait.loadCircleImage(ImageSource.FACTORY.fromCachedUrl(item.portrait))
        holder.setText(R.id.go, item.nickName)
        // A null signature clears the signature text.
        holder.setText(R.id.ho, item.signature ?: "")
    }
}
