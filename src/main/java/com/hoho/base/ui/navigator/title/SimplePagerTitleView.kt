/*
 * A single-line, centred, end-ellipsised title that switches between a selected and a normal
 * colour and typeface when selection callbacks arrive. The colours live in mSelectedColor and
 * mNormalColor. Most ways of setting them only take effect on the next onSelected or onDeselected
 * call, while setAllColors also paints at once. Scroll-progress callbacks are empty so subclasses
 * can override them. The content bounds centre the measured text width and the font line height on
 * the view.
 */
package com.hoho.base.ui.navigator.title

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import indicator.PagerTitleView

import com.android.lib.utils.ScreenUtils

open class SimplePagerTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), PagerTitleView {

    var mSelectedColor = 0
    var mNormalColor = 0

    /**
     * The renamed JVM name is required because the selectedColor property below already compiles
     * to a setSelectedColor(Int) setter.
     */
    @JvmName("applySelectedColor")
    fun setSelectedColor(color: Int) {
        mSelectedColor = color
    }

    /**
     * This is renamed for the same reason, since it would clash with the normalColor property's
     * setter.
     */
    @JvmName("applyNormalColor")
    fun setNormalColor(color: Int) {
        mNormalColor = color
    }

    fun setNoBold(noBold: Boolean) {
        mIsNoBold = noBold
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
        if (mIsNoBold) {
            paint.isFakeBoldText = true
        } else {
            // The typeface is reassigned only when it differs, which avoids a redundant
            // setTypeface call.
            if (typeface != Typeface.DEFAULT_BOLD) {
                typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
        // This clears any fake bold set in onSelected, so a deselected title draws with plain
        // weight whichever path selection took.
        paint.isFakeBoldText = false
        if (typeface != Typeface.DEFAULT) {
            typeface = Typeface.DEFAULT
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    override fun getContentLeft(): Int {
        // Worked example: left 0, width 100 and a text width of 40 give 30 here, and
        // getContentRight gives 70.
        val rect = Rect()
        val titleText = text.toString()
        paint.getTextBounds(titleText, 0, titleText.length, rect)
        val textWidth = rect.width()
        val contentWidth = left + width / 2 - textWidth / 2
        return contentWidth
    }

    override fun getContentTop(): Int {
        // The band is one font line from metrics.top to metrics.bottom, centred on the view's
        // height.
        val metrics = paint.fontMetrics
        val fontHeight = metrics.bottom - metrics.top
        return (height / 2 - fontHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val rect = Rect()
        val titleText = text.toString()
        paint.getTextBounds(titleText, 0, titleText.length, rect)
        val textWidth = rect.width()
        val contentWidth = left + width / 2 + textWidth / 2
        return contentWidth
    }

    override fun getContentBottom(): Int {
        val metrics = paint.fontMetrics
        val fontHeight = metrics.bottom - metrics.top
        return (height / 2 + fontHeight / 2).toInt()
    }

    fun setTypefaceFromAsset(path: String) {
        this.typeface = Typeface.createFromAsset(context.assets, path)
    }

    /**
     * This runs after the superclass constructor, so gravity, padding and line settings here
     * override any given in XML attrs. mIsNoBold is declared later and is not read here.
     */
    init {
        setGravity(Gravity.CENTER)
        // The 6dp padding goes on both sides only. There is no vertical padding.
        val padding: Int = ScreenUtils.instance.dpToPxInt(context, 6f)
        setPadding(padding, 0, padding, 0)
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setAllColors(color: Int) {
        // When both colours already equal color, nothing is repainted. Otherwise both are set and
        // the text is painted now, before any selection callback.
        if (mSelectedColor == color && mNormalColor == color) {
            return
        }
        mSelectedColor = color
        mNormalColor = color
        setTextColor(color)
    }

    /**
     * onSelected reads this. When it is false, onSelected switches to Typeface.DEFAULT_BOLD.
     */
    var mIsNoBold = false

    /** The same colors as properties, as the title adapters set them. */
    var selectedColor: Int
        get() = mSelectedColor
        set(value) { mSelectedColor = value }
    var normalColor: Int
        get() = mNormalColor
        set(value) { mNormalColor = value }
}
