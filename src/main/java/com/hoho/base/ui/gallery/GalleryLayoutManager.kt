/*
 * attachToRecyclerView installs this manager, a LinearSnapHelper and a scroll listener; transform
 * re-runs the ItemTransformer after every layout and horizontal scroll, and select picks the item
 * nearest the centre when scrolling stops. selected holds the last reported position so the
 * listener fires only on a change, and recyclerView stays null until attachToRecyclerView is
 * called.
 */
package com.hoho.base.ui.gallery

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A horizontal gallery: items snap to the centre, the item nearest the centre is the selected one,
 * and each item is transformed by its distance from the centre (in item widths).
 */
class GalleryLayoutManager : LinearLayoutManager(null, HORIZONTAL, false) {
    interface ItemTransformer {
        fun transformItem(layoutManager: GalleryLayoutManager, item: View, offset: Float)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int)
    }

    private var transformer: ItemTransformer? = null
    private var listener: OnItemSelectedListener? = null
    private var recyclerView: RecyclerView? = null
    private var selected = RecyclerView.NO_POSITION

    fun setItemTransformer(transformer: ItemTransformer) { this.transformer = transformer }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) { this.listener = listener }

    fun attachToRecyclerView(view: RecyclerView) {
        recyclerView = view
        view.layoutManager = this
        LinearSnapHelper().attachToRecyclerView(view)
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) select()
            }
        })
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        transform()
        // Only a layout with nothing selected yet picks an item; later layouts leave the selection
        // until scrolling stops.
        if (selected == RecyclerView.NO_POSITION) select()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollHorizontallyBy(dx, recycler, state).also { transform() }

    /**
     * E.g. a 1000 px wide list and an item from 600 to 800: centre 700 minus 500 is 200, divided
     * by width 200 gives 1.0; a centred item gives 0 and items left of centre are negative.
     * coerceAtLeast(1) avoids dividing by a zero width.
     */
    private fun offsetOf(item: View) = ((getDecoratedLeft(item) + getDecoratedRight(item)) / 2f - width / 2f) / item.width.coerceAtLeast(1)

    private fun transform() {
        val t = transformer ?: return
        for (i in 0 until childCount) getChildAt(i)?.let { t.transformItem(this, it, offsetOf(it)) }
    }

    private fun select() {
        // With no children there is nothing to select and the previous selection stays.
        val item = (0 until childCount).mapNotNull { getChildAt(it) }.minByOrNull { abs(offsetOf(it)) } ?: return
        val position = getPosition(item)
        // Repeated idle states on the same item do not notify again.
        if (position != selected) {
            selected = position
            listener?.onItemSelected(recyclerView, item, position)
        }
    }
}
