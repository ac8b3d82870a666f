/*
 * Lays every item out in a single pass of onLayoutChildren, which also records contentHeight;
 * scrollVerticallyBy then moves the laid-out children within the range that contentHeight and the
 * view height allow. scrollOffset is shared by both: layout subtracts it from every item's top, so
 * a relayout keeps the current scroll position.
 */
package com.hoho.base.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out left to right and wraps to a new line when the next one doesn't fit the
 * width (tag lists). All items are laid out at once; the list scrolls vertically when taller.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {
    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val maxRight = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val w = getDecoratedMeasuredWidth(child) + (child.layoutParams as RecyclerView.LayoutParams).let { it.leftMargin + it.rightMargin }
            val h = getDecoratedMeasuredHeight(child) + (child.layoutParams as RecyclerView.LayoutParams).let { it.topMargin + it.bottomMargin }
            // Wraps only when the item overflows and the row already holds one; e.g. maxRight 300,
            // x 250, w 80 wraps, but an item 400 wide at x = paddingLeft stays on its own row and
            // runs past the edge.
            if (x + w > maxRight && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            // Subtracting scrollOffset keeps the current scroll after a relayout.
            layoutDecoratedWithMargins(child, x, y - scrollOffset, x + w, y + h - scrollOffset)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
        contentHeight = y + lineHeight + paddingBottom
        // Re-clamps after the content shrinks; e.g. contentHeight 500 in a 800 px view gives a max
        // of 0, so the offset resets to the top.
        scrollOffset = scrollOffset.coerceIn(0, maxOf(0, contentHeight - height))
    }

    override fun canScrollVertically() = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = maxOf(0, contentHeight - height)
        // E.g. scrollOffset 100, maxOffset 150, dy 80: 180 clamps to 150, so 50 is consumed;
        // returning less than dy tells RecyclerView the edge was reached.
        val consumed = (scrollOffset + dy).coerceIn(0, maxOffset) - scrollOffset
        scrollOffset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
