/*
 * Feeds a pager title navigator with one scaling text title per string in mTitleList and one
 * rounded line indicator. Count, titles and indicator are all derived from the list and
 * constructor values. A title click reports only its index to the single listener set through
 * setOnItemSelectListener. The adapter does not change the selection itself, and with no listener
 * set a click does nothing.
 */
package com.hoho.home.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ui.navigator.indicator.LinePagerIndicator
import com.hoho.base.ui.navigator.title.ScaleTransitionPagerTitleView
import navigator.AbstractTitleNavigatorAdapter
import navigator.IPagerIndicator
import navigator.IPagerTitleView
import res.R

/**
 * lineWidth is in dp for the indicator line, and titleSize goes straight into the title view's
 * textSize.
 */
class TabTitleAdapter(
    private val mContext: Context,
    private val mTitleList: List<String>,
    private val lineWidth: Float = 16f,
    private val titleSize: Float = 18f,
) : AbstractTitleNavigatorAdapter() {

    private var listener: OnItemSelectListener? = null

    override fun getCount(): Int {
        return mTitleList.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val pagerIndicator = LinePagerIndicator(context)
        pagerIndicator.mode = 2
        pagerIndicator.xOffset = 7.5f
        // All dp values convert with mContext rather than the context passed in, and the 2.5dp
        // radius is half the 5dp height, which fully rounds the line's ends.
        pagerIndicator.lineHeight = ScreenUtils.instance.dpToPx(mContext, 5f)
        pagerIndicator.lineWidth = ScreenUtils.instance.dpToPx(mContext, lineWidth)
        pagerIndicator.roundRadius = ScreenUtils.instance.dpToPx(mContext, 2.5f)
        pagerIndicator.setColors(Color.parseColor("#936DDE"), Color.parseColor("#6A7DDC"))
        return pagerIndicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ScaleTransitionPagerTitleView(context)
        titleView.normalColor = ContextCompat.getColor(mContext, R.color.tab_title_normal)
        titleView.selectedColor = ContextCompat.getColor(mContext, R.color.tab_title_selected)
        titleView.textSize = titleSize
        titleView.minScale = 0.8f
        // Indexes come from the navigator within getCount, which matches the list size.
        titleView.text = mTitleList[index]
        // Each click listener captures its own index, so a click reports the tab it was created
        // for.
        titleView.setOnClickListener { v ->
            onTitleClick(index, v)
        }
        return titleView
    }

    private fun onTitleClick(index: Int, view: View) {
        // Only the index is forwarded; with no listener set the click is ignored.
        listener?.onItemSelected(index)
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        listener = onItemSelectListener
    }

    interface OnItemSelectListener {
        fun onItemSelected(index: Int)
    }
}
