package com.hoho.yy.im.component.face

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import face.ImEmoji

/**
 * Grid cells of one emoji page: each cell shows the emoji's bitmap (the last one is the delete key).
 */
class EmojiAdapter(private val context: Context, private val emojis: List<ImEmoji>) : BaseAdapter() {

    interface OnEmojiClickListener {
        fun onEmojiSelected(emoji: ImEmoji?)
        fun onDeleteClick()
    }

    override fun getCount(): Int = emojis.size

    override fun getItem(position: Int): ImEmoji = emojis[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val image = convertView as? ImageView ?: ImageView(context).apply {
            val size = FaceView.padding * 2 + emojis[position].height
            layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        image.setImageBitmap(emojis[position].bitmap)
        return image
    }
}
