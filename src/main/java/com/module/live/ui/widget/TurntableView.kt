/*
 * Hosts a WebView that shows a turntable web page over a layout inflated at construction, and
 * passes JSON data to the page through a JavaScript bridge. load() compares the requested URL with
 * loadedUrl. A new URL reconfigures the WebView and loads it; when loading reaches 100%, the view
 * is shown and the data is sent. For the same URL the loaded page is shown again. reset() only
 * forgets the loaded URL, so the next load reloads the page. release() also destroys the WebView,
 * and after that every WebView call is skipped.
 */
package com.module.live.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ThreadUtils
import com.hoho.base.ui.LiveJsInterface
import res.R

class TurntableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var webView: WebView? = null
    private var jsInterface: LiveJsInterface? = null
    /**
     * JavaScript in the page reaches jsInterface under this name, so the page must use exactly
     * this name.
     */
    private val jsInterfaceName = "androidGuGuJsObj"

    private var activity: FragmentActivity? = null

    private var loadingView: View? = null
    private var url: String? = null
    /**
     * This is the URL last passed to loadUrl. When it is null, the next load() reloads even an
     * unchanged URL.
     */
    private var loadedUrl: String? = null

    init {
        try {
            loadingView = inflate(context, R.layout.view_turntable, this)
            webView = WebView(context)
            // The WebView is added after the inflated layout, so it draws on top of it; -1
            // (MATCH_PARENT) fills both dimensions. An exception here is swallowed and leaves
            // webView null.
            addView(webView, -1, -1)
        } catch (e: Exception) {
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(initData: String? = null) {
        webView?.settings?.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            // 加载完成图片显示
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            // 禁止缩放
            setSupportZoom(false)
            // 隐藏原生的缩放控件
            builtInZoomControls = false
            domStorageEnabled = true
            javaScriptEnabled = true
            setUseWideViewPort(true)
        }

        // The bridge is created only when an activity is set, which load() does before calling
        // this. JavaScript interface callbacks arrive off the UI thread, so hiding the WebView is
        // posted to the UI thread.
        activity?.let { activity ->
            jsInterface = webView?.let {
                LiveJsInterface(null, activity, it, callback = {
                    ThreadUtils.runOnUiThread {
                        webView?.visibility = View.GONE
                    }
                })
            }
        }
        // Each new URL builds a new bridge and registers it under the same name, replacing the
        // previous one for the page that loadUrl then loads.
        jsInterface?.let {
            webView?.addJavascriptInterface(it, jsInterfaceName)
        }
        webView?.setBackgroundColor(Color.TRANSPARENT)

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                //加载完成
                if (newProgress == 100) {
                    setTurntableVisible(true)
                    if (initData != null) {
                        jsInterface?.initPage(initData)
                    }
                }
            }
        }

    }

    /**
     * The view is hidden before the WebView is destroyed. A load() after this only stores the
     * activity and URL, because webView is null.
     */
    fun release() {
        setTurntableVisible(false)
        loadedUrl = null
        activity = null
        jsInterface = null
        try {
            webView?.destroy()
            webView = null
        } catch (e: IllegalStateException) {
        }
    }

    fun reset() {
        loadedUrl = null
        setTurntableVisible(false)
    }

    fun load(activity: FragmentActivity, url: String, turntableJsonData: String? = null) {
        this.activity = activity
        this.url = url
        // For the same URL the page is kept; it is only shown again and sent the new data. A new page gets the data once loaded.
        if (url != loadedUrl) {
            initWebView(turntableJsonData)
            webView?.loadUrl(url)
            loadedUrl = this.url
        } else {
            setTurntableVisible(true)
            if (turntableJsonData != null) {
                jsInterface?.initPage(turntableJsonData)
            }
        }
    }

    fun setTurntableVisible(visible: Boolean) {
        // INVISIBLE keeps the layout space. The WebView is set separately because the bridge
        // callback can make it GONE on its own.
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
        webView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setInitTurntable(turntableJsonData: String) {
        // This does nothing until load() has created the bridge.
        jsInterface?.initPage(turntableJsonData)
    }
}
