/*
 * Builds a tab strip from an adapter that supplies title views and an indicator, either in a
 * horizontal scroll layout or, in adjust mode, with weighted titles that share the width. Pager
 * events arrive through onPageScrolled, onPageSelected and onPageScrollStateChanged; each goes to
 * the indicator and to NavigatorHelper, which calls back onSelected, onDeselected, onEnter and
 * onLeave, forwarded here to the matching title view. After every layout, onLayout records each
 * title's bounds in positionDataList, which the indicators and the scrolling logic read. The
 * layout is rebuilt from scratch by onAttach, by clearing the adapter and by each data change the
 * adapter reports.
 */
package com.hoho.base.ui.navigator

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.jalvedex.R
import com.hoho.base.ui.navigator.title.ScaleTransitionPagerTitleView
import pagerindicator.AbstractTitleNavigatorAdapter
import pagerindicator.IMeasurableTitleView
import pagerindicator.IPagerIndicator
import pagerindicator.IPagerNavigator
import pagerindicator.IPagerTitleView
import pagerindicator.PositionData

open class CommonNavigator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NavigatorHelper.NavigatorHelperListener, IPagerNavigator {
    /**
     * The scroll view and containers are looked up again after every inflate and are null before
     * the first one.
     */
    private var scrollView: HorizontalScrollView? = null
    
    private var titleLayout: LinearLayout? = null
    
    private var indicatorLayout: LinearLayout? = null
    
    private var defaultIndicatorLayout: LinearLayout? = null
    
    /**
     * Extra indicator placed once per inflate into the default container during onLayout.
     */
    var mDefaultIndicator: IPagerIndicator? = null
    
    private var indicator: IPagerIndicator? = null
    
    private val navigatorHelper = NavigatorHelper()
    
    /**
     * Picks the weighted layout and turns off the scrolling done in onSelected.
     */
    var mAdjustMode: Boolean = false
    
    var mEnablePivotScroll: Boolean = false
    
    /**
     * Fraction of the scroll view width at which a title's center is placed, so 0.5 centers it.
     */
    var mScrollPivotX: Float = 0.5f
    
    /**
     * Read only by onSelected; onPageScrolled always jumps without animation.
     */
    var mSmoothScroll: Boolean = true
    
    /**
     * When true the strip tracks the pager continuously in onPageScrolled and onSelected does not
     * scroll.
     */
    var mFollowTouch: Boolean = true
    
    /**
     * Both paddings are applied to the title container only when the layout is inflated.
     */
    var mRightPadding: Int = 0
    
    var mLeftPadding: Int = 0
    
    /**
     * Raises the indicator container above its siblings in drawing order.
     */
    var mIndicatorOnTop: Boolean = false
    
    var mSkimOver: Boolean = false
    
    /**
     * Re-applies the current page after each layout while the helper's scroll state is 0.
     */
    var mReselectWhenLayout: Boolean = true
    
    /**
     * Set as both start and end margin of every title, so neighbouring titles are 2 * mMargin
     * apart.
     */
    var mMargin: Int = 0
    
    /**
     * One entry per page, rebuilt on each layout.
     */
    private val positionDataList = ArrayList<PositionData>()
    
