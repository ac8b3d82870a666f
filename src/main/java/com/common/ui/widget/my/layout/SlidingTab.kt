/*
 * A horizontally scrolling tab strip that follows a ViewPager. It keeps one tab per adapter page
 * and draws a moving indicator and optional dividers itself. The constructor reads XML attributes
 * and builds an empty LinearLayout container. setUp or setViewPager must then be called: it
 * registers the strip as the pager's page-change listener and fills the container, one
 * FrameLayout-wrapped tab per page. From then on, page callbacks update the shared currentPosition
 * and positionOffset. Those drive the scroll position and the indicator drawn in onDraw. Tab
 * restyling happens when a page is selected or the pager settles.
 */
package com.common.ui.widget.my.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.JvmOverloads
import com.jalvedex.R

/**
 * Acts as its own ViewPager.OnPageChangeListener, so the pager's scroll and selection callbacks
 * arrive directly in this class.
 */
class SlidingTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : HorizontalScrollView(context, attrs, defStyle), ViewPager.OnPageChangeListener {

    /**
     * Receives the same three pager callbacks, forwarded after the strip has handled each one.
     */
    interface TabPageListener {
        fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int)
        fun onPageScrollStateChanged(state: Int)
        fun onPageSelected(position: Int)
    }

    /**
     * Used only with a custom tab layout (tabLayoutRes not 0). bindTabView runs when a tab is
     * built, onTabScrolled runs from onDraw during a drag, and the selected/unselected pair runs
     * once scrolling has settled.
     */
    interface TabCustomizer {
        fun bindTabView(position: Int, title: String?, view: View?)
        fun onTabScrolled(offset: Float, view: View?, nextView: View?)
        fun onTabSelected(view: View?)
        fun onTabUnselected(view: View?)
    }

    private val bitmapSrcRect = Rect()
    private val bitmapDstRect = Rect()
    /**
     * The page the pager is currently scrolled from, as reported by onPageScrolled. The indicator
     * and scroll position use it, unlike selectedPage.
     */
    private var currentPosition = 0
    private var dividerColor = 0
    private var dividerPaddingVertical = 0f
    private var dividerWidth = 0f
    private var indicatorBitmap: Bitmap? = null
    private var indicatorColor = 0
    private var indicatorDrawable: GradientDrawable? = null
    private var indicatorHeight = 0f
    /**
     * Holds one of the MODE_ constants. A value outside them draws no indicator, though dividers
     * are still drawn.
     */
    private var indicatorMode = 1
    private var indicatorPaint: Paint? = null
    private var indicatorWidth = 0f

    private var pageListener: TabPageListener? = null

    /**
     * Fraction from 0 up to 1 of the way from currentPosition toward the next page.
     */
    private var positionOffset = 0f

    private var roundedIndicator = false
    /**
     * Distance in pixels kept between the strip's left edge and the current tab while scrolling. 0
     * means "use the current tab's width", which scrollToCurrentTab then stores here.
     */
    private var scrollOffset = 0f
    /**
     * Set only by onPageSelected. It decides which tab the customizer marks as selected.
     */
    private var selectedPage = 0
    private var tabContainer: LinearLayout? = null
    private var tabContainerPaddingBottom = 0f
    private var tabContainerPaddingLeft = 0f
    private var tabContainerPaddingRight = 0f
    private var tabContainerPaddingTop = 0f
    private var tabCount = 0
    private var tabCustomizer: TabCustomizer? = null
    private var tabFixedWidth = 0f
    /**
     * 0 selects the built-in item_sliding_tab layout, whose tv_tab_title text view this class
     * styles directly.
     */
    private var tabLayoutRes = 0
    private var tabPaddingEnd = 0f
    private var tabPaddingStart = 0f
    private var textNormalColor = 0
    private var textSelectedColor = 0
    private var textSize = 0f
    private var trianglePath: Path? = null
    private var bitmapResId = 0 //tag图标的资源id
    private var viewPager: ViewPager? = null
    private var lastScrollX = 0f
    private var isSetUp = false
    private var distributeEvenly = false

    companion object {
        const val MODE_NORMAL = 1
        const val MODE_GRADIENT = 2
        const val MODE_TRIANGLE = 3
        const val MODE_BITMAP = 4
    }

    /**
     * Fills the tab's title, either by setting the built-in TextView or by handing the view to the
     * customizer. It then wraps the tab in a clickable FrameLayout that carries the start/end
     * padding.
     */
    private fun addTab(tabIndex: Int, title: CharSequence?, view: View) {
        if (tabLayoutRes == 0) {
            val title2 = view.findViewById<TextView>(R.id.tv_tab_title)!!
            title2.gravity = Gravity.CENTER
            title2.setLineSpacing(dpToPx(3).toFloat(), 1f)
            title2.text = title
        } else {
            tabCustomizer?.bindTabView(tabIndex, title.toString(), view)
        }
        val frameLayout = FrameLayout(context)
        frameLayout.setPadding(tabPaddingStart.toInt(), 0, tabPaddingEnd.toInt(), 0)
        frameLayout.addView(view)
        frameLayout.setOnClickListener { handleTabClick(this@SlidingTab, it) }
        // -1 and -2 are the LayoutParams values for match-parent and wrap-content. Evenly
        // distributed tabs get width 0 with weight 1 so they share the strip.
        var layoutParams: LinearLayout.LayoutParams = if (distributeEvenly) {
            LinearLayout.LayoutParams(0, -1, 1f)
        } else {
            LinearLayout.LayoutParams(-2, -1)
        }
        // A fixed tab width replaces either choice above, including the even distribution.
        if (tabFixedWidth > 0f) {
            layoutParams = LinearLayout.LayoutParams(tabFixedWidth.toInt(), -1)
        }
        // Inserting at tabIndex keeps each child's index equal to its page index, which
        // handleTabClick, onDraw and updateTabStyles all rely on.
        tabContainer?.addView(frameLayout, tabIndex, layoutParams)
    }

    /**
     * The clicked view is the FrameLayout wrapper, so indexOfChild yields the page index. Clicking
     * the current page does nothing.
     */
    private fun handleTabClick(tab: SlidingTab, view: View) {
        val index = tab.tabContainer!!.indexOfChild(view)
        if (tab.viewPager!=null && index == tab.viewPager!!.currentItem) {
            return
        }
        val isAdjacent = (tab.viewPager!=null && index + 1 == tab.viewPager!!.currentItem) || (tab.viewPager!=null && index - 1 == tab.viewPager!!.currentItem)
        if (tab.viewPager!=null) {
            if (isAdjacent) {
                tab.viewPager!!.currentItem = index
            } else {
                //非相邻的Tab直接跳转,不平滑滚动
                tab.viewPager!!.setCurrentItem(index, false)
            }
        }
    }

    /**
     * indicatorMode is read first because the height and width defaults depend on it. Triangle
     * mode defaults to 4dp by 10dp, other modes to 0. An indicator width of 0 later means "span
     * the whole tab".
     */
    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SlidingTab)
        indicatorMode = typedArray.getInt(R.styleable.SlidingTab_indicatorMode, MODE_NORMAL)
        indicatorColor = typedArray.getColor(R.styleable.SlidingTab_indicatorColor, Color.BLACK)
        indicatorHeight = typedArray.getDimension(R.styleable.SlidingTab_indicatorHeight, dpToPx(if (indicatorMode == MODE_TRIANGLE) 4 else 0).toFloat())
        indicatorWidth = typedArray.getDimension(R.styleable.SlidingTab_indicatorWidth, dpToPx(if (indicatorMode == MODE_TRIANGLE) 10 else 0).toFloat())
        roundedIndicator = typedArray.getBoolean(R.styleable.SlidingTab_indicatorRound, false)
        bitmapResId = typedArray.getResourceId(R.styleable.SlidingTab_indicatorBitmap, 0)
        dividerColor = typedArray.getColor(R.styleable.SlidingTab_dividerColor, Color.BLACK)
        dividerWidth = typedArray.getDimension(R.styleable.SlidingTab_dividerWidth, 0.0f)
        dividerPaddingVertical = typedArray.getDimension(R.styleable.SlidingTab_dividerPadding, 0.0f)
        // getDimension returns pixels, so the 14 default is used as 14 pixels, not 14sp.
        textSize = typedArray.getDimension(R.styleable.SlidingTab_textSize, 14.0f)
        textSelectedColor = typedArray.getColor(R.styleable.SlidingTab_textSelectColor, Color.BLACK)
        textNormalColor = typedArray.getColor(R.styleable.SlidingTab_textNormalColor, Color.BLACK)
        tabFixedWidth = typedArray.getDimension(R.styleable.SlidingTab_tabWidth, 0.0f)
        tabPaddingStart = typedArray.getDimension(R.styleable.SlidingTab_tabPaddingStart, 0.0f)
        tabPaddingEnd = typedArray.getDimension(R.styleable.SlidingTab_tabPaddingEnd, 0.0f)
        distributeEvenly = typedArray.getBoolean(R.styleable.SlidingTab_distributeEvenly, false)
        scrollOffset = typedArray.getDimension(R.styleable.SlidingTab_scrollOffset, 0.0f)
        tabContainerPaddingLeft = typedArray.getDimension(R.styleable.SlidingTab_paddingLeft, 0.0f)
        tabContainerPaddingTop = typedArray.getDimension(R.styleable.SlidingTab_paddingTop, 0.0f)
        tabContainerPaddingRight = typedArray.getDimension(R.styleable.SlidingTab_paddingRight, 0.0f)
        tabContainerPaddingBottom = typedArray.getDimension(R.styleable.SlidingTab_paddingBottom, 0.0f)
        typedArray.recycle()
    }

    /**
     * Fill-viewport lets the container stretch when the tabs are narrower than the strip.
     * setWillNotDraw(false) is needed for onDraw to run on this ViewGroup. Turning off clipping
     * lets the indicator draw over children and padding.
     */
    private fun initView() {
        isFillViewport = true
        setWillNotDraw(false)
        clipChildren = false
        clipToPadding = false
        // Bitmap mode requires a resource id and throws without one. A zero width or height then
        // falls back to the bitmap's own size.
        if (indicatorMode == MODE_BITMAP) {
            if (bitmapResId == 0) {
                throw IllegalStateException("Can't find the resources")
            }
            indicatorBitmap = BitmapFactory.decodeResource(resources, bitmapResId)
            if (indicatorWidth == 0.0f) {
                indicatorWidth = (indicatorBitmap?.width ?: 0).toFloat()
            }
            if (indicatorHeight == 0.0f) {
                indicatorHeight = (indicatorBitmap?.height ?: 0).toFloat()
            }
        }
        indicatorDrawable = GradientDrawable()
        indicatorPaint = Paint(1).apply {
            isDither = true
        }
        indicatorPaint?.color = indicatorColor
        trianglePath = Path()
        tabContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        tabContainer?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        tabContainer?.setPadding(
            tabContainerPaddingLeft.toInt(),
            tabContainerPaddingTop.toInt(),
            tabContainerPaddingRight.toInt(),
            tabContainerPaddingBottom.toInt()
        )
        this.addView(tabContainer)
    }

    /**
     * Rounds to the nearest pixel; for example, 3dp at density 2.75 gives 8.25 + 0.5 = 8.75,
     * truncated to 8.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * this.context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Expects a tab at currentPosition, so it works only after tabs exist. Example: a tab at left
     * 200 and width 100 with offset 0.4 gives offsetPixels 40 and scrollX 240. With scrollOffset
     * 0, that becomes 100, so the strip scrolls to 140.
     */
    private fun scrollToCurrentTab() {
        /*
         * offsetPixels = 当前Tab宽度 * positionOffset, 即滑动偏移量
        */
        val offsetPixels = (tabContainer!!.getChildAt(currentPosition).width * positionOffset).toInt()
        var scrollX = tabContainer!!.getChildAt(currentPosition).left + offsetPixels
        // With the first page at rest, no offset is subtracted, so the strip stays at its start.
        if (currentPosition > 0 || offsetPixels > 0) {
            // Only the first fallback is stored. Later tabs of other widths reuse that first
            // value.
            if (scrollOffset == 0f) {
                scrollOffset = tabContainer!!.getChildAt(currentPosition).width.toFloat()
            }
            scrollX -= scrollOffset.toInt()
        }
        // Skips the scrollTo call when the target has not changed since the last scroll.
        if (scrollX.toFloat() != lastScrollX) {
            lastScrollX = scrollX.toFloat()
            scrollTo(scrollX, 0)
        }
    }

    /**
     * In the custom-layout branch, callbacks fire only when positionOffset is 0. During a drag
     * nothing is restyled, and onTabScrolled from onDraw handles the transition instead.
     */
    private fun updateTabStyles() {
        // Default layout: every title gets the text size in pixels, and the ViewPager's current
        // page gets the selected colour. Before setUp there are no tabs to style.
        if (tabLayoutRes == 0) {
            val currentItem = viewPager?.currentItem ?: 0
            for (i in 0 until tabCount) {
                val textView = tabContainer!!.getChildAt(i).findViewById<TextView>(R.id.tv_tab_title)!!
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                textView.setTextColor(if (i == currentItem) textSelectedColor else textNormalColor)
            }
            return
        }
        if (tabCustomizer != null && positionOffset == 0f) {
            for (index in 0 until tabCount) {
                val childAt = tabContainer!!.getChildAt(index)
                if (index == selectedPage) {
                    tabCustomizer!!.onTabSelected(childAt)
                } else {
                    tabCustomizer!!.onTabUnselected(childAt)
                }
            }
        }
    }

    /**
     * Stores the position and offset before scrolling and invalidating, because both
     * scrollToCurrentTab and onDraw read these fields.
     */
    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        this.currentPosition = position
        this.positionOffset = offset
        scrollToCurrentTab()
        invalidate()
        pageListener?.onPageScrolled(position, offset, offsetPixels)
    }

    /**
     * Restyles once the pager becomes idle, when positionOffset has normally returned to 0, so the
     * customizer branch can run.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            updateTabStyles()
        }
        if (pageListener != null) {
            pageListener!!.onPageScrollStateChanged(state)
        }
    }

    /**
     * selectedPage must be set before updateTabStyles, which reads it.
     */
    override fun onPageSelected(position: Int) {
        selectedPage = position
        updateTabStyles()
        pageListener?.onPageSelected(position)
    }

    /***
     * Page滑动监听
     */
    fun setPageListener(listener: TabPageListener?) {
        pageListener = listener
    }

    /**
     * 添加Tab
     */
    fun populateTabs() {
        tabContainer?.removeAllViews()
        tabCount = viewPager!!.adapter!!.count
        for (index in 0 until tabCount) {
            var view = if (tabLayoutRes == 0) {
                View.inflate(context, R.layout.item_sliding_tab, null)
            } else {
                View.inflate(context, tabLayoutRes, null)
            }
            var pageTitle: CharSequence? = null
            if (viewPager != null) {
                val pagerAdapter = viewPager!!.adapter
                if (pagerAdapter != null) {
                    pageTitle = pagerAdapter.getPageTitle(index)
                }
            }
            addTab(index, pageTitle, view)
        }
        updateTabStyles()
    }

    /**
     * 设置ViewPager
     */
    fun setUp(viewPager: ViewPager?, layoutResId: Int, customizer: TabCustomizer?) {
        if (viewPager != null && viewPager.adapter != null) {
            this.tabLayoutRes = layoutResId
            this.tabCustomizer = customizer
            this.viewPager = viewPager
            viewPager.removeOnPageChangeListener(this)
            this.viewPager?.addOnPageChangeListener(this)
            populateTabs()
            return
        }
        throw IllegalStateException("ViewPager or Adapter can not be NULL")
    }

    /**
     * Example with tabs spanning 0–100 and 100–300, indicatorWidth 40 and offset 0.5: the current
     * indicator is centred at 30–70 and the next at 180–220. Normal mode then interpolates to
     * 105–145. All coordinates are in container space and scroll together with the strip.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val heightDelta = height.toFloat()
        // Layout preview skips the indicator, and nothing is drawn before tabs exist.
        if (!isInEditMode && tabCount > 0) {
            val childAt = tabContainer!!.getChildAt(currentPosition)
            var left = childAt.left.toFloat()
            var right = childAt.right.toFloat()
            // A set indicator width centres a bar of that width within the tab. Otherwise the bar
            // spans the tab's full left-to-right extent.
            if (indicatorWidth > 0.0f) {
                left += ((right - left - indicatorWidth) / 2.0f)
                right = left + indicatorWidth
            }
            var leftNextTab = left
            var rightNextTab = right
            var positionOffset = this.positionOffset
            // Interpolation needs a following tab, so on the last page the indicator stays on the
            // current tab.
            if (positionOffset > 0.0f && currentPosition < tabCount - 1) {
                val viewNextTab = tabContainer!!.getChildAt(currentPosition + 1)
                leftNextTab = viewNextTab.left.toFloat()
                rightNextTab = viewNextTab.right.toFloat()
                if (indicatorWidth > 0.0f) {
                    leftNextTab += (rightNextTab - leftNextTab - indicatorWidth) / 2.0f
                    rightNextTab = leftNextTab + indicatorWidth
                }
                if (indicatorMode == MODE_NORMAL || indicatorMode == MODE_TRIANGLE || indicatorMode == MODE_BITMAP) {
                    left = leftNextTab * positionOffset + left * (1.0f - positionOffset)
                    right = rightNextTab * positionOffset + right * (1.0f - positionOffset)
                } else if (indicatorMode == MODE_GRADIENT) {
                    // Gradient mode stretches the indicator. In the first half of the drag only
                    // the right edge moves, and in the second half only the left edge catches up.
                    // With the numbers above, offset 0.25 gives 30–145, and offset 0.75 gives
                    // 105–220.
                    positionOffset *= 2.0f
                    if (positionOffset < 1.0f) {
                        right = rightNextTab * positionOffset + right * (1.0f - positionOffset)
                    } else {
                        left = leftNextTab * (positionOffset - 1.0f) + left * (1.0f - (positionOffset - 1.0f))
                        positionOffset = 1.0f
                        right = 1.0f * rightNextTab + right * (1.0f - positionOffset)
                    }
                }
                // In gradient mode the customizer receives the doubled offset during the first
                // half of the drag and 1 during the second half, not the pager's raw offset.
                if (tabLayoutRes != 0 && tabCustomizer != null) {
                    tabCustomizer!!.onTabScrolled(positionOffset, childAt, viewNextTab)
                }
            }
            if (indicatorMode == MODE_NORMAL || indicatorMode == MODE_GRADIENT) {
                indicatorDrawable?.setColor(indicatorColor)
                // The bar sits along the bottom edge with a height of indicatorHeight. When
                // rounded, its corner radius equals its height.
                indicatorDrawable?.setBounds(left.toInt(), (heightDelta - indicatorHeight).toInt(), right.toInt(), heightDelta.toInt())
                indicatorDrawable?.setCornerRadius(if (roundedIndicator) indicatorHeight else 0.0f)
                indicatorDrawable?.draw(canvas)
            } else if (indicatorMode == MODE_BITMAP) {
                indicatorPaint?.color = indicatorColor
                val width = indicatorBitmap?.width ?: 0
                val height = indicatorBitmap?.height ?: 0
                bitmapSrcRect?.set(0, 0, width, height)
                bitmapDstRect?.set(left.toInt(), (heightDelta - indicatorHeight).toInt(), right.toInt(), heightDelta.toInt())
                // The whole bitmap is stretched into the interpolated bottom band.
                canvas.drawBitmap(indicatorBitmap!!, bitmapSrcRect, bitmapDstRect, indicatorPaint)
            } else if (indicatorMode == MODE_TRIANGLE) {
                indicatorPaint?.color = indicatorColor
                trianglePath?.reset()
                // The triangle's base lies on the bottom edge between left and right, and its apex
                // points up by indicatorHeight at the midpoint.
                trianglePath?.moveTo(left, heightDelta)
                trianglePath?.lineTo(left + (right - left) / 2.0f, heightDelta - indicatorHeight)
                trianglePath?.lineTo(right, heightDelta)
                trianglePath?.close()
                canvas.drawPath(trianglePath!!, indicatorPaint!!)
            }
            // The same Paint is reused for dividers. Each divider is a vertical line at the right
            // edge of every tab except the last, inset top and bottom by dividerPaddingVertical.
            indicatorPaint?.color = dividerColor
            if (dividerWidth > 0.0f) {
                indicatorPaint?.strokeWidth = this.dividerWidth
                for (index in 0 until tabCount - 1) {
                    val tabView = tabContainer!!.getChildAt(index)
                    canvas.drawLine(tabView.right.toFloat(), dividerPaddingVertical, tabView.right.toFloat(), heightDelta - dividerPaddingVertical, indicatorPaint!!)
                }
            }
        }
    }

    /**
     * Only currentPosition is restored. selectedPage and the scroll offset are not saved.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable) {
        val savedState = parcelable as SavedState
        super.onRestoreInstanceState(savedState.superState)
        currentPosition = savedState.currentPosition
        requestLayout()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val onSaveInstanceState = super.onSaveInstanceState()
        val savedState = SavedState(onSaveInstanceState)
        savedState.currentPosition = currentPosition
        return savedState
    }

    /**
     * Both colour setters restyle at once; set before setUp, they apply to the tabs setUp adds.
     */
    fun setTextNormalColor(color: Int) {
        this.textNormalColor = color
        updateTabStyles()
    }

    fun setTextSelectColor(color: Int) {
        this.textSelectedColor = color
        updateTabStyles()
    }

    /**
     * Uses the built-in tab layout with no customizer.
     */
    fun setViewPager(viewPager: ViewPager?) {
        setUp(viewPager, 0, null)
    }

    /**
     * Carries currentPosition through the parcel after the superclass state. The reading
     * constructor must read fields in the same order that writeToParcel writes them.
     */
    class SavedState : BaseSavedState {
        var currentPosition = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(currentPosition)
        }

        constructor(parcelable: Parcelable?) : super(parcelable)

        private constructor(parcel: Parcel) : super(parcel) {
            currentPosition = parcel.readInt()
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }

    }

    /**
     * Attributes must be read before initView, which uses indicatorMode, bitmapResId and the
     * container paddings.
     */
    init {
        readAttributes(context, attrs)
        initView()
    }
}
