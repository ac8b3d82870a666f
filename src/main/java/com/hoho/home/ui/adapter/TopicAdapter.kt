/*
 * Binds TopicVo items to item_topic rows and forces every row to a fixed 128dp width, which is
 * converted to pixels once when the adapter is created.
 */
package com.hoho.home.ui.adapter

import app.api.R
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.TopicVo

class TopicAdapter : BaseQuickAdapter<TopicVo, BaseViewHolder>(R.layout.item_topic) {
    private val itemWidth: Int = ScreenUtils.instance.dpToPxInt(dp = 128f)

    override fun convert(holder: BaseViewHolder, item: TopicVo) {
        val layoutParams = holder.itemView.layoutParams
        // If the item view has no layout params yet, the safe call skips the assignment and the
        // width is left unset.
        layoutParams?.width = itemWidth
    }
}
