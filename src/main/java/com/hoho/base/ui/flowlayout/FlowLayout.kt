/*
 * Lays out children left to right and wraps to a new row when the next child with its margins
 * would pass the width inside the padding. onMeasure measures each visible child, adds up row
 * heights and takes the widest row, and can stop early at maxLines. onLayout regroups visible
 * children into rows in mAllViews, mLineHeight and mLineWidth, then places each row shifted by
 * gravity. It relies on measured sizes from the preceding measure pass, and it casts every child's
 * params to MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.hoho.base.ui.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.jalvedex.R
import kotlin.jvm.JvmOverloads
import kotlin.math.max

open class FlowLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attr, defStyleAttr) {

    companion object {
        private const val TAG = "FlowLayout"

        private const val GRAVITY_NONE = -1

        private const val GRAVITY_CENTER = 0

        private const val GRAVITY_END = 1
    }

    /**
     * Rows rebuilt by each onLayout, index-aligned with mLineHeight and mLineWidth, whose widths
     * and heights include child margins.
     */
    var mAllViews: MutableList<MutableList<View>> = mutableListOf()
    var mLineHeight: MutableList<Int> = mutableListOf()
    var mLineWidth: MutableList<Int> = mutableListOf()
    /**
     * The row being filled is replaced by a new list on a break rather than cleared, so rows
     * already stored in mAllViews keep their children.
     */
    private var currentLine: MutableList<View> = mutableListOf()

    private val gravity: Int
    private var maxLines: Int

    init {
        val a = context.obtainStyledAttributes(attr, R.styleable.TagFlowLayout)
        gravity = a.getInt(R.styleable.TagFlowLayout_gravity, GRAVITY_NONE)
        // -1 means no row limit in onMeasure, and only setMaxLines changes it.
        maxLines = -1
        a.recycle()
    }

    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
        // The limit changes the measured height, so a new measure and layout pass is requested.
        requestLayout()
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        mAllViews.clear()
        mLineHeight.clear()
        mLineWidth.clear()
        currentLine.clear()
        val mSelfWidth = width
        var lineHeight = 0
        var lineWidth = 0
        val cCount = childCount
        for (i in 0 until cCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val cWidth = child.measuredWidth
            val cHeight = child.measuredHeight
            // Example: inner width 300, row width 250 and a 60-wide child with no margins give 310
            // > 300, so a new row starts. A child wider than the inner width on an empty row still
            // takes this branch and records an empty row of height 0 first.
            if (lineWidth + cWidth + lp.leftMargin + lp.rightMargin > mSelfWidth - paddingLeft - paddingRight) {
                mLineHeight.add(lineHeight)
                mAllViews.add(currentLine)
                mLineWidth.add(lineWidth)
                lineWidth = 0
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin
                currentLine = mutableListOf()
            }
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin
            lineHeight = max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin)
            currentLine.add(child)
        }
        // The last row is stored after the loop, so mAllViews always has at least one row, even
        // with no visible children.
        mLineHeight.add(lineHeight)
        mLineWidth.add(lineWidth)
        mAllViews.add(currentLine)

        var left = paddingLeft
        var top = paddingTop
        val lineNum = mAllViews.size
        for (i in 0 until lineNum) {
            currentLine = mAllViews[i]
            lineHeight = mLineHeight[i]
            lineWidth = mLineWidth[i]
            left = when (gravity) {
                GRAVITY_NONE -> paddingLeft
                // Example: width inside padding 300 and line width 200 give left = paddingLeft + 50.
                GRAVITY_CENTER -> paddingLeft + (mSelfWidth - paddingLeft - paddingRight - lineWidth) / 2
                // Example: view width 400, paddingRight 20 and row width 200 give left = 180.
                GRAVITY_END -> mSelfWidth - paddingRight - lineWidth
                else -> left
            }
            for (j in currentLine.indices) {
                val child = currentLine[j]
                if (child.visibility == GONE) continue
                val lp = child.layoutParams as MarginLayoutParams
                val lc = left + lp.leftMargin
                val tc = top + lp.topMargin
                val rc = lc + child.measuredWidth
                val bc = tc + child.measuredHeight
                child.layout(lc, tc, rc, bc)
                // Advances by the child's full margin box, matching how mLineWidth was summed.
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }
            // Rows stack by their tallest child including margins, with no extra spacing.
            top += lineHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val selfHeight = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val cCount = childCount
        var lineWidth = 0
        var lineHeight = 0
        var lineNum = 0
        var totalWidth = 0
        var totalHeight = 0
        for (i in 0 until cCount) {
            val child = getChildAt(i)
            // A GONE last child skips the closing step below, so the open row is added to the
            // totals here instead.
            if (child.visibility == GONE) {
                if (i == cCount - 1) {
                    totalWidth = max(lineWidth, totalWidth)
                    totalHeight += lineHeight
                }
                continue
            }
            // measureChild takes padding off the parent spec but not the child's margins.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.layoutParams as MarginLayoutParams
            val cWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val cHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            val nextWidth = lineWidth + cWidth
            var nextHeight = lineHeight
            if (nextWidth > selfWidth - paddingLeft - paddingRight) {
                // lineNum counts row breaks. With maxLines 2, the second break adds the second
                // row's height and stops, so later children are neither measured nor counted.
                lineNum++
                // 记录前面各行的最大宽度
                totalWidth = max(totalWidth, lineWidth)
                // 累加前面的高度
                totalHeight += lineHeight
                // 换行
                lineWidth = cWidth
                nextHeight = cHeight
                if (maxLines != -1 && lineNum >= maxLines) break
            } else {
                lineWidth = nextWidth
                nextHeight = max(nextHeight, cHeight)
            }
            // The last visible child closes its row into the totals, using the height from the
            // branch above.
            if (i == cCount - 1) {
                // 最后一个了
                totalWidth = max(lineWidth, totalWidth)
                totalHeight += nextHeight
            }
            // Carries this row's running tallest height to the next child.
            lineHeight = nextHeight
        }
        // EXACTLY keeps the given size. Any other mode uses content plus padding, which is not
        // clamped to an AT_MOST bound.
        selfWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> selfWidth
            else -> totalWidth + paddingLeft + paddingRight
        }
        val resultHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> selfHeight
            else -> totalHeight + paddingTop + paddingBottom
        }
        setMeasuredDimension(selfWidth, resultHeight)
    }
}
