/*
 * A blank view that takes the full width it is offered and a height equal to the system status
 * bar, reserving that space in a layout. On API levels below 19 its height stays 0.
 */
package com.common.ui.widget.my.layout

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import app.core.AppUtils
import kotlin.jvm.JvmOverloads

class StatusView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var statusBarHeight = 0

    companion object{
        /**
         * Looks up the platform's status_bar_height dimension. If the lookup fails or throws, it
         * falls back to 48dp converted to pixels.
         */
        fun getStatusBarHeight(context: Context): Int {
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            var height = -1
            if (identifier > 0) {
                try {
                    height = context.resources.getDimensionPixelSize(identifier)
                } catch (ignore: Exception) {
                }
            }
            if (height == -1) {
                return (48.0f * context.resources.displayMetrics.density).toInt()
            }
            return height
        }
    }
    /**
     * The parent's height constraint is ignored, so the view is always exactly statusBarHeight
     * tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        super.setMeasuredDimension(size, statusBarHeight)
    }

    init {
        if (Build.VERSION.SDK_INT >= 19) {
            statusBarHeight = getStatusBarHeight(getContext())
        }
    }
}
