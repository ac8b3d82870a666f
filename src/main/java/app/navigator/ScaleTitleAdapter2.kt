/*
 * Supplies a pager navigator with scaling title tabs over plain strings, plus an optional
 * two-color line indicator. Text size, colors and line size come from constructor arguments.
 * getTitleView creates a ScaleTransitionPagerTitleView for each position, and getIndicator builds
 * the line from dp values converted with mContext. Tab clicks reach the registered
 * OnItemSelectListener through onTitleClick, carrying the tab's position.
 */
package app.navigator

import pagerindicator.AbstractTitleNavigatorAdapter
import pagerindicator.IPagerIndicator
import pagerindicator.IPagerTitleView
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R
import com.hoho.base.ui.navigator.indicator.LinePagerIndicator
import com.hoho.base.ui.navigator.title.ScaleTransitionPagerTitleView

/**
 * description ：缩放 小指示器【选中动画】
 */
class ScaleTitleAdapter2(
    private val mContext: Context,
    private val mTitleList: List<String>,
    private val lineWidth: Float = 16f,
    private val textSize: Float = 24f,
    private val lineHeight: Float = 5f,
    private val normalColor: Int = R.color.title_color,
    private val selectedColor: Int = R.color.title_color,
    private val indicatorEnabled: Boolean = true,
    private val adjustMode: Boolean = false
) : AbstractTitleNavigatorAdapter() {

    private var itemSelectListener: OnItemSelectListener? = null

    /**
     * Holds only the most recently created title view; each getTitleView call overwrites it.
     */
    private var titleView: ScaleTransitionPagerTitleView? = null

    private fun onTitleClick(p: Int, view: View?) {
        itemSelectListener?.onItemSelect(p)
    }

    override fun getCount(): Int {
        return mTitleList.size
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        if (indicatorEnabled) {
            val indicator = LinePagerIndicator(
                context
            )
            //设置 mode
            indicator.mode = 2
            //设置x偏移
            indicator.xOffset = 7.5f
            // Sizes are given in dp and converted with mContext. With the default height of 5f,
            // the corner radius is 2.5 dp.
            indicator.lineHeight =
                ScreenUtils.instance.dpToPx(this.mContext, lineHeight)
            indicator.lineWidth =
                ScreenUtils.instance.dpToPx(this.mContext, lineWidth)
            indicator.roundRadius =
                ScreenUtils.instance.dpToPx(this.mContext, (lineHeight / 2))
            indicator.setColors(
                Color.parseColor("#936DDE"),
                Color.parseColor("#6A7DDC")
            )
            return indicator
        }
        // There is no indicator when indicatorEnabled is false.
        return null
    }


    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        titleView = ScaleTransitionPagerTitleView(context).apply {
            // normalColor and selectedColor are color resource ids, resolved here to color ints
            // through mContext rather than the context passed in.
            this.normalColor = this@ScaleTitleAdapter2.normalColor.let {
                ContextCompat.getColor(
                    this@ScaleTitleAdapter2.mContext,
                    it
                )
            }
        }
        titleView?.selectedColor = selectedColor.let {
            ContextCompat.getColor(
                this@ScaleTitleAdapter2.mContext,
                it
            )
        }
        titleView?.textSize = textSize
        // Fixed at 0.7f for every tab; unlike text size, it has no constructor argument.
        titleView?.minScale = 0.7f

        titleView?.text = mTitleList[position]
        titleView?.setOnClickListener { v -> onTitleClick(position, v) }
        // titleView was assigned at the start of this call, so the non-null assertion returns the
        // view just built.
        return titleView!!
    }


    fun setItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        itemSelectListener = onItemSelectListener
    }

    interface OnItemSelectListener {
        fun onItemSelect(index: Int)
    }
}
