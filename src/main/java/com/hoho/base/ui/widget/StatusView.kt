/*
 * A blank view as wide as its parent allows and as tall as the status bar height reported by
 * StatusBarUtil. Below KitKat the height stays 0.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.hoho.base.utils.StatusBarUtil

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var statusBarHeight = 0

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored. The width is the spec's size, which can be 0 when the spec
        // is unspecified.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            statusBarHeight
        )
    }
}
