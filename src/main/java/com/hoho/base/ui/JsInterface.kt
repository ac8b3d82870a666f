/*
 * Exposes native actions to JavaScript running in an H5 WebView page: copying to the clipboard,
 * reading app, channel and user info, opening native screens through AppRouter, and driving share,
 * recharge and game dialogs on the hosting H5Activity. Methods marked @JavascriptInterface are the
 * ones a page can call; the rest are called from Kotlin. The activity is attached through
 * setActivity, and every activity-dependent call quietly does nothing until it is set. Bridge
 * calls arrive on a WebView background thread, so any work that touches the activity's UI has to
 * be moved to the main thread.
 */
package com.hoho.base.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import com.hoho.base.ext.logDebug
import com.hoho.base.model.GameRankGameVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.MmkvStore
import app.log2.Logger
import java.util.Locale

class JsInterface {
    /**
     * Null until setActivity is called; openUrl, dialogs, share data and back handling all go
     * through safe calls on it.
     */
    private var activity: H5Activity? = null

    @JavascriptInterface
    fun clipboardToPhone(content: String) {
        // Uses the application context, so copying works even when no activity is attached.
        val clipBoard =
            AppContextHolder.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)
        // The type check both casts the service and skips the copy when it is not a
        // ClipboardManager.
        if (clipBoard is ClipboardManager) {
            val clip = ClipData.newPlainText("text", content)
            clipBoard.setPrimaryClip(clip)
        }
    }

    fun setActivity(activity: H5Activity) {
        this.activity = activity
    }

    fun toggleVConsole(webView: WebView, visible: Boolean) {
        // Only callable from Kotlin; interpolates the Boolean as true or false into the page call,
        // and the callback receives the result of that JS expression, which is then logged.
        webView.evaluateJavascript("javascript:showVconsole($visible)") { value: String? ->
            logVConsole(value)
        }
    }

    private fun logVConsole(value: String?) {
        Logger.error("$value", "showVConsole")
    }

    @JavascriptInterface
    fun feedBackClick() {
        // Reads the stored value under the key "conversationId" and passes it on unchecked, even
        // when nothing has been stored.
        val conversationId = MmkvStore.getString("conversationId")
        logDebug(this, "feedBackClick-->$conversationId")
        AppRouter.openFeedbackConversation(conversationId)
    }

    @JavascriptInterface
    fun feedBackPoint(name: String) {
        AppUtils.trackFeedbackPoint(name)
    }

    @JavascriptInterface
    fun getAppVersionCode(): Long {
        return AppUtils.appVersionCode
    }

    @JavascriptInterface
    fun getChannelId(): Int {
        return AppUtils.channel.toInt()
    }

    @JavascriptInterface
    fun getCurrentUid(): String? {
        return UserManager.getDefault().getUserId()
    }

    @JavascriptInterface
    fun h5BurryEvent(name: String) {
        AppUtils.navigateWithUserId(name)
    }

    @JavascriptInterface
    fun h5Game(bean: String?) {
        // A null argument leaves gameBean null, so nothing is opened.
        val gameBean = if (bean != null) GsonUtils.fromJson(bean, GameRankGameVo::class.java) else null
        val activity = activity
        if (gameBean != null) {
            val gameUrl = gameBean.url
            if (gameUrl != null) {
                // Height comes from the game URL's own query string; for example "?height=600"
                // gives 600, while a missing or non-numeric value gives null.
                val height = Uri.parse(gameUrl).getQueryParameter("height")
                    ?.toIntOrNull()
                // Full-screen is passed as true only when screen is exactly 1; a null screen
                // counts as false.
                activity?.openUrl(
                    gameUrl,
                    gameBean.screen != null && gameBean.screen == 1,
                    height,
                    gameBean.gameMaker
                )
            }
        }
    }

    @JavascriptInterface
    fun h5InviteEvent(msg: String) {
        // The invite code from the page is appended as the code query parameter of the share link.
        val url = "http://www.live.example/h5/invite-page?code=$msg"
        var shareContent =
            ResourceUtils.getFormattedString(R.string.invite_share_content, msg)
        // When isAlwaysEnabled is set, the alternative share text replaces the default one, and
        // both are formatted with the same code.
        if (AppUtils.isAlwaysEnabled) {
            shareContent =
                ResourceUtils.getFormattedString(R.string.invite_share_content_enabled, msg)
        }
        activity?.showShareDialog(url, shareContent)
    }

    @JavascriptInterface
    fun jumpAppActivity(path: String?) {
        if (path != null) {
            // parsePath may return null for a path it does not recognise, and in that case no
            // navigation takes place.
            AppRouter.parsePath(path)?.navigation()
        }
    }

    @JavascriptInterface
    fun onBackPressed() {
        // The bridge thread cannot touch activity UI, so the back press is posted to the main
        // thread.
        activity?.runOnUiThread { backPressed() }
    }

    private fun backPressed() {
        activity?.onBackPressed()
    }

    @JavascriptInterface
    fun openLiveRoom(roomNo: String?) {
        // Null or empty room numbers are ignored before the Long conversion.
        if (!roomNo.isNullOrEmpty()) {
            AppRouter.LiveRouter.openLiveRoom(roomId = roomNo.toLong())
        }
    }

    @JavascriptInterface
    fun openRank(type: Int) {
        AppRouter.openRankList(type)
    }

    @JavascriptInterface
    fun openRankCenter(tabType: Int) {
        AppRouter.openRankList(tabType)
    }

    @JavascriptInterface
    fun openUserPage(uid: String) {
        Logger.debug("openUserPage：$uid")
        // The uid is logged first and only opened when it is non-empty.
        if (!TextUtils.isEmpty(uid)) {
            AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(uid)
        }
    }

    @JavascriptInterface
    fun getCurrentRoomUid(): String? {
        return null
    }

    @JavascriptInterface
    fun getCurrentTicket(): String? {
        return null
    }

    @JavascriptInterface
    fun getDeviceId(): String {
        return ""
    }

    @JavascriptInterface
    fun showPay(money: String) {
        activity?.showRechargeDialog(money)
    }

    /**
     * This overload has no argument and opens the recharge dialog without an amount.
     */
    @JavascriptInterface
    fun showPay() {
        activity?.showRechargeDialog()
    }

    @JavascriptInterface
    fun shareApp(shareJson: String) {
        Logger.debug("shareH5:$shareJson")
        var shareBean: H5Fragment.WebJsBeanWrapper? = null
        // Skips empty input and the literal words null and undefined in any letter case, because
        // pages send these when there is no share data.
        if (!TextUtils.isEmpty(shareJson) && "null" != shareJson.lowercase(Locale.getDefault()) && "undefined" != shareJson.lowercase(
                Locale.getDefault()
            )
        ) {
            // If GsonUtils.gson is null, shareBean stays null and the activity receives null.
            shareBean = GsonUtils.gson
                ?.fromJson(shareJson, H5Fragment.WebJsBeanWrapper::class.java)
            activity?.setWebJsBeanWrapper(shareBean)
        }
    }
}
