/*
 * Shows a row of page-indicator dots, one ShapeView child per page, with one dot in the selected
 * size and color and the rest in the normal ones. Sizes, spacing and colors come from the
 * DotLayout attributes at construction and can be changed later through setSizes. addDots creates
 * the children. setPosition then resizes and recolors those same children in place without
 * touching their margins, so the spacing set by addDots stays as built.
 */
package com.common.ui.widget.my.layout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.common.ui.widget.my.shape.ShapeView
import app.core.AppUtils
import res.R

/**
 * 页面滑动指示器
 */
class DotLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lengths are in pixels; each defaults to 5dp converted by AppUtils.dpToPx when its attribute
     * is absent.
     */
    private var normalWidth = 0f
    private var selectedWidth = 0f
    private var normalHeight = 0f
    private var selectedHeight = 0f
    private var spacing = 0f
    /**
     * Color ints; both default to white when the attribute is absent.
     */
    private var normalColor = 0
    private var selectedColor = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DotLayout)
        val utils = AppUtils.instance
        normalWidth = ta.getDimension(R.styleable.DotLayout_normalWidth, utils.dpToPx(5f))
        selectedWidth = ta.getDimension(R.styleable.DotLayout_selectedWidth, utils.dpToPx(5f))

        normalHeight = ta.getDimension(R.styleable.DotLayout_normalHeight, utils.dpToPx(5f))
        selectedHeight = ta.getDimension(R.styleable.DotLayout_selectedHeight, utils.dpToPx(5f))

        spacing = ta.getDimension(R.styleable.DotLayout_spacing, utils.dpToPx(5f))

        normalColor =
            ta.getColor(R.styleable.DotLayout_normalColor, Color.WHITE)
        selectedColor =
            ta.getColor(R.styleable.DotLayout_selectedColor, Color.WHITE)
        ta.recycle()

        gravity = Gravity.CENTER
    }

    /**
     * Appends pageCount dots after any children already present; with zero or one page nothing is
     * added, so no indicator appears. Only non-selected dots get a left margin of spacing, e.g. 3
     * pages with selectedIndex 0 give margins 0, spacing, spacing.
     */
    fun addDots(pageCount: Int, selectedIndex: Int = 0) {
        if (pageCount <= 1) return
        for (i in 0 until pageCount) {
            val view = ShapeView(context)
            if (i == selectedIndex) {
                view.layoutParams = LayoutParams(selectedWidth.toInt(), selectedHeight.toInt()).apply {
                    setMargins(0, 0, 0, 0)
                }
                // The corner radius is half the height in whole pixels, so a dot as wide as it is
                // tall is drawn round; e.g. a height of 15px gives radius 7.
                view.shapeBuilder?.cornerRadius(selectedHeight.toInt() / 2)?.solidColor(selectedColor)?.build()
            } else {
                view.layoutParams = LayoutParams(normalWidth.toInt(), normalHeight.toInt()).apply {
                    setMargins(spacing.toInt(), 0, 0, 0)
                }
                view.shapeBuilder?.cornerRadius(normalHeight.toInt() / 2)?.solidColor(normalColor)?.build()
            }
            addView(view)
        }
    }

    /**
     * The selected sizes default to the normal ones, and the selection is reset to the first dot;
     * margins are not recomputed.
     */
    fun setSizes(normalWidth: Float, normalHeight: Float, selectedWidth: Float = normalWidth, selectedHeight: Float = normalHeight) {
        this.normalWidth = normalWidth
        this.selectedWidth = selectedWidth
        this.normalHeight = normalHeight
        this.selectedHeight = selectedHeight
        this.setPosition(0)
    }

    fun setPosition(position: Int) {
        // Every child must be a ShapeView or the cast below fails; with one or no dots nothing
        // changes, matching addDots, which adds no dots for a single page.
        if (childCount <= 1) return
        for (i in 0 until childCount) {
            val view = getChildAt(i) as ShapeView
            // A position outside the child range leaves every dot in the normal style.
            if (position == i) {
                val layoutParams = view.layoutParams
                layoutParams.width = selectedWidth.toInt()
                layoutParams.height = selectedHeight.toInt()
                view.layoutParams = layoutParams
                view.shapeBuilder.cornerRadius(selectedHeight.toInt() / 2).solidColor(selectedColor).build()
            } else {
                val layoutParams = view.layoutParams
                layoutParams.width = normalWidth.toInt()
                layoutParams.height = normalHeight.toInt()
                view.layoutParams = layoutParams
                view.shapeBuilder.cornerRadius(normalHeight.toInt() / 2).solidColor(normalColor).build()
            }
        }
    }

}
