/*
 * Paints each tab's background as a shape whose color switches between two color resources on
 * selection, after the parent's own selection handling. When allRound is set, every tab uses
 * createShape with cornerRadius. Otherwise only the first tab's left corners and the last tab's
 * right corners get that radius, and middle tabs get none. The scroll callbacks do nothing, so the
 * background changes only when the selection settles.
 */
package com.hoho.base.ui.navigator.title

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorRes

import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.jalvedex.R

/**
 * 圆角背景的标题
 */
class RoundTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : SimplePagerTitleView(context, attrs, defStyle) {

    /**
     * 18dp is converted to pixels once at construction and used for every rounded corner.
     */
    private val cornerRadius: Float = ScreenUtils.instance.dpToPx(dp = 18f)

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    private fun updateBackground(isSelected: Boolean, index: Int, totalCount: Int) {
        val color = if (isSelected) {
            selectedColorRes
        } else {
            normalColorRes
        }

        val shape = if (allRound) {
            ShapeUtils.createShape(
                ResourceUtils.instance.getColor(color),
                radius = cornerRadius
            )
        } else {
            // 首个和末个标签只在外侧加圆角
            when (index) {
                // This branch is checked before totalCount − 1, so a single tab (totalCount 1)
                // matches 0 and gets only its left corners rounded.
                0 -> {
                    ShapeUtils.createShapeWithRadii(
                        ResourceUtils.instance.getColor(color),
                        topLeft = cornerRadius,
                        bottomLeft = cornerRadius
                    )
                }
                totalCount - 1 -> {
                    ShapeUtils.createShapeWithRadii(
                        ResourceUtils.instance.getColor(color),
                        topRight = cornerRadius,
                        bottomRight = cornerRadius
                    )
                }
                else -> {
                    ShapeUtils.createShape(ResourceUtils.instance.getColor(color))
                }
            }
        }

        // A new shape is built on every selection change.
        background = shape
    }


    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        // super runs first, so the parent's deselection handling runs before the background is
        // replaced.
        updateBackground(false, index, totalCount)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        updateBackground(true, index, totalCount)
    }

    private var selectedColorRes = R.color.round_tab_selected
    private var normalColorRes = R.color.round_tab_normal

    /**
     * Takes color resource ids, which are resolved only at the next onSelected or onDeselected
     * call. A background already drawn keeps its old color.
     */
    fun setColors(@ColorRes selectedColor : Int,@ColorRes normalColor : Int) {
        selectedColorRes = selectedColor
        normalColorRes = normalColor
    }

    private var allRound = false

    /**
     * Takes effect only at the next selection change.
     */
    fun setIsAllRound(isAllRound : Boolean){
        allRound = isAllRound
    }

}
