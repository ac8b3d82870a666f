/*
 * Builds one scaling title view per entry of titleList and a line indicator drawn in the selected
 * colour for a pager navigator. Colours are resolved from resource ids and line sizes from dp to
 * px whenever a view is built; a tap reports its index to the listener set through
 * setOnItemSelectListener.
 */
package app.navigator

import android.content.Context
import androidx.core.content.ContextCompat
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ui.navigator.indicator.LinePagerIndicator
import com.hoho.base.ui.navigator.title.ScaleTransitionPagerTitleView
import pagerindicator.AbstractTitleNavigatorAdapter
import pagerindicator.IPagerIndicator
import pagerindicator.IPagerTitleView

/**
 * Scaling titles (unselected ones shrink to minScale) over a short line in the selected color.
 * Sizes are in dp, colors are resource ids; a tap goes to the listener.
 */
class ScaleTitleAdapter(
    private val context: Context,
    private val titleList: List<String>,
    private val lineWidth: Float,
    private val textSize: Float,
    private val lineHeight: Float,
    private val normalColorId: Int,
    private val selectedColorId: Int,
    private val minScale: Float
) : AbstractTitleNavigatorAdapter() {

    private var itemListener: ScaleItemListener? = null

    override fun getCount(): Int = titleList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        ScaleTransitionPagerTitleView(context).apply {
            setNormalColor(ContextCompat.getColor(context, normalColorId))
            setSelectedColor(ContextCompat.getColor(context, selectedColorId))
            textSize = this@ScaleTitleAdapter.textSize
            // Both names are qualified because inside apply a bare textSize or minScale means the
            // title view's own property; unqualified, minScale would be assigned to itself.
            minScale = this@ScaleTitleAdapter.minScale
            text = titleList[index]
            // While no listener is set a tap is ignored; the index passed is the title's position
            // in titleList.
            setOnClickListener { itemListener?.onItemSelected(index) }
        }

    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
        mode = 2
        lineHeight = ScreenUtils.instance.dpToPx(context, this@ScaleTitleAdapter.lineHeight)
        lineWidth = ScreenUtils.instance.dpToPx(context, this@ScaleTitleAdapter.lineWidth)
        // lineHeight is the indicator's value already in px, so the radius is half of it: 4 dp at
        // density 2 gives 8 px and a 4 px radius, fully round ends.
        roundRadius = lineHeight / 2
        setColors(ContextCompat.getColor(context, selectedColorId))
    }

    fun setOnItemSelectListener(listener: ScaleItemListener) {
        itemListener = listener
    }

    interface ScaleItemListener {
        fun onItemSelected(position: Int)
    }
}
