/*
 * Reports screen and status-bar sizes, toggles immersive full-screen UI flags, and scales image
 * dimensions to fit a view while keeping the aspect ratio. The size queries read display metrics
 * from the context or resources held by AppUtils.
 */
package com.common.core.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.core.AppUtils

object ScreenUtils {
    /**
     * Returns the object itself, which gives callers an instance-style accessor to the singleton.
     */
    val instance: ScreenUtils get() = this

    /**
     * Obtain the height of the phone screen in real time
     */
    val screenHeight: Int
        get() {
            val wm = AppUtils.getContext()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            return dm.heightPixels
        }

    /**
     * Obtain the width of the phone screen in real time
     */
    val screenWidth: Int
        get() {
            val wm = AppUtils.getContext()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }

    /**
     * Fetch the height of the status bar.
     */
    @JvmName("getScreenWidthAlias39")
    fun getScreenWidth(): Int = AppUtils.getResources()?.displayMetrics?.widthPixels ?: 0

    /**
     * JVM names differ because the screenWidth and screenHeight property getters already compile
     * to getScreenWidth() and getScreenHeight(); these variants read resource display metrics and
     * return 0 when resources are missing.
     */
    @JvmName("getScreenHeightAlias41")
    fun getScreenHeight(): Int = AppUtils.getResources()?.displayMetrics?.heightPixels ?: 0

    fun getStatusBarHeight(context: Context): Int {
        // Stays -1 if the reflection or the resource lookup throws, since the exception is
        // swallowed.
        var result = -1
        try {
            // Reads the framework's internal status_bar_height resource id by reflection, then
            // resolves it to pixels for this context.
            val clazz = Class.forName("com.android.internal.R\$dimen")
            val `object` = clazz.newInstance()
            val resId = Integer.parseInt(clazz.getField("status_bar_height").get(`object`).toString())
            result = context.resources.getDimensionPixelSize(resId)
        } catch (e: Exception) {
        }

        return result
    }

    /**
     * Toggle the full-screen immersive UI flags of the Activity.
     */
    fun setFullScreenImmersive(activity: Activity) {
        val decorView = activity.window.decorView
        // Starts from the current flags and flips each one with xor, so a second call restores the
        // earlier state.
        var uiOptions = decorView.systemUiVisibility

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Navigation bar
            uiOptions = uiOptions xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Status bar
            uiOptions = uiOptions xor View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            uiOptions = uiOptions xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        activity.window.decorView.systemUiVisibility = uiOptions
    }


    fun getScaledHeight(viewWidth: Int, imgW:Int, imgH:Int): Int {
        val tenPercent = .10
        // The ten percent factors cancel, leaving viewWidth/imgW; for example, viewWidth 1080,
        // imgW 540 and imgH 300 give 2.0 and a height of 600.
        val scaleMultiplier = (viewWidth * tenPercent)/(imgW * tenPercent)
        return (imgH * scaleMultiplier).toInt()
    }

    fun getScaledWidth(viewHeight: Int, imgW:Int, imgH:Int): Int {
        val tenPercent = .10
        val scaleMultiplier = (viewHeight * tenPercent)/(imgH * tenPercent)
        // Mirrors getScaledHeight: viewHeight 600, imgH 300 and imgW 540 give 2.0 and a width of
        // 1080, truncated toward zero by toInt.
        return (imgW * scaleMultiplier).toInt()
    }
}
