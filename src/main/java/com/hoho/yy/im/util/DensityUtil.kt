package com.hoho.yy.im.util

import android.content.Context
import com.hoho.base.utils.AppContextHolder

/** dp to px (rounded) and screen density/width, from the app context's display metrics. */
object DensityUtil {
    private val metrics get() = AppContextHolder.context.resources.displayMetrics

    fun dpToPx(dp: Number): Int = (dp.toFloat() * metrics.density + 0.5f).toInt()
    fun dp2px(dp: Float): Int = dpToPx(dp)
    fun dp(dp: Float): Int = dpToPx(dp)

    fun getDensity(): Float = metrics.density

    /** Scale factor for images drawn at 1x: the screen density. */
    fun getScreenScale(): Float = metrics.density

    /** Height of the status bar, 0 when the system reports none. */
    fun getSystemBarHeight(): Int {
        val res = AppContextHolder.context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
