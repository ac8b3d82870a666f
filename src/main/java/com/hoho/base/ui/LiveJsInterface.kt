/*
 * Bridges a web page in a WebView to the native app. initPage passes data into the page's init
 * function, and methods marked @JavascriptInterface let page scripts close or minimize a
 * turntable, dismiss the host dialog and open recharge dialogs. When a recharge listener fires,
 * the page is told by loading a javascript: URL that calls rechargeCB or xGUpdateCoin. The dialog,
 * activity and callback references are nullable and emptied by clearReferences, after which calls
 * that depend on them do nothing.
 */
package com.hoho.base.ui

import android.graphics.Color
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.log.Logger
import com.android.lib.utils.ScreenUtils
import com.hoho.base.R
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.ViewShapeVo
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.RechargeDialog

class LiveJsInterface(
    var dialog: DialogFragment?,
    var activity: FragmentActivity?,
    val webView: WebView,
    var callback: (() -> Unit)? = null) {
    /**
     * The data is put into the script as raw text, so it must already be a valid JavaScript
     * expression, such as a JSON object literal.
     */
    fun initPage(data: String) {
        webView.evaluateJavascript("javascript:init($data)") {
            onJsResult(it)
        }
    }
    private fun onJsResult(s: String) {}
    @JavascriptInterface
    fun closeTurnTable() {
        Logger.error("closeTurnTable------","LiveJsInterface")
        // Does not act directly; it only posts true on the "turntable_close" bus key for whatever
        // observes it.
        LiveDataBus.getDefault().with("turntable_close").postValue(true)
    }

    @JavascriptInterface
    fun minTurnTable() {
        Logger.error("minTurnTable------","LiveJsInterface")
        // Hands minimizing to the optional callback; with none set, this call has no effect.
        callback?.invoke()
    }

    @JavascriptInterface
    fun quit() {
        dialog?.dismiss()
    }

    @JavascriptInterface
    fun recharge() {
        Logger.error("recharge-------")
        activity?.run {
            // When the dialog's listener fires, rechargeCB() is called in the page.
            RechargeDialog.create().addListener({
                   runRechargeCallback()
                Logger.error("rechargeSuccess-------")
            }).showForced(supportFragmentManager)
        }

    }
    @JavascriptInterface
    fun showPay() {
        activity?.run {
            RechargeDialog.create().addListener({
                Logger.error(" Recharge-------")
            }).showForced(supportFragmentManager)
        }
    }

    @JavascriptInterface
    fun xGGameExit() {
        dialog?.dismiss()
    }

    @JavascriptInterface
    fun xGPay() {
        Logger.error("recharge-------")
        activity?.run {
            // Same flow as recharge, but the page is told through xGUpdateCoin() instead.
            RechargeDialog.create().addListener({
                runUpdateCoinCallback()
                Logger.error("xGUpdateCoinSuccess-------")
            }).showForced(supportFragmentManager)
        }

    }
    /**
     * A javascript: URL runs the script in the current page and gives no result back, unlike
     * evaluateJavascript in initPage.
     */
    private fun runUpdateCoinCallback() {
        webView.loadUrl("javascript:xGUpdateCoin()")
    }
    private fun runRechargeCallback() {
        webView.loadUrl("javascript:rechargeCB()")
    }
    /**
     * Shows a tip with the left button hidden; its right button opens the recharge dialog.
     */
    @JavascriptInterface
    fun showPay(type: Int) {
        activity?.run {
            try {
                TipDialog
                    .create()
                    .setContent(getString(R.string.go_charitable_recharge))
                    .setLeft(visibility = View.GONE)
                    .setRightShape(
                        ViewShapeVo(
                            ScreenUtils.dpToPxInt(dp = 24f),
                            Color.parseColor("#FF3B80"),
                            Color.parseColor("#FF6868"))
                    )
                    .setRight(getString(R.string.go_recharge)) {
                        RechargeDialog.create().showForced(supportFragmentManager)
                        return@setRight false
                    }.showForced(supportFragmentManager)
            }catch (e: IllegalStateException){

            }

        }
    }
    /**
     * Call when the host goes away, so the bridge the WebView holds no longer refers to the
     * activity, dialog or callback.
     */
    fun clearReferences() {
        activity = null
        callback = null
        dialog = null
    }
}
