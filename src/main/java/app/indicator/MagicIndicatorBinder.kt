package app.indicator

import androidx.viewpager2.widget.ViewPager2
import com.hoho.base.ui.navigator.MagicIndicator
import pagerindicator.ViewPagerHelper

/** Forwards a ViewPager2's page callbacks to a MagicIndicator (pagerindicator.ViewPagerHelper). */
object MagicIndicatorBinder {
    fun bindTo(indicator: MagicIndicator, viewPager: ViewPager2) = ViewPagerHelper.bind(indicator, viewPager)
}
