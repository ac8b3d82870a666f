/*
 * Converts between dp and pixels using the current density, rounding half up by adding 0.5 before
 * truncating, and reads an activity's display width in pixels.
 */
package com.hoho.base.ui.datepicker

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

class DisplayUtil {
    companion object {
        fun dpToPx(context: Context, dp: Float): Int {
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        fun getScreenWidth(activity: Activity?): Float {
            val displayMetrics = DisplayMetrics()
            // With a null activity the metrics are never filled, so the width returned is 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.widthPixels.toFloat()
        }

        fun pxToDp(context: Context, px: Float): Int {
            return (px / context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }
}
