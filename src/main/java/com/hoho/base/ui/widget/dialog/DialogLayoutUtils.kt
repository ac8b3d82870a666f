/*
 * Reads the screen size from the default display and sizes a dialog's root view to a fraction of
 * the screen width or height, leaving the other dimension at wrap content. Each screen property
 * queries the WindowManager afresh.
 */
package com.hoho.base.ui.widget.dialog

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog

object DialogLayoutUtils {
    @JvmStatic
    val Context.screenHeight: Int
        get() = screenSize.y

    @JvmStatic
    val Context.screenWidth: Int
        get() = screenSize.x

    @JvmStatic
    val Context.screenSize: Point
        get() {
            val outSize = Point()
            val wm: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getSize(outSize)
            return outSize
        }

    /**
     * The fraction is multiplied by the width in pixels and truncated, so 0.8 on a 1080-pixel
     * screen gives 864. The new FrameLayout params replace any existing ones on rootView.
     */
    @JvmStatic
    fun AppCompatDialog.setWidthByRatio(rootView: View, widthPercent: Double) {
        context.run {
            rootView.layoutParams = FrameLayout.LayoutParams(
                (screenWidth * widthPercent).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }


    /**
     * Works like setWidthByRatio but sizes the height: the widthPercent value is applied to the
     * screen height, and the width is wrap content.
     */
    fun AppCompatDialog.setHeightByRatio(rootView: View, widthPercent: Double) {
        context.run {
            rootView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (screenHeight * widthPercent).toInt()
            )
        }
    }

}
