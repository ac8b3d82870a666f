/*
 * Lays out an emoji list as swipeable grid pages and routes taps from those grids into an
 * EditText. updateFaces splits the list into slices sized by FaceView's grid metrics and appends a
 * delete cell to each slice. It builds one FaceView per slice and hands these views to an adapter
 * that shows the view objects themselves. A page listener keeps the indicator in step with the
 * selected page.
 */
package com.hoho.yy.im.component.face

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalvedex.R
import face.ImEmoji
import java.lang.ref.WeakReference

class FacePagerView : ViewPager {
    companion object {
        class EditTextEmojiListener(text: EditText?) : EmojiAdapter.OnEmojiClickListener {
            /**
             * Held weakly so the pages do not keep the EditText alive; both callbacks do nothing
             * once it has been collected.
             */
            private val editText = WeakReference(text)

            override fun onEmojiSelected(emoji: ImEmoji?) {
                val text: EditText = editText.get() ?: return
                // Only selectionStart is used, so with a range selected the name goes at the start
                // of the range and the selected text stays.
                val start = text.selectionStart
                val editable = text.text
                editable?.insert(start, emoji?.name)
                FaceHelper.updateEditText(
                    text, editable?.toString() ?: "", true
                )
            }

            override fun onDeleteClick() {
                val text: EditText = editText.get() ?: return
                val length = text.selectionStart
                val editable = text.text ?: return
                // A cursor at 0, or -1 when there is no selection, leaves the text unchanged.
                if (length <= 0) return

                // A complete emoji code such as "[xx]" before the cursor is removed at once
                run {
                    if (editable[length - 1] != ']') return@run
                    var i = length - 2
                    // Scans back to the nearest '['. For example, "ab[smile]" with the cursor at 9
                    // finds '[' at 2 and, if "[smile]" is an emoji code, deletes 2..9 and leaves
                    // "ab". When there is no '[', or the bracketed text is not a code, only the
                    // ']' is removed.
                    while (i > -1) {
                        if (editable[i] == '[') {
                            val emojiCode = editable.subSequence(i, length).toString()
                            if (FaceHelper.isEmojiCode(emojiCode)) {
                                editable.delete(i, length)
                                return
                            } else {
                                return@run
                            }
                        }
                        i--
                    }
                }
                editable.delete(length - 1, length)
            }
        }
    }

    private var pagerAdapter: FaceAdapter? = null
    /**
     * Size used by the last build; -1 makes the first call always build.
     */
    private var lastWidth = -1
    private var lastHeight = -1

    inner class FaceAdapter(private val faceViews: List<FaceView>) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(faceViews[position])
        }

        override fun getCount(): Int {
            return faceViews.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(faceViews[position])
            return faceViews[position]
        }


        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return obj === view
        }
    }

    class PageChangeListener(private val indicator: ImEmojiIndicatorView) :
        OnPageChangeListener {
        /**
         * Starts at 0 to match the pager's first page, so the indicator always gets both the old
         * and the new index.
         */
        var currentPosition = 0

        override fun onPageSelected(position: Int) {
            indicator.updateIndicator(currentPosition, position)
            currentPosition = position
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun initPager(indicator: ImEmojiIndicatorView?, emojis: List<ImEmoji>?, width: Int, height: Int, text: EditText?) =
        updateFaces(indicator, emojis, width, height, text)

    fun updateFaces(
        indicator: ImEmojiIndicatorView?,
        emojis: List<ImEmoji>?,
        width: Int,
        height: Int,
        text: EditText?,
        listener: EmojiAdapter.OnEmojiClickListener? = null
    ) {
        if (emojis.isNullOrEmpty() || indicator == null) return
        // A repeated call with the same size returns here even if emojis, text or listener
        // changed. The size is recorded before the item check below.
        if (lastWidth == width && lastHeight == height) return
        lastWidth = width
        lastHeight = height

        val items = FaceView.computeItemsPerPage(width, height)
        // Zero would make the division below fail.
        if (items == 0) return
        // Rounds up: for example, 41 emojis at 20 per page gives 2 + 1 = 3 pages, and the last
        // page holds one emoji plus delete.
        val pages = emojis.size / items + if (emojis.size % items == 0) 0 else 1

        val views: MutableList<FaceView> = ArrayList()
        var start = 0
        for (i in 0 until pages) {
            val faceView = FaceView(context)
            faceView.onEmojiClickListener =
                if (null == listener) {
                    // Without an explicit listener, each page gets its own EditTextEmojiListener
                    // on the same EditText.
                    EditTextEmojiListener(text)
                } else {
                    listener
                }
            var end = (i + 1) * items
            if (end > emojis.size) {
                end = emojis.size
            }
            val data = ArrayList<ImEmoji>()
            data.addAll(emojis.subList(start, end))
            // The last cell of every page is the delete key
            val deleteData = ImEmoji()
            deleteData.bitmap = BitmapFactory.decodeResource(resources, R.drawable.emoji_delete)
            data.add(deleteData)
            faceView.setEmojis(data)
            views.add(faceView)
            start = end
        }
        indicator.setPageCount(pages)
        pagerAdapter = FaceAdapter(views)
        adapter = pagerAdapter
        addOnPageChangeListener(PageChangeListener(indicator))
    }

}
