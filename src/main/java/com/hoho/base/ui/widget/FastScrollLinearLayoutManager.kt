/*
 * A LinearLayoutManager whose smoothScrollToPosition uses its own LinearSmoothScroller. That
 * scroller sets a per-pixel speed of 0.1 ms divided by screen density. It caps the distance used
 * for timing, so long jumps finish in bounded time.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class FastScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            // The value is milliseconds per pixel, and a smaller value gives a faster scroll.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 0.1f / displayMetrics.densityDpi
            }
            override fun calculateTimeForScrolling(dx: Int): Int {
                // Example: a dx of 10000 is timed as 3000, so every scroll longer than 3000 px
                // takes as long as a 3000 px scroll.
                return super.calculateTimeForScrolling(if (dx> 3000) 3000 else dx)
            }
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // The direction comes from this layout manager, which respects its orientation and
                // reverse layout.
                return this@FastScrollLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }
        }
        // The target must be set before startSmoothScroll hands the scroller to the RecyclerView.
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
