/*
 * Converts between dp, sp and pixels and reports screen size, reading the display metrics of the
 * given context on every call. All the conversions to Int round to the nearest whole number by
 * adding 0.5 and truncating.
 */
package com.hoho.base.utils

import android.content.Context

/**
 * 尺寸单位换算及屏幕尺寸获取
 */
object DimenUtils {

    fun dp2px(context: Context,dpVal: Float): Int {
        // At density 2.75, 10dp gives 27.5 + 0.5 = 28 pixels.
        return (dpVal * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun sp2px(context: Context,spVal: Float): Int {
        // scaledDensity includes the user's font-size scale, so sp results grow with the system
        // font setting while dp results do not.
        return (spVal * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    fun px2dp(context: Context,pxVal: Float): Int {
        // Unlike DensityUtils.px2dp, this rounds to an Int; at density 3, 100px gives 33.33 + 0.5,
        // which truncates to 33.
        return (pxVal / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getDensity(context: Context) = context.resources.displayMetrics.density

    /**
     * 获取屏幕的宽度
     */
    fun getScreenWidth(context: Context):Int{
        val displayMetrics = context.resources.displayMetrics
        // This is the width of the area the context's resources report, which may leave out system
        // bars.
        val width = displayMetrics.widthPixels
        return width
    }

    /**
     * 获取屏幕的高度
     */
    fun getScreenHeight(context: Context):Int{
        val displayMetrics = context.resources.displayMetrics
        var height = displayMetrics.heightPixels
        return height
    }
}
