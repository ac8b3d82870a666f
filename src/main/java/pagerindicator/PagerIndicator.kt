package pagerindicator

import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.hoho.base.ui.navigator.MagicIndicator

/*
 * Core of the app's tab-strip (MagicIndicator-style) navigator: a MagicIndicator hosts an
 * IPagerNavigator (CommonNavigator), which lays out the adapter's titles and indicator and follows
 * the pager that ViewPagerHelper binds to it.
 */

/** What a MagicIndicator hosts; it receives the bound pager's callbacks. */
interface IPagerNavigator {
    fun onAttach()
    fun onDetach()
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(index: Int)
    fun onPageScrollStateChanged(state: Int)
    fun notifyDataSetChanged()
}

/** A title of the strip, told how selected it is. */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
    /** leavePercent runs 0 → 1 while this title loses the selection. */
    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)
    /** enterPercent runs 0 → 1 while this title gains the selection. */
    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
}

/** A title that reports the bounds of its content (text), so indicators can fit it. */
interface IMeasurableTitleView : IPagerTitleView {
    fun getContentLeft(): Int
    fun getContentTop(): Int
    fun getContentRight(): Int
    fun getContentBottom(): Int
}

/** The selection mark drawn under/behind the titles. */
interface IPagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
    fun onPositionDataProvided(dataList: List<PositionData>)
}

/** Bounds of one title (and of its content) inside the strip. */
class PositionData {
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0
    var contentLeft = 0
    var contentTop = 0
    var contentRight = 0
    var contentBottom = 0

    fun width() = right - left
    fun height() = bottom - top
    fun contentWidth() = contentRight - contentLeft
    fun contentHeight() = contentBottom - contentTop
    fun horizontalCenter() = left + width() / 2
    fun verticalCenter() = top + height() / 2
}

/** Supplies the titles and the indicator of a CommonNavigator. */
abstract class AbstractTitleNavigatorAdapter {
    private val observable = DataSetObservable()

    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
    abstract fun getIndicator(context: Context): IPagerIndicator?

    /** Share of the strip's width for a title in adjust mode. */
    open fun getTitleWeight(context: Context, index: Int): Float = 1f

    fun registerDataSetObserver(observer: DataSetObserver) = observable.registerObserver(observer)
    fun unregisterDataSetObserver(observer: DataSetObserver) = observable.unregisterObserver(observer)
    fun notifyDataSetChanged() = observable.notifyChanged()
}

/** Forwards a pager's page callbacks to a MagicIndicator. */
object ViewPagerHelper {
    val instance get() = this

    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)
            override fun onPageScrollStateChanged(state: Int) = magicIndicator.onPageScrollStateChanged(state)
        })
    }

    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)
            override fun onPageScrollStateChanged(state: Int) = magicIndicator.onPageScrollStateChanged(state)
        })
    }
}
