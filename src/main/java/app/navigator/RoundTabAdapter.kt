/*
 * Builds a rounded tab strip for a pager navigator from plain title strings, with an optional line
 * indicator. Every visual setting comes from a constructor argument that has a default, so callers
 * override only what they need. getTitleView reads these settings for each new RoundTab, and
 * getIndicator reads the line settings. Clicks go through onTitleClick to the single
 * OnItemSelectListener stored by setItemSelectListener, which receives the tab's position.
 */
package app.navigator

import pagerindicator.AbstractTitleNavigatorAdapter
import pagerindicator.IPagerIndicator
import pagerindicator.IPagerTitleView
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R
import com.hoho.base.ui.navigator.indicator.LinePagerIndicator
import com.hoho.base.ui.navigator.title.RoundTab
import androidx.annotation.ColorRes

/**
 * description ：圆角标签导航适配器
 */
class RoundTabAdapter(
    private val titleList: List<String>,
    private val allRound: Boolean = false,
    private val textSize: Float = 16f,
    private val indicatorEnabled: Boolean = true,
    private val lineHeight: Float = 3f,
    private val lineWidth: Float = 16f,
    @ColorRes private  val normalColor: Int = R.color.round_tab_normal_color,
    @ColorRes private  val selectedColor: Int = R.color.title_color,
    @ColorRes private  val horizontalPadding: Int = R.color.round_tab_primary_color,
    @ColorRes private  val verticalPadding: Int = R.color.round_tab_secondary_color,
    private val lineColors: IntArray = intArrayOf(Color.parseColor("#936DDE"),Color.parseColor("#6A7DDC")),
    val layoutParams: LinearLayout.LayoutParams? = null,
    val isUseDinFont: Boolean = false
) : AbstractTitleNavigatorAdapter() {

    private var itemSelectListener: OnItemSelectListener? = null
    /**
     * Computed once per adapter by passing 2 px through pxToDpInt. The result is reused for all
     * four margins of the default tab layout.
     */
    private val margin = ScreenUtils.instance.pxToDpInt(px = 2f)

    /**
     * If no listener is set, the click is ignored. The view argument is unused.
     */
    private fun onTitleClick(p: Int, view: View?) {
        itemSelectListener?.onItemSelect(p)
    }

    override fun getCount(): Int {
        return titleList.size
    }

    /**
     * Returns null when indicatorEnabled is false, so the navigator using this adapter must handle
     * having no indicator.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {

        if (indicatorEnabled) {
            val indicator = LinePagerIndicator(
                context
            )
            //设置 mode
            indicator.mode = 1
            // lineHeight and lineWidth go to the indicator as given, with no dp conversion. With
            // the default height of 3f, the radius below is 1.5f.
            indicator.lineHeight = lineHeight
            indicator.lineWidth = lineWidth
            indicator.roundRadius = (lineHeight / 2)
            // The array is spread into varargs, so any number of colors can be passed; the default
            // supplies two.
            indicator.setColors(*lineColors)

            return indicator
        }
        return null
    }


    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val interceptPagerTitleView = RoundTab(context)
        interceptPagerTitleView.setIsAllRound(allRound)
        // The horizontalPadding and verticalPadding resource ids are handed to setColors as the
        // tab's pair of colors.
        interceptPagerTitleView.setColors(horizontalPadding, verticalPadding)
        interceptPagerTitleView.setTextSize(textSize)
        interceptPagerTitleView.setSelectedColor(
            ResourceUtils.instance.getColor(this.selectedColor)

        )
        interceptPagerTitleView.setNormalColor(ResourceUtils.instance.getColor(normalColor))
        interceptPagerTitleView.setOnClickListener { v -> onTitleClick(position, v) }
        interceptPagerTitleView.text = titleList[position]

        if(isUseDinFont)
        {
            // The font is loaded from the app assets on every call, once per tab. The asset must
            // exist at that path, or createFromAsset fails.
            interceptPagerTitleView.typeface = Typeface.createFromAsset(context.assets,"font/din_medium.otf")
        }

        // The default layout wraps the content width, fills the parent's height and uses the same
        // margin on all four sides.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.leftMargin = margin
        params.rightMargin = margin
        params.topMargin = margin
        params.bottomMargin = margin
        // A supplied layoutParams object replaces the default and its margins. The same instance
        // is assigned to every tab.
        if(layoutParams != null){
            interceptPagerTitleView.layoutParams = layoutParams
        }else{
            interceptPagerTitleView.layoutParams = params
        }

        return interceptPagerTitleView
    }

    fun setItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        itemSelectListener = onItemSelectListener
    }

    interface OnItemSelectListener {
        fun onItemSelect(index: Int)
    }
}
