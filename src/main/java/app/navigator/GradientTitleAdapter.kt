/*
 * Supplies a pager navigator with one scaling title view per entry of titleList and a rounded line
 * indicator. Title colours are resolved from resource ids when each view is built, line sizes go
 * from dp to px, and taps go to the single listener set through setOnItemSelectListener.
 */
package app.navigator

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ui.navigator.indicator.LinePagerIndicator
import com.hoho.base.ui.navigator.title.ScaleTransitionPagerTitleView
import com.hoho.base.ui.navigator.title.SimplePagerTitleView
import pagerindicator.AbstractTitleNavigatorAdapter
import pagerindicator.IPagerIndicator
import pagerindicator.IPagerTitleView

/**
 * Scaling titles (unselected ones shrink to scaleValue) over a short line in a gradient of
 * lineColors. Sizes are in dp, colors are resource ids; a tap goes to the listener.
 */
class GradientTitleAdapter(
    private val context: Context,
    private val titleList: List<String>,
    private val lineWidth: Float,
    private val textSize: Float,
    private val lineHeight: Float,
    private val normalColorId: Int,
    private val selectedColorId: Int,
    private val scaleValue: Float,
    private val lineColors: IntArray,
    private val typefacePath: String?
) : AbstractTitleNavigatorAdapter() {

    private var itemListener: GradientItemListener? = null

    override fun getCount(): Int = titleList.size

    /**
     * index must be below getCount(), since the title comes from titleList[index]; the context
     * parameter, not the constructor's, resolves the colours and the font asset.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        ScaleTransitionPagerTitleView(context).apply {
            setNormalColor(ContextCompat.getColor(context, normalColorId))
            setSelectedColor(ContextCompat.getColor(context, selectedColorId))
            textSize = this@GradientTitleAdapter.textSize
            minScale = scaleValue
            // A null typefacePath keeps the view's default typeface; otherwise the font is loaded
            // from assets again for each title.
            typefacePath?.let { typeface = Typeface.createFromAsset(context.assets, it) }
            text = titleList[index]
            // A tap calls onItemClicked before onItemSelected and does nothing while no listener
            // is set; the adapter holds no pager, so moving to the page is left to the listener.
            setOnClickListener {
                itemListener?.onItemClicked(index, this)
                itemListener?.onItemSelected(index)
            }
        }

    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
        mode = 2
        lineHeight = ScreenUtils.instance.dpToPx(context, this@GradientTitleAdapter.lineHeight)
        lineWidth = ScreenUtils.instance.dpToPx(context, this@GradientTitleAdapter.lineWidth)
        // lineHeight here is the indicator's own property, already in px from the line above, so
        // half of it gives round ends: 3 dp at density 2 is 6 px with radius 3 px.
        roundRadius = lineHeight / 2
        // The lineColors entries are passed unchanged, spread as the vararg.
        setColors(*lineColors)
    }

    fun setOnItemSelectListener(listener: GradientItemListener) {
        itemListener = listener
    }

    /** A tab tapped (the recharge dialog's tabs). */
    fun interface OnTabClickListener {
        fun onTabClick(index: Int)
    }

    interface GradientItemListener {
        fun onItemSelected(index: Int)

        /** Also told which title view was tapped. */
        fun onItemClicked(index: Int, pagerTitleView: SimplePagerTitleView) {}
    }
}
