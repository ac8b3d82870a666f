/*
 * Converts between dp and pixels using the system display density, rounding dp-to-px results to
 * the nearest pixel.
 */
package com.hoho.base.utils

import android.content.res.Resources

/**
 * dp 与 px 之间的换算
 */
object DensityUtils {

    /**
     * Read once when the object is first used, so later density changes only reach the Live
     * variants.
     */
    private val density = Resources.getSystem().displayMetrics.density

    fun dp2px(dpVal: Float): Int {
        // Adding 0.5 before truncation rounds; at density 3, 16.17dp gives 48.51 + 0.5, which
        // truncates to 49.
        return (dpVal * density + 0.5f).toInt()
    }

    fun px2dp(pxVal: Int): Float {
        return pxVal / density
    }

    /**
     * Reads the system density on every call instead of using the cached value.
     */
    fun dp2pxLive(dpVal: Float): Int {
        return (dpVal * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun px2dpLive(pxVal: Int): Float {
        return pxVal / Resources.getSystem().displayMetrics.density
    }
}
