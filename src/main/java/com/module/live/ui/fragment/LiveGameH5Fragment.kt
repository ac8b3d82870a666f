/*
 * Hosts an in-room H5 game in a WebView. onCreate reads the URL, token and game maker type from
 * the arguments, and when both the token and the current user id are non-empty it appends uid,
 * token, user name, avatar and language query parameters to the URL. onViewReady stops early on an
 * empty URL. Otherwise it configures the WebView, registers a LiveJsInterface bridge, and installs
 * a WebViewClient that reports load errors and, for game maker type 1, serves two JavaScript
 * engine files from the app assets. onLazyLoad then loads the final URL.
 */
package com.module.live.ui.fragment

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.log.Logger
import app.ui.binding5.WebBinding
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.LiveJsInterface
import com.hoho.base.utils.LocalUtils
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.ToastUtils
import com.module.live.ui.dialog.GameDialog
import com.jalvedex.base.base.BaseTitleFragment
import java.io.InputStream

/**
 * 直播间的H5游戏
 */
class LiveGameH5Fragment : BaseTitleFragment<WebBinding>() {


    /**
     * Keys shared by the argument bundle and the query string built in onCreate.
     */
    companion object {
        const val KEY_NICKNAME = "nickname"
        const val KEY_AVATAR = "avatar"
        const val KEY_TOKEN = "token"
        const val KEY_UID = "uid"
        const val KEY_LANG = "lang"
        const val KEY_URL = "url"
        const val KEY_NAME = "name"
        const val KEY_GAME_MAKER = "game_maker" //游戏类型
        const val JS_BRIDGE_NAME = "JsBridge"
        /**
         * Game maker value that switches the user name key to "name" and turns on serving engine
         * scripts from assets.
         */
        const val GAME_MAKER_TYPE = 1
        /**
         * A null or empty token leaves the URL without uid, token, user and language parameters.
         */
        fun newInstance(token: String?, url: String, gameMaker: Int) =
            LiveGameH5Fragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TOKEN, token)
                    putString(KEY_URL, url)
                    putInt(KEY_GAME_MAKER, gameMaker)
                }
            }
    }

    private var liveGameDialog: GameDialog? = null //游戏弹框

    private var token: String? = null
    private var gameUrl: String? = null
    private var jsInterface: LiveJsInterface? = null
    private val urlHistory = ArrayList<String?>()
    /**
     * Overwritten in onCreate whenever arguments exist, and Bundle.getInt yields 0 if the key is
     * absent.
     */
    private var gameMaker: Int? = 1
    private var logTag = "LiveH5Game"

    /**
     *
     * 初始化webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView.settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            domStorageEnabled = true
            javaScriptEnabled = true
            useWideViewPort = true
            // Pages loaded over HTTPS cannot pull in plain HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // The bridge is only created while attached to an activity, and it receives liveGameDialog
        // as it is at this moment, so setLiveGameDialog has to run before onViewReady for the
        // bridge to get the dialog.
        activity?.let {
            jsInterface = LiveJsInterface(liveGameDialog, it, binding.webView).also { jsInterface ->
                binding.webView.addJavascriptInterface(jsInterface, JS_BRIDGE_NAME)
            }
        }
        // Color 0 is fully transparent, so the game draws over whatever lies behind the WebView.
        binding.webView.setBackgroundColor(0)
        binding.webView.webChromeClient = LiveGameChromeClient()
    }

    //处理用户信息
    fun buildUserParams(nickName: String?, portrait: String?): String {
        return if (gameMaker != GAME_MAKER_TYPE) {
            "&${KEY_NICKNAME}=${Uri.encode(nickName)}&${KEY_AVATAR}=${AppConfigVo.localAppConfig?.pathPrefix}${portrait}"
        } else {
            "&${KEY_NAME}=${Uri.encode(nickName)}&${KEY_AVATAR}=${AppConfigVo.localAppConfig?.pathPrefix}${portrait}"
        }
    }

    /**
     * Chooses the separator for appending parameters: "game?x=1" becomes "game?x=1&", and "game"
     * becomes "game?".
     */
    fun appendQueryPrefix(url: String?) =
        if (url?.contains("?") == true) "$url&" else "$url?"

    //日志中只保留地址，不带含 token 的查询参数
    private fun loggableUrl(): String? = gameUrl?.substringBefore('?')

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {

        // With no URL, the WebView is left unconfigured and gets no client or bridge.
        if (TextUtils.isEmpty(gameUrl)) {
            return
        }
        initWebView()

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                e: WebResourceError?
            ) {
                // On API 23 and above, the error code and description go to both the debug log and
                // the reporter; older devices only report a fixed message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Logger.debug(
                        "${loggableUrl()}:errorCode=${
                            e?.errorCode
                        }:errorMsg${e?.description}", logTag
                    )
                    LogReporter.getInstance()
                        .sendLog(
                            logTag,
                            "failingUrl=${loggableUrl()}:errorCode=${
                                e?.errorCode
                            }:errorMsg=${e?.description}"
                        )
                } else {
                    LogReporter.getInstance()
                        .sendLog(logTag, "failingUrl=${loggableUrl()}:error=小游戏加载失败")
                }
                // A toast is shown on every error callback, after logging.
                ToastUtils.showMessage("Load failure")
                super.onReceivedError(view, request, e)
            }


            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Records each URL the page navigates to through this callback.
                urlHistory.add(url)
                // Returning false lets the WebView load the URL itself.
                return false
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Only type 1 games are intercepted. A request whose URL contains either engine
                // name anywhere is answered from the bundled asset, and all other requests go to
                // the network.
                gameMaker?.let {
                    if (it == GAME_MAKER_TYPE) {
                        if (request != null) {
                            val url = request.url.toString()
                            if (url.contains("cocos2d-js-min")) {
                                val ins = openAssetResponse("js/cocos2d-js-min.js")
                                return ins
                            } else if (url.contains("physics-min")) {
                                val ins = openAssetResponse("js/physics-min.js")
                                return ins
                            }
                        }
                    }


                }
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): WebBinding {
        return WebBinding.inflate(layoutInflater)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        Logger.debug("${loggableUrl()}", logTag)
        // The elvis return skips loading when the URL is null.
        binding.webView.loadUrl(gameUrl ?: return)
    }

    fun releaseWebView(callback: () -> Unit) {
        binding.webView?.run {
            // Replaces the game page with an empty document before history is cleared and the view
            // destroyed. The callback runs only after destroy, and the WebView cannot load
            // anything afterward.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            destroy()
            callback.invoke()
        }
    }

    fun setLiveGameDialog(liveGameDialog: GameDialog) {
        this.liveGameDialog = liveGameDialog
    }

    //从 assets 中读取 js 文件
    fun openAssetResponse(fileName: String): WebResourceResponse {
        var storageManager: InputStream? = null
        val assetmanager: AssetManager? = activity?.assets
        if (activity != null && assetmanager != null) {
            storageManager = assetmanager.open(fileName);
        }
        val webResourceResponse: WebResourceResponse = WebResourceResponse("application/x-javascript", "utf-8", storageManager)
        return webResourceResponse
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These default to empty, so with no logged-in user, userId stays empty and no parameters
        // are appended.
        var userId: String? = ""
        var nickName: String? = ""
        var portrait: String? = ""
        val userVo = UserManager.getDefault().getUserVo()
        if (userVo != null) {
            userId = userVo.userId
            nickName = userVo.nickName
            portrait = userVo.portrait
        }
        arguments?.also {
            gameUrl = it.getString(KEY_URL)
            token = it.getString(KEY_TOKEN)
            gameMaker = it.getInt(KEY_GAME_MAKER)
            // Parameters are added in the order uid, token, user name and avatar, then language.
            // Example: "game.html", user 7 and token t give
            // "game.html?uid=7&token=t&nickname=…&avatar=…&lang=…".
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
                gameUrl = appendQueryPrefix(gameUrl)
                        .plus("$KEY_UID=${userId}&$KEY_TOKEN=${token}")
                        .plus(buildUserParams(nickName, portrait))
                        .plus("&$KEY_LANG=${LocalUtils.getLanguageCode()}")
            }

        }
    }


    override fun onDestroy() {
        // Bridge references are released before the fragment itself is torn down.
        jsInterface?.clearReferences()
        super.onDestroy()
    }
}