    /**
     * Registered with the current adapter; each change refreshes the helper's count and rebuilds
     * every view.
     */
    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            navigatorHelper.setTotalCount(adapter?.getCount() ?: 0)
            inflateLayout()
        }
        
        override fun onInvalidated() {
        
        }
    }
    
    /**
     * True once the default indicator has been placed; reset by each inflate so it is placed again
     * in the new layout.
     */
    var isDefaultContainer = false
    
    init {
        navigatorHelper.setNavigatorScrollListener(this)
    }
    
    /**
     * Replaces every child with a freshly inflated layout; defaultIndicatorLayout is looked up
     * only when a default indicator exists, otherwise it keeps its earlier value.
     */
    private fun inflateLayout() {
        removeAllViews()
        isDefaultContainer = false
        val itemView = if (mAdjustMode) {
            LayoutInflater.from(context).inflate(R.layout.navigator_adjust_layout, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.navigator_layout, this)
        }
        
        scrollView = itemView.findViewById<View>(R.id.scroll_view) as? HorizontalScrollView
        titleLayout = itemView.findViewById<View>(R.id.title_container) as? LinearLayout
        titleLayout?.setPadding(mLeftPadding, 0, mRightPadding, 0)
        
        indicatorLayout = itemView.findViewById<View>(R.id.indicator_container) as? LinearLayout
        if (mDefaultIndicator != null) {
            defaultIndicatorLayout =
                itemView.findViewById<View>(R.id.default_indicator_container) as? LinearLayout
        }
        
        if (mIndicatorOnTop) {
            // bringChildToFront makes it the parent's last child, so it draws over the titles.
            indicatorLayout?.parent?.bringChildToFront(indicatorLayout)
        }
        
        populateTitles()
    }
    
    /**
     * Adds one title per page count; titles that are not Views are skipped, after which child
     * indices no longer match page indices.
     */
    private fun populateTitles() {
        for (i in 0..<navigatorHelper.getTotalCount()) {
            var v: View? = null
            val itemView = adapter?.getTitleView(context, i)
            if (itemView is View) {
                v = itemView
                var lp = v.layoutParams as? LinearLayout.LayoutParams
                if (mAdjustMode) {
                    if (lp == null) {
                        // Zero width with a weight makes titles split the container width by their
                        // weights; with no adapter the weight is 0.
                        lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    lp.setMarginStart(mMargin)
                    lp.setMarginEnd(mMargin)
                    (lp as LinearLayout.LayoutParams).weight = adapter?.getTitleWeight(context, i) ?: 0.0f
                } else {
                    if (lp == null) {
                        lp = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    lp.setMarginStart(mMargin)
                    lp.setMarginEnd(mMargin)
                }
                titleLayout?.addView(v, lp)
            }
        }
        
        if (adapter != null) {
            indicator = adapter?.getIndicator(context)
            // A missing indicator hides its container.
            if (indicator == null) {
                indicatorLayout?.visibility = View.GONE
            }
            
            if (indicator is View) {
                var lp = (indicator as View).layoutParams
                if (lp == null) {
                    lp = LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                indicatorLayout?.addView(indicator as View, lp)
            }
        }
    }
    
    /**
     * Content bounds come from IMeasurableTitleView titles and otherwise equal the whole view
     * bounds; an index with no child keeps an unfilled entry so list indices still match pages.
     */
    private fun computePositionData() {
        positionDataList.clear()
        for (i in 0..<navigatorHelper.getTotalCount()) {
            val data = PositionData()
            val v = titleLayout?.getChildAt(i)
            if (v != null) {
                data.left = v.left
                data.top = v.top
                data.right = v.right
                data.bottom = v.bottom
                if (v is IMeasurableTitleView) {
                    data.contentLeft = v.getContentLeft()
                    data.contentTop = v.getContentTop()
                    data.contentRight = v.getContentRight()
                    data.contentBottom = v.getContentBottom()
                } else {
                    data.contentLeft = data.left
                    data.contentTop = data.top
                    data.contentRight = data.right
                    data.contentBottom = data.bottom
                }
            }
            positionDataList.add(data)
        }
    }
    
    override fun onDeselected(index: Int, totalCount: Int) {
        val v = titleLayout?.getChildAt(index)
        if (v is IPagerTitleView) {
            v.onDeselected(index, totalCount)
        }
    }
    
    /**
     * Interpolates between this title's center and the next one's, e.g. centers 150 and 350, width
     * 400, pivot 0.5 and offset 0.25 give 150 - 200 + 200 * 0.25 = 0.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (adapter == null) {
            return
        }
        navigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels)
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        scrollView?.let {
            // The return leaves onPageScrolled too, skipping the scroll when positions are not
            // measured, the position is out of range or mFollowTouch is off.
            if (positionDataList.size <= 0 || position < 0 || position >= positionDataList.size || !mFollowTouch) {
                return
            }
            val currentPosition = Math.min(positionDataList.size - 1, position)
            // On the last page next equals current, so the offset adds nothing.
            val nextPosition = Math.min(positionDataList.size - 1, position + 1)
            val current = positionDataList[currentPosition]
            val next = positionDataList[nextPosition]
            val scrollTo =
                (current.horizontalCenter() - it.width * mScrollPivotX + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset).toInt()
            it.scrollTo(scrollTo, 0)
        }
    }
    
    override fun onPageScrollStateChanged(state: Int) {
        if (adapter == null) {
            return
        }
        navigatorHelper.onPageScrollStateChanged(state)
        indicator?.onPageScrollStateChanged(state)
    }
    
    override fun onPageSelected(index: Int) {
        if (adapter == null) {
            return
        }
        // The helper turns the selection into onSelected and onDeselected calls back to this view.
        navigatorHelper.onPageSelected(index)
        indicator?.onPageSelected(index)
    }
    
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        val v = titleLayout?.getChildAt(index)
        if (v is IPagerTitleView) {
            v.onLeave(index, totalCount, leavePercent, leftToRight)
        }
    }
    
    /**
     * Besides updating the title, scrolls the strip to it unless in adjust mode, following touch
     * or not yet measured.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        val v = titleLayout?.getChildAt(index)
        if (v is IPagerTitleView) {
            v.onSelected(index, totalCount)
        }
        scrollView?.let {
            if (mAdjustMode || mFollowTouch || positionDataList.size <= 0) {
                return
            }
            val currentIndex = Math.min(positionDataList.size - 1, index)
            val current = positionDataList[currentIndex]
            if (mEnablePivotScroll) {
                // E.g. center 500, width 400 and pivot 0.5 give 300, placing the title mid-strip.
                val scrollTo = (current.horizontalCenter() - it.width * mScrollPivotX).toInt()
                if (mSmoothScroll) {
                    it.smoothScrollTo(scrollTo, 0)
                } else {
                    it.scrollTo(scrollTo, 0)
                }
            } else {
                // Scroll just enough to bring the selected title into view
                if (it.scrollX > current.left) {
                    // The title starts left of the visible area, so its left edge is aligned to
                    // the strip's start.
                    if (mSmoothScroll) {
                        it.smoothScrollTo(current.left, 0)
                    } else {
                        it.scrollTo(current.left, 0)
                    }
                } else if (it.scrollX + width < current.right) {
                    if (mSmoothScroll) {
                        it.smoothScrollTo(current.right - width, 0)
                    } else {
                        it.scrollTo(current.right - width, 0)
                    }
                }
            }
        }
    }
    
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        val v = titleLayout?.getChildAt(index)
        if (v is IPagerTitleView) {
            v.onEnter(index, totalCount, enterPercent, leftToRight)
        }
    }
    
    override fun notifyDataSetChanged() {
        // The adapter reports back through dataSetObserver, which rebuilds the layout.
        adapter?.notifyDataSetChanged()
    }
    
    override fun onAttach() {
        // Builds the layout when attached, whether or not an adapter is set.
        inflateLayout()
    }
    
    override fun onDetach() {
    }
    
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (adapter == null) {
            return
        }
        // Recomputes title bounds on every layout and passes the same list to the indicator.
        computePositionData()
        indicator?.onPositionDataProvided(positionDataList)
        val defaultIndicator = mDefaultIndicator
        if (defaultIndicator != null && !isDefaultContainer) {
            isDefaultContainer = true
            defaultIndicator.onPositionDataProvided(positionDataList)
            if (defaultIndicator is View) {
                val lp = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                defaultIndicatorLayout =
                    findViewById<View>(R.id.default_indicator_container) as? LinearLayout
                ((defaultIndicator as View).parent as? ViewGroup)?.removeView(defaultIndicator as View)
                defaultIndicatorLayout!!.addView(defaultIndicator as View, lp)
            }
        }
        if (mReselectWhenLayout && navigatorHelper.getScrollState() == 0) {
            // Re-applies the current page with zero offset so the indicator and scroll match the
            // new positions.
            onPageSelected(navigatorHelper.getCurrentIndex())
            onPageScrolled(navigatorHelper.getCurrentIndex(), 0f, 0)
        }
    }
    
    /**
     * Null when the index has no child or the child is not an IPagerTitleView.
     */
    fun getTitleView(index: Int): IPagerTitleView? {
        return titleLayout?.getChildAt(index) as? IPagerTitleView
    }
    
    fun updateTitleScale(scale: Int) {
        val eleCount = titleLayout?.childCount ?: 0
        for (i in 0..<eleCount) {
            val v = getTitleView(i)
            // Only ScaleTransitionPagerTitleView children are rescaled.
            if (v is ScaleTransitionPagerTitleView) {
                v.updateScale(scale)
            }
        }
    }
    
    /**
     * The JVM name avoids clashing with the property setter, which erases to the same signature.
     */
    @JvmName("setNavigatorAdapter")
    fun setAdapter(adapter: AbstractTitleNavigatorAdapter) { this.adapter = adapter }

    /** Setting it (again) rebuilds the titles and the indicator from the adapter. */
    var adapter: AbstractTitleNavigatorAdapter? = null
        set(adapter) {
        // Assigning the same instance does nothing, including no rebuild.
        if (this.adapter === adapter) {
            return
        }
        // Stops the old adapter from triggering rebuilds before switching.
        this.adapter?.unregisterDataSetObserver(dataSetObserver)
        field = adapter
        if (this.adapter != null) {
            this.adapter?.registerDataSetObserver(dataSetObserver)
            navigatorHelper.setTotalCount(this.adapter?.getCount() ?: 0)
            // Before the first inflate no rebuild is requested, as onAttach builds the layout
            // later.
            if (titleLayout != null) {
                this.adapter?.notifyDataSetChanged()
            }
        } else {
            navigatorHelper.setTotalCount(0)
            // With no adapter the layout is rebuilt empty.
            inflateLayout()
        }
    }
    
    fun setSkimOver(skimOver: Boolean) {
        mSkimOver = skimOver
        // The helper only learns the value through this method, not through the property.
        navigatorHelper.setSkimOver(mSkimOver)
    }
}
