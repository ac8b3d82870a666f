/*
 * Splits a list of InputMoreAction items into ViewPager pages of up to eight, each page a GridView
 * fed by an InputMoreAdapter over its slice. After a page is laid out, a posted task copies the
 * grid's measured height onto the ViewPager's layout params. A click on a grid cell is mapped back
 * to the full list through the page index stored in the grid's tag. The action list and page count
 * are fixed in init.
 */
package com.hoho.yy.im.chat.widget

import app.chat.ui.InputMoreAction
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.hoho.yy.im.R

class InputMorePagerAdapter(viewPage: ViewPager, inputMoreList: List<InputMoreAction>) : PagerAdapter() {

    private var pageCount: Int
    private var pageHeight: Int = 0
    private val actions: MutableList<InputMoreAction> = mutableListOf()
    private val context: Context
    private val pager: ViewPager

    override fun getCount(): Int {
        return pageCount
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(object1: Any): Int {
        // -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged the ViewPager treats every
        // page as gone and builds it again.
        return -2
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Example with 10 actions: page 0 covers 0..8 and page 1 covers 8..min(16, 10) = 10, so
        // the last page holds two items.
        val from = position * ITEMS_PER_PAGE
        val to = ((position + 1) * ITEMS_PER_PAGE).let {
            if (it > actions.size) actions.size else it
        }
        val range: List<InputMoreAction> = actions.subList(from, to)
        val gridView = GridView(context).apply {
            adapter = InputMoreAdapter(context, range)
            // With four or more actions in total the grid always has four columns. With fewer,
            // every action sits in one row with a column each.
            if (actions.size >= COLUMNS_THRESHOLD) {
                numColumns = COLUMNS_THRESHOLD
                // Posting waits until the grid has been measured, so measuredHeight is real. Each
                // page overwrites pageHeight, so the last posted page sets the pager height.
                container.post {
                    this@InputMorePagerAdapter.pageHeight = measuredHeight
                    applyPagerHeight(this@InputMorePagerAdapter)
                }
            } else {
                numColumns = actions.size
                container.post {
                    this@InputMorePagerAdapter.pageHeight = measuredHeight
                    applyPagerHeightDeferred(this@InputMorePagerAdapter)
                }
            }
            setSelector(R.drawable.input_more_selector)
            horizontalSpacing = 96
            verticalSpacing = 60
            gravity = Gravity.CENTER
            // The page index is read back from this tag in onGridItemClick to find the item in the
            // full list.
            tag = position
            onItemClickListener = AdapterView.OnItemClickListener { parent, view, clickedPosition, id ->
                onGridItemClick(position, this@InputMorePagerAdapter, parent, view, clickedPosition, id)
            }
        }
        container.addView(gridView)
        return gridView
    }

    companion object PagerCompanion {
        private const val ITEMS_PER_PAGE = 8
        private const val COLUMNS_THRESHOLD = 4

        private fun onGridItemClick(pageIndex: Int, pagerAdapter: InputMorePagerAdapter, parent: AdapterView<*>, clickedView: View, clickedPosition: Int, id: Long) {
            val pageNumber = parent.getTag() as Int
            // Example: page 1, cell 2 gives 1 * 8 + 2 = 10 in the full actions list.
            val position: Int = pageNumber * ITEMS_PER_PAGE + clickedPosition
            pagerAdapter.actions[position].clickListener?.onClick(clickedView)
        }

        private fun applyPagerHeight(pagerAdapter: InputMorePagerAdapter) {
            val params = pagerAdapter.pager.layoutParams
            params.height = pagerAdapter.pageHeight
            pagerAdapter.pager.setLayoutParams(params)
        }

        private fun applyPagerHeightDeferred(pagerAdapter: InputMorePagerAdapter) {
            val params = pagerAdapter.pager.layoutParams
            params.height = pagerAdapter.pageHeight
            pagerAdapter.pager.setLayoutParams(params)
        }
    }

    init {
        pager = viewPage
        context = viewPage.context
        actions.addAll(inputMoreList)
        // Ceiling division: 0 actions give 0 pages, 8 give 1, and 9 give 2.
        pageCount = (actions.size + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE
    }
}
