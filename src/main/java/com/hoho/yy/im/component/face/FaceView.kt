/*
 * Shows one page of emojis as a grid whose last cell acts as a delete key. The companion's metrics
 * are shared by every FaceView. computeItemsPerPage must run before setEmojis, because setEmojis
 * reads the column count and padding it stores.
 */
package com.hoho.yy.im.component.face

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.GridView
import app.core.AppUtils as DensityUtil
import face.ImEmoji

class FaceView : GridView {

    companion object {
        var columns = 0
        var rows = 0
        var padding = 0
        private var itemSize = 0

        // Fills the shared grid metrics; one cell per page is kept for the delete key
        fun computeItemsPerPage(width: Int, height: Int): Int {
            // For example, if 50dp is 150 px, a 1080×600 px area gives 7 columns and 4 rows, so 27
            // emojis per page plus the delete cell.
            padding = DensityUtil.dpToPxRounded(5.0f)
            itemSize = DensityUtil.dpToPxRounded(50.0f)
            columns = width / itemSize
            rows = height / itemSize
            return columns * rows - 1
        }
    }

    var onEmojiClickListener: EmojiAdapter.OnEmojiClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // A transparent selector removes the pressed highlight on cells.
        selector = ColorDrawable(Color.TRANSPARENT)
    }

    private fun onItemClick(emojis: List<ImEmoji>, position: Int) {
        // The final adapter position is the delete cell that FacePagerView appends to each slice.
        if (position == adapter.count - 1) {
            onEmojiClickListener?.onDeleteClick()
        } else {
            onEmojiClickListener?.onEmojiSelected(emojis[position])
        }
    }

    fun setEmojis(emojis: List<ImEmoji>) {
        numColumns = columns
        setPadding(padding, padding, padding, padding)
        clipToPadding = false
        val emojiAdapter = EmojiAdapter(context, emojis)
        setAdapter(emojiAdapter)
        onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            onItemClick(
                emojis, position
            )
        }
    }
}
