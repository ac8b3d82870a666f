/*
 * Gives each RecyclerView item 5 dp of spacing on the left, right and bottom. The top spacing is
 * 10 dp for adapter positions 0 and 1 and 5 dp for all other positions.
 */
package com.hoho.base.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.lib.utils.ScreenUtils

class SpaceItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private var sideSpacing: Int = ScreenUtils.dpToPxInt(context, 5f)
    private var topSpacing: Int = ScreenUtils.dpToPxInt(context, 10f)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // NO_POSITION (-1), which appears for a view no longer bound to an adapter position, takes
        // the 5 dp branch.
        if (position == 0 || position == 1) {
            outRect.set(sideSpacing, topSpacing, sideSpacing, sideSpacing)
        } else {
            outRect.set(sideSpacing, sideSpacing, sideSpacing, sideSpacing)
        }
    }

}
