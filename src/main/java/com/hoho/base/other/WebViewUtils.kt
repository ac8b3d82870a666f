package com.hoho.base.other

import android.webkit.WebView

/** WebView checks. */
object WebViewUtils {
    /** A WebView can load while it is attached to a window (not yet torn down with its page). */
    fun isWebViewReady(webView: WebView): Boolean = webView.isAttachedToWindow
}
