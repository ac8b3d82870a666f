/*
 * Changes the WebView's layout height when the window's visible frame height changes. On each
 * global layout pass it compares that height with the last one seen and recomputes the height from
 * the root view's height. Only attach creates an instance, and the instance is kept alive by the
 * layout listener that captures it.
 */
package com.hoho.base.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/**
 * Shrinks the WebView's height to the visible window area while the soft keyboard is shown.
 */
class WebViewKeyboardAdjuster
private constructor(
    private val webView: WebView?
) {
    // Captured once and mutated in place; requestLayout makes the change take effect.
    private val layoutParams = webView?.layoutParams

    // Starts at 0, so the first layout pass always recomputes the height.
    private var lastVisibleHeight = 0

    init {
        webView?.viewTreeObserver?.addOnGlobalLayoutListener { onGlobalLayout() }
    }

    private fun onGlobalLayout() {
        adjustLayout()
    }

    private fun getVisibleFrameHeight(): Int {
        val r = Rect()

        webView?.getWindowVisibleDisplayFrame(r)

        return r.bottom - r.top
    }

    private fun adjustLayout() {
        val currentVisibleHeight = getVisibleFrameHeight()

        if (currentVisibleHeight != lastVisibleHeight) {

            // Example: root height 2000 gives 1800. A visible height of 1000 gives a difference of
            // 800, which is above 450, so the height becomes 1000. A visible height of 1700 gives
            // 100, so the height becomes 1800.
            val rootWindowHeight = webView?.rootView?.height?.minus(200)

            val heightDifference = rootWindowHeight?.minus(currentVisibleHeight)

            if (rootWindowHeight != null && heightDifference != null) {
                if (heightDifference > rootWindowHeight / 4) {
                    layoutParams?.height = rootWindowHeight - heightDifference
                } else {
                    layoutParams?.height = rootWindowHeight
                }
            }

            webView?.requestLayout()

            lastVisibleHeight = currentVisibleHeight
        }
    }

    companion object {
        fun attach(webView: WebView) {
            WebViewKeyboardAdjuster(webView)
        }
    }
}
