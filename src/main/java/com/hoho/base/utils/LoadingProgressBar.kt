/*
 * Wraps the current activity's view with id loadingProgressBar. It tints that view's spinner once,
 * then toggles it between visible and invisible. The activity's content must already contain that
 * view when this is constructed.
 */
package com.hoho.base.utils

import android.app.Activity
import android.graphics.PorterDuff
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.jalvedex.R

/**
 *  加载帮助类
 */
class LoadingProgressBar(
    activity: Activity,
) {

    private var progressBar: ProgressBar = activity.findViewById(R.id.loadingProgressBar)

    init {
        progressBar.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(activity, R.color.loading_color),
            PorterDuff.Mode.SRC_IN,
        )
    }

    // 隐藏
    fun hide() {
        // INVISIBLE keeps the bar's layout space, so surrounding views do not shift.
        progressBar.visibility = View.INVISIBLE
    }

    // 显示
    fun show() {
        progressBar.visibility = View.VISIBLE
    }
}
