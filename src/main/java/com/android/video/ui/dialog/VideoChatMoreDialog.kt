/*
 * Shows a bottom, full-screen dialog with a four-column grid of two entries, video and audio, each
 * with an icon and a localized label. Tapping an entry passes its type constant, ITEM_VIDEO or
 * ITEM_AUDIO, to the clickItem lambda given at construction.
 */
package com.android.video.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ui.dialog.BaseDialog
import app.core.AppUtils
import app.ui.databinding.ShapeRecyclerBinding
import com.jalvedex.R

class VideoChatMoreDialog(var clickItem: (Int) -> Unit = {}) : BaseDialog<ShapeRecyclerBinding>() {
    // type is the value handed to clickItem, and iconRes is a drawable resource id.
    class MoreItem(val type: Int, val name: String, val iconRes: Int)

    // Inner so that each row's click can reach the enclosing dialog's clickItem.
    inner class MoreAdapter(datas: MutableList<MoreItem>) :
        BaseQuickAdapter<MoreItem, BaseViewHolder>(R.layout.item_video_chat_more, datas) {
        override fun convert(holder: BaseViewHolder, item: MoreItem) {
            holder.setImageResource(R.id.iv_icon, item.iconRes)
                .setText(R.id.tv_name, item.name)
            // The dialog is not dismissed here; that is left to clickItem.
            holder.itemView?.setOnClickListener { clickItem(item.type) }
        }
    }

    override fun bindViews() {
        // With four columns, both entries share the first row.
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 4)
        binding.recyclerView.adapter = MoreAdapter(buildItems())
    }

    // List order is grid order, with video first and audio second.
    private fun buildItems(): MutableList<MoreItem> {
        val items = mutableListOf<MoreItem>()
        items.add(
            MoreItem(
                ITEM_VIDEO,
                AppUtils.instance.getString(R.string.more_video),
                R.drawable.ic_more_video
            ))
        items.add(
            MoreItem(
                ITEM_AUDIO,
                AppUtils.instance.getString(R.string.more_audio),
                R.drawable.ic_more_audio
            ))
        return items
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isFullScreen(): Boolean {
        return true
    }

    companion object {
        const val ITEM_VIDEO = 1
        const val ITEM_AUDIO = 2

        fun create(clickItem: (Int) -> Unit = {}) = VideoChatMoreDialog(clickItem)
        /**
         * Alias that simply delegates to create.
         */
        fun newInstance(clickItem: (Int) -> Unit = {}) = create(clickItem)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShapeRecyclerBinding {
        return ShapeRecyclerBinding.inflate(layoutInflater)
    }
}
