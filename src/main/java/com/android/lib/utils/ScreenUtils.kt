/*
 * Converts between dp and pixels, reports screen, status bar and navigation bar sizes, and scales
 * a width by an image's aspect ratio. Conversions and screen sizes default to
 * UtilsCore.getAppContext() and return -1 when given a null context. The many dp overloads all
 * lead into dpToPx(context, dp), and the Int versions round through dpToPxInt. The status bar
 * height is cached in statusBarHeight: getStatusBarHeight fills it on first use,
 * setStatusBarHeight overwrites it and getCachedStatusBarHeight reads it without computing.
 */
package com.android.lib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.utils.AppUtils as UtilsCore

object ScreenUtils {

    /**
     * 0 means not yet computed; getStatusBarHeight tries again whenever the value is 0.
     */
    private var statusBarHeight = 0

    fun dpToPx(context: Context? = UtilsCore.getAppContext(), dp: Float): Float {
        // Multiplies by displayMetrics.density, so 16dp at density 2.75 gives 44px.
        return if (context == null) -1f else dp * context.resources.displayMetrics.density
    }

    val instance: ScreenUtils get() = this

    /**
     * A call that passes only dp resolves to this overload rather than the defaulted one, and both
     * give the same result.
     */
    fun dpToPx(dp: Float): Float = dpToPx(UtilsCore.getAppContext(), dp)
    fun dpToPxFloat(dp: Float): Float = dpToPx(dp)

    fun dpToPxInt(dp: Float): Int = dpToPxInt(UtilsCore.getAppContext(), dp)

    fun dpToPxDefault(context: Context? = UtilsCore.getAppContext(), dp: Float): Float = dpToPx(context, dp)

    fun dpToPxIntOrDefault(context: Context? = UtilsCore.getAppContext(), dp: Float): Int = dpToPxInt(context, dp)

    fun dp2px(context: Context? = UtilsCore.getAppContext(), dp: Float): Int = dpToPxInt(context, dp)

    fun dp2px(dp: Float): Int = dpToPxInt(UtilsCore.getAppContext(), dp)

    fun screenWidth(): Float = getScreenWidth()

    fun getDisplayHeight(): Float = getScreenHeight()

    fun dpToPxOrDefault(context: Context? = UtilsCore.getAppContext(), dp: Float): Float = dpToPx(context, dp)

    fun dpToPxInt(context: Context? = UtilsCore.getAppContext(), dp: Float): Int {
        // Adds 0.5 and then truncates, so 10dp at density 2.625 is 26.25 and becomes 26; the -1
        // from a null context becomes -0.5 and truncates to 0.
        return ((dpToPx(context, dp) + 0.5f).toInt())
    }

    fun getNavigationBarHeight(activity: Activity): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val display = activity.windowManager.defaultDisplay
            val realDisplayMetrics = Point()
            val displayMetrics = Point()
            display.getSize(displayMetrics)
            display.getRealSize(realDisplayMetrics)
            val resources = activity.resources
            val navigationBarHeight = resources.getDimensionPixelSize(
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            )
            // 实际高度与可用高度之差
            val heightDiff =
                realDisplayMetrics.y - displayMetrics.y
            // Counts the bar only when the real height exceeds the usable height by more than its
            // dimen less 10px: real 2340, usable 2214 and dimen 126 give a difference of 126,
            // which is over 116, so the result is 126; a hidden bar gives a difference of 0 and a
            // result of 0.
            return if (heightDiff > navigationBarHeight - 10) {
                navigationBarHeight
            } else 0
        } else {
            var navigationBarHeight = 0
            // The dimen is returned only when the device has neither a permanent menu key nor a
            // BACK key.
            val hasNavigationBar = ViewConfiguration.get(activity).hasPermanentMenuKey()
            val deviceHasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) //判断有无虚拟按键 BACK
            if (!hasNavigationBar && !deviceHasKey) {
                val resources = activity.resources
                navigationBarHeight = resources.getDimensionPixelSize(
                    resources.getIdentifier("navigation_bar_height", "dimen", "android")
                )
            }
            return navigationBarHeight
        }
    }

    fun getScreenHeight(context: Context? = UtilsCore.getAppContext()): Float {
        return (context?.resources?.displayMetrics?.heightPixels ?: -1).toFloat()
    }

    fun getScreenWidth(context: Context? = UtilsCore.getAppContext()): Float {
        return (context?.resources?.displayMetrics?.widthPixels ?: -1).toFloat()
    }

    // Reads the system status bar dimen via reflection, falling back to 25dp
    fun getStatusBarHeight(context: Context = UtilsCore.getAppContext()): Int {
        if (statusBarHeight == 0) {
            try {
                // Reads the internal dimen id by reflection; any failure is printed and leaves the
                // cache at 0.
                val clazz = Class.forName("com.android.internal.R\$dimen")
                val instance = clazz.newInstance()
                val fieldId = clazz.getField("status_bar_height")[instance] as Int
                statusBarHeight = context.resources.getDimensionPixelSize(fieldId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (statusBarHeight == 0) {
            // This fallback uses the app context, not the context argument.
            statusBarHeight = dpToPxInt(UtilsCore.getAppContext(), 25f)
        }
        return statusBarHeight
    }

    /**
     * Returns 0 until getStatusBarHeight or setStatusBarHeight has run.
     */
    fun getCachedStatusBarHeight(): Int {
        return statusBarHeight
    }

    fun pxToDp(context: Context? = UtilsCore.getAppContext(), px: Float): Float {
        return if (context == null) -1f else px / context.resources.displayMetrics.density
    }

    fun pxToDpInt(context: Context? = UtilsCore.getAppContext(), px: Float): Int {
        // Rounds like dpToPxInt: 100px at density 3 is 33.33, which plus 0.5 truncates to 33.
        return ((pxToDp(context, px) + 0.5f).toInt())
    }

    fun setStatusBarHeight(height: Int) {
        // Setting 0 makes the next getStatusBarHeight call compute the height again.
        statusBarHeight = height
    }

    fun getScreenWidthPx(): Float = getScreenWidth()
    /**
     * Float sizes are truncated to Int before scaling, so 599.9 becomes 599.
     */
    fun scaleByRatio(itemWidth: Int, imgW: Float, imgH: Float): Int = scaleByRatio(itemWidth, imgW.toInt(), imgH.toInt())
    fun scaleByRatio(itemWidth: Int, imgW: Int, imgH: Int): Int {
        // The two 0.1 factors cancel, so the result is itemWidth * imgH / imgW, truncated: 300,
        // 600 and 400 give 200.
        return (1.0 * itemWidth.times(0.1) / (imgW * 0.1) * imgH).toInt()
    }
}
