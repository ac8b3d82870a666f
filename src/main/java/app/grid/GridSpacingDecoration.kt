/*
 * Sets each grid item's offsets in a RecyclerView from its index after headerCount leading items,
 * which get no offsets. With isIncludeEdge, outer columns take edgeSpacing on the outside, inner
 * sides take half of spacing, and the first and last rows take topSpacing and bottomSpacing when
 * those are positive. Without it, spacing is split across columns, and only rows after the first
 * get top space.
 */
package app.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    val spanCount: Int,
    val spacing: Int,
    val edgeSpacing: Int = 0, // 可选的边界间距，用于包含边缘的情况
    val topSpacing: Int = 0, // 可选的上边界间距，用于包含边缘的情况
    val bottomSpacing: Int = 0, // 可选的下边界间距，用于包含边缘的情况
    val isIncludeEdge: Boolean = false, // 是否包含边界
    val headerCount: Int = 0 // 头部不需要设置item之间距离的数量，默认为0
) : RecyclerView.ItemDecoration() {
    /**
     * Passes bottomSpacing as 0, so this form can't set a bottom edge value or a headerCount.
     */
    constructor(spanCount: Int, spacing: Int, edgeSpacing: Int = 0, topSpacing: Int = 0, includeEdge: Boolean) :
        this(spanCount, spacing, edgeSpacing, topSpacing, 0, includeEdge)


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // Skip header items
        if (position < headerCount) {
            return
        }

        // With headerCount 1 and spanCount 3, position 5 becomes 4, giving column 1 and row 1.
        val adjustedPosition = position - headerCount
        val column = adjustedPosition % spanCount
        val row = adjustedPosition / spanCount

        if (isIncludeEdge) {
            if (column == 0) {
                // 第一列
                outRect.left = edgeSpacing
                // The shift halves spacing and rounds down, so 9 gives 4 on each side.
                outRect.right = spacing shr 1
            } else if (column == spanCount - 1) {
                // 最后一列
                outRect.left = spacing shr 1
                outRect.right = edgeSpacing
            } else {
                // 中间列
                outRect.left = spacing shr 1
                outRect.right = spacing shr 1
            }

            // 上边界和下边界的间距
            if (row == 0) {
                outRect.top = if (topSpacing > 0) topSpacing else spacing
            }
            // Picks out the last row: 10 items, 1 header and 3 spans give (10-1-1)/3 = 2, so rows
            // 2 and up count as last. A null adapter counts as 0 items.
            if (row >= ((parent.adapter?.itemCount ?: 0) - headerCount - 1) / spanCount) {
                if (bottomSpacing>0){
                    outRect.bottom = bottomSpacing
                }else{
                    outRect.bottom = spacing
                }
            } else {
                outRect.bottom = spacing
            }
        } else {
            // With spacing 12 and 3 spans, columns get left/right 0/8, 4/4 and 8/0, so each gap
            // between neighbours totals 12.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - spacing * (column + 1) / spanCount
            if (row > 0) {
                outRect.top = spacing
            }
        }
    }
}
