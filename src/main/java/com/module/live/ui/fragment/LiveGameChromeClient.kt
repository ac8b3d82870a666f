/*
 * Chrome client for the game WebView; its title callback only passes through to the default
 * WebChromeClient behavior.
 */
package com.module.live.ui.fragment

import android.webkit.WebChromeClient
import android.webkit.WebView

class LiveGameChromeClient : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
