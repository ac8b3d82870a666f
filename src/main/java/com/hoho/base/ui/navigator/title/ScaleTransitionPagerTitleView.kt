/*
 * Scales a pager title between full size (1.0) and minScale as the pager scrolls, so the tab being
 * entered grows and the tab being left shrinks. The parent class still handles colour and typeface
 * on selection.
 */
package com.hoho.base.ui.navigator.title

import android.content.Context
import android.util.AttributeSet

class ScaleTransitionPagerTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimplePagerTitleView(context, attrs, defStyleAttr) {

    /**
     * This is the scale reached when a tab has fully left. The entered tab reaches 1.0.
     */
    var minScale: Float = 0.75F

    /** Sets the unselected size in percent of the selected one (e.g. 75 = 0.75). */
    fun updateScale(scale: Int) {
        minScale = scale / 100f
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // The scale rises linearly from minScale at enterPercent 0 to 1.0 at enterPercent 1. With
        // minScale 0.75 and enterPercent 0.5 the scale is 0.875.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // This mirrors onEnter: 1.0 at leavePercent 0 falling to minScale at 1. A tab half left
        // with minScale 0.75 also sits at 0.875.
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }

}
