/*
 * Wraps ViewPager's three-callback page-change listener so callers only supply a lambda for page
 * selection.
 */
package com.hoho.base.ext

import androidx.viewpager.widget.ViewPager

fun ViewPager.addOnPageSelectedListener(onPageSelected: (position: Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        // Scroll-state and offset events are ignored, so only selection reaches the lambda.
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) = onPageSelected(position)
    })
}
