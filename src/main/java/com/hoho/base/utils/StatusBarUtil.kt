package com.hoho.base.utils

import android.content.Context
import android.view.View
import com.android.lib.utils.ScreenUtils

/** Status bar height and top padding for views drawn under the status bar. */
object StatusBarUtil {
    fun getStatusBarHeight(context: Context): Int = ScreenUtils.getStatusBarHeight(context)

    fun setPaddingTop(view: View?, top: Int) {
        view?.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
