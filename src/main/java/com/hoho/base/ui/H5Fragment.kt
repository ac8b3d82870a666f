/*
 * Shows a web page in a fragment and connects it to the host activity. onCreate reads the address,
 * token and progress flag from the arguments and adds token and language query parameters to the
 * address. initView configures the WebView with a JavaScript bridge, a chrome client for file
 * picking, and a view client that handles payment redirects, APK links, external payment schemes
 * and load errors. onActivityReady starts a simulated progress animation and loads the address. A
 * countdown from parseArguments later reloads that same address, and file-chooser callbacks are
 * kept in fields until onActivityResult or a permission denial completes them.
 */
package com.hoho.base.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.android.lib.utils.ThreadUtils
import com.android.lib.utils.UrlUtils
import com.common.core.utils.FileUtils
import com.jalvedex.R
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.other.DownloadHelper
import com.hoho.base.other.WebViewUtils
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.LocalUtils
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.NetworkAddressUtils
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.base.utils.WebViewKeyboardAdjuster
import app.log2.Logger
import androidx.annotation.Keep
import java.lang.ref.WeakReference
import java.util.regex.Pattern

/**
 * initView finishes the activity when url is empty, so the arguments must carry a non-empty "data"
 * string before the view is built.
 */
class H5Fragment : BaseFragment() {
    private var url: String? = null
    private var token: String? = null
    /**
     * Simulated percentage, not the WebView's real load progress; ProgressRunnable raises it by 3
     * and onPageFinished reads it to decide whether to hide the bar.
     */
    private var progress = 0
    private var jsBridge: JsInterface? = null
    private var jsBean: WebJsBeanWrapper? = null
    /**
     * Single-Uri callback stored by openFileChooserWithCapture and completed once in
     * onActivityResult under fileRequestCode.
     */
    private var fileUploadCallback: ValueCallback<Uri>? = null
    /**
     * Array callback stored by onShowFileChooser and completed by onActivityResult under
     * fileChooserRequestCode, or with null on permission denial or a failed launch.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    var webView: WebView? = null
    var progressBar: ProgressBar? = null
    /**
     * onCreate overwrites this with getBoolean("data_1"), which yields false when the key is
     * missing, hiding the bar and making the background transparent.
     */
    private var showProgress = true
    /**
     * Posts to the looper of the thread that constructs the fragment, which is where
     * ProgressRunnable runs.
     */
    private val handler = Handler()
    private val progressRunnable = ProgressRunnable(this)
    /**
     * The two request codes let onActivityResult tell the legacy single-file path from the
     * onShowFileChooser path.
     */
    private val fileRequestCode = 5173
    private val fileChooserRequestCode = 5174
    /**
     * Both onReceivedError overloads clear this on their first run, so later errors neither report
     * nor load a fallback page unless a caller sets it back to true.
     */
    var isErrorHandlingEnabled = true // 标志变量，表示是否启用错误处理逻辑

    companion object {
        /**
         * Arguments are read in onCreate under the keys "data" (address), "token" and "data_1"
         * (show progress).
         */
        fun newInstance(args: Bundle) = H5Fragment().apply {
            this.arguments = args
        }

        /**
         * Holds the fragment weakly so pending posts do not keep it alive. Starting from 0,
         * progress goes 3, 6, … 96 over 32 runs about 10 ms apart; the next run sees 96, sets the
         * bar to 100 and hides it.
         */
        class ProgressRunnable(fragment: H5Fragment) : Runnable {
            private val fragmentRef = WeakReference(fragment)

            override fun run() {
                // A collected fragment ends the chain because nothing is reposted.
                val fragment = fragmentRef.get() ?: return
                if (fragment.progress < 96) {
                    fragment.progress += 3
                    fragment.progressBar?.progress = fragment.progress
                    fragment.handler.postDelayed(fragment.progressRunnable, 10)
                } else {
                    fragment.progressBar?.progress = 100
                    fragment.progressBar?.visibility = View.GONE
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_h5
    }

    override fun parseArguments(params: Bundle?) {
        FlowCountDownUtil.start(
            300,
            {
            },
            {
                webView?.takeIf {
                    WebViewUtils.isWebViewReady(it)
                }?.let {
                    it.clearCache(true)
                    url?.let { url ->
                        loadUrl(
                            "$url&${
                                (0..10).random()
                            }"
                        )
                    }
                }
            }, lifecycleScope
        )
    }

    /**
     * 处理支付结果跳转
     * @param url 回调地址
     */
    fun handlePayResult(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // 1. 尝试从URL中提取respCode
        val respCode = extractRespCode(url)

        // 2. 有respCode时优先判断
        if (respCode != null) {
            if (respCode == "0000") {
                // 推送事件，业务自行处理
                LiveDataBus.getDefault().with("recharge_pay_success").postValue(true);

                activity?.finish()
            } else {
                activity?.finish()
            }
            return true
        }

        // 3. 无respCode时，根据URL关键字判断
        if (url.contains("www.pay-site.example/pay_success")) {
            LiveDataBus.getDefault().with("recharge_pay_success").postValue(true);
            activity?.finish()
            return true
        }

        if (url.contains("www.pay-site.example/pay_fail")) {
            activity?.finish()
            return true
        }

        return false
    }

    /**
     * 从URL中提取respCode参数
     * @param url 目标URL
     * @return respCode值，若未找到则返回null
     */
    private fun extractRespCode(url: String): String? {
        return try {
            // The lookbehind takes everything after the first "respCode=" up to the next "&" or
            // the end. An empty value such as "respCode=&" gives "", which is not null, so the
            // activity still finishes. "respCode=0000#top" gives "0000#top", which does not equal
            // "0000".
            val matcher = Pattern.compile("(?<=respCode=)[^&]*").matcher(url)
            if (matcher.find()) {
                matcher.group(0)
            } else {
                null // 未找到respCode
            }
        } catch (e: Exception) {
            null // 异常处理
        }
    }

    override fun initView() {
        if (TextUtils.isEmpty(url)) {
            activity?.finish()
            return
        }
        // The views exist only once the fragment's view is created, so this must run after
        // onCreateView.
        webView = view?.findViewById(R.id.webView)
        progressBar = view?.findViewById(R.id.progressBar)
        initWebView()
        // Assigned after initWebView, which sets only the chrome client, so this is the only view
        // client.
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                Logger.log("progress onPageFinished=" + progress)
                if (view != null) {
                    // Runs after every finished page, passing the AppUtils.isAgreed() result to
                    // the bridge.
                    jsBridge?.toggleVConsole(view, AppUtils.isAgreed())
                }

                // If the simulated progress has already finished, the bar is hidden now; otherwise
                // a still-running ProgressRunnable hides it when it reaches 96.
                if (progress >= 96) {
                    progressBar?.progress = 100
                    progressBar?.visibility = View.GONE
                } else {
                    progressBar?.visibility = if (showProgress) View.VISIBLE else View.GONE
                }
            }

            // Legacy overload. On API 23 and later, the framework's default for the request-based
            // overload calls this one for main-frame errors, so the super call there runs this
            // body first.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (isErrorHandlingEnabled) {
                    // 设置标志变量为 false，防止错误处理代码再次执行
                    isErrorHandlingEnabled = false

                    val isNetworkConnected = NetworkAddressUtils.isNetworkAvailable(this@H5Fragment.context)
                    val networkstate = "网络连接状态--->$isNetworkConnected"  // 代表有网络(WIFI或移动网络)
                    var ipaddress = ""
                    if (isNetworkConnected) {
                        if (NetworkAddressUtils.isMobileConnected(this@H5Fragment.context)) {
                            ipaddress = "移动网络--IP->${NetworkAddressUtils.getLocalInetAddress()}"
                        } else if (NetworkAddressUtils.isWifiConnected(this@H5Fragment.context)) {
                            ipaddress = "wifi网络--IP->${NetworkAddressUtils.getWifiIpAddress(this@H5Fragment.context)}"
                        } else {
                            ipaddress = ""
                        }
                    }
                    // 收集 WebView 错误信息
                    val secret = token.orEmpty()
                    // onCreate embeds the token in the query, so it is masked before the failing
                    // URL is reported.
                    val safeUrl = if (secret.isEmpty()) failingUrl else failingUrl?.replace(secret, "***")
                    LogReporter.getInstance().sendLog(
                        "WebView",
                        "errorCode=$errorCode:failingUrl=$safeUrl:网络连接状态=$networkstate:$ipaddress"
                    )
                    // Replaces the error page only for the privacy or service pages; other
                    // addresses stay on the WebView's error page.
                    loadPrivacyOrServicePage()
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                response: WebResourceResponse?
            ) {
                val httpErrorCode = response?.statusCode
                // Only 404 responses are reported. No fallback page is loaded for them.
                if (httpErrorCode != null && 404 == httpErrorCode) {
                    LogReporter.getInstance().sendLog(
                        "WebView",
                        "HttpErrorCode=$httpErrorCode:url=" + (request?.url ?: null) + '`'
                    )
                }
            }

            // Order matters: payment results are checked first (returning false lets the WebView
            // load that URL while the activity finishes), then APK links go to the download
            // helper. Other valid URLs are loaded manually in this view. Every remaining URL also
            // returns true, so it is not loaded.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Logger.logError("shouldOverrideUrlLoading: $url", this@H5Fragment.tag);
                if (handlePayResult(url)) return false
                if (url != null && url.endsWith(".apk") && UrlUtils.isValidUrl(url)) {
                    Logger.logError("拦截apk有效下载地址: $url", this@H5Fragment.tag);
                    DownloadHelper.getInstance().downloadOrInstall(context, null, url)
                    return true
                }
                if (url != null && UrlUtils.isValidUrl(url)) {
                    view?.loadUrl(url);
                    progressBar?.visibility = if (showProgress) View.VISIBLE else View.GONE
                    return true;
                }
                return true;
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // WebView calls this off the main thread, for every resource request, not just
                // navigations.
                val uri = request?.url ?: return super.shouldInterceptRequest(view, request)
                // A matching payment URI is opened by an external app with ACTION_VIEW. NEW_TASK
                // is set because the start comes from a WebView context rather than from an
                // activity. The method still returns the default result, so the WebView continues
                // its own request.
                if (isPaymentUrl(uri) || isTotokUrl(uri) || isBotimPaymentUrl(uri)) {
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        setData(uri)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    view!!.context.startActivity(intent)

                }
                return super.shouldInterceptRequest(view, request)
            }


            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // For main-frame errors, the super call above has already run the legacy overload
                // and cleared the flag, so this block runs only for errors that did not reach that
                // overload. In that case it loads the fallback page without reporting.
                if (isErrorHandlingEnabled) {
                    // 设置标志变量为 false，防止错误处理代码再次执行
                    isErrorHandlingEnabled = false
                    val ipaddress = if (NetworkAddressUtils.isNetworkAvailable(this@H5Fragment.context)) {
                        if (NetworkAddressUtils.isMobileConnected(this@H5Fragment.context)) {
                            "移动网络--IP->${NetworkAddressUtils.getLocalInetAddress()}"
                        } else if (NetworkAddressUtils.isWifiConnected(this@H5Fragment.context)) {
                            "wifi网络--IP->${NetworkAddressUtils.getWifiIpAddress(this@H5Fragment.context)}"
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    loadPrivacyOrServicePage()
                }
            }
        }
    }

    fun isBotimPaymentUrl(uri: Uri): Boolean {
        val scheme = uri.scheme
        val host = uri.host
        val path = uri.path

        return "https".equals(scheme, ignoreCase = true) &&
                "botim.me".equals(host, ignoreCase = true) &&
                "/botim/payby/open-iap-cashdesk".equals(path, ignoreCase = true)
    }

    // 判断是否是PayBy支付的URL
    fun isPaymentUrl(uri: Uri): Boolean {
        val scheme = uri.scheme
        val host = uri.host
        val path = uri.path

        return ("payby".equals(scheme, ignoreCase = true) &&
                "payment".equals(host, ignoreCase = true) &&
                "/open-iap-cashdesk".equals(path, ignoreCase = true)) ||
                ("https".equals(scheme, ignoreCase = true) &&
                        "app.payby.com".equals(host, ignoreCase = true) &&
                        "/open-iap-cashdesk".equals(path, ignoreCase = true))
    }

    fun isTotokUrl(uri: Uri): Boolean {
        val scheme = uri.scheme
        val host = uri.host
        val path = uri.path
        return "totok".equals(scheme, ignoreCase = true) &&
                "payby".equals(host, ignoreCase = true) && "/open-iap-cashdesk".equals(
            path,
            ignoreCase = true
        )
    }

    /**
     * Checks the original url, not the failing one. The two tests are independent, so a url
     * containing both names loads both, and the service page wins.
     */
    fun loadPrivacyOrServicePage() {
        // 使用本地的隐私协议页面
        if (url?.contains("private.html") == true) {
            webView?.loadUrl("file:///android_asset/html/ttk_private.html")
        }
        // 使用本地的服务协议页面
        if (url?.contains("service.html") == true) {
            val serviceurl = "file:///android_asset/html/ttk_service.html"
            if (serviceurl.isNotEmpty()) {
                webView?.loadUrl("file:///android_asset/html/ttk_service.html")
            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView?.apply {
            // LOAD_NO_CACHE fetches every resource from the network. Together with clearCache in
            // parseArguments, this keeps pages from being served stale.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.loadsImagesAutomatically = true//是否加载图片
            settings.loadWithOverviewMode = true//自适应屏幕
            settings.setSupportZoom(false)//是否可以缩放
            settings.builtInZoomControls = false//是否显示缩放按钮
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true//使用宽视口
            if (!showProgress) {
                webView?.setBackgroundColor(Color.TRANSPARENT)
            }
            jsBridge = JsInterface()
            // The bridge is added before any loadUrl, so pages loaded afterwards see it as
            // androidGuGuJsObj. It gets the activity only when the host is an H5Activity.
            webView?.addJavascriptInterface(jsBridge!!, "androidGuGuJsObj")
            val activity = activity
            if (activity is H5Activity) {
                jsBridge?.setActivity(activity)
            }

            // Appends a marker to the default user agent so pages can detect this app.
            webView?.settings?.userAgentString =
                "${webView?.settings?.userAgentString} GuGuAppAndroid"


            this.webChromeClient = object : WebChromeClient() {
                fun openFileChooserForUpload(uploadMsg: ValueCallback<Uri>) {
                    openFileChooserWithType(uploadMsg, "*/*")
                }

                fun openFileChooserWithType(
                    uploadMsg: ValueCallback<Uri>,
                    acceptType: String
                ) {
                    openFileChooserWithCapture(uploadMsg, acceptType, null)
                }

                fun openFileChooserWithCapture(
                    uploadMsg: ValueCallback<Uri>,
                    acceptType: String?,
                    capture: String?
                ) {
                    fileUploadCallback = uploadMsg
                    val i = Intent(Intent.ACTION_GET_CONTENT)
                    i.addCategory(Intent.CATEGORY_OPENABLE)
                    i.type = "*/*"
                    this@H5Fragment.activity?.startActivityForResult(
                        Intent.createChooser(i, "File Browser"),
                        fileRequestCode
                    )
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    (activity as? H5Activity)?.setTitleText(title)
                }

                // The callback is stored, and the chooser intent is launched only after photo
                // permissions are granted. If the launch throws before this method returns, result
                // becomes false and the callback is dropped unused. If it throws later, returned
                // is true, so the callback receives null and the page's chooser is released. A
                // denial toasts, hides the keyboard and sends null.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    var result = true
                    var returned = false
                    this@H5Fragment.fileChooserCallback = filePathCallback
                    val activity = this@H5Fragment.activity
                    if (activity != null) {
                        val onFunc: () -> Unit = {
                            val intent = fileChooserParams?.createIntent()
                            try {
                                this@H5Fragment.activity?.startActivityForResult(
                                    intent,
                                    fileChooserRequestCode
                                )
                            } catch (_: ActivityNotFoundException) {
                                if (returned) this@H5Fragment.fileChooserCallback?.onReceiveValue(null)
                                this@H5Fragment.fileChooserCallback = null
                                result = false
                            }
                        }
                        PermissionsUtil.requestPhotoPermissions(activity, onFunc) {
                            result = false
                            ToastUtils.showSafely("you reject these permissions")
                            FileUtils.hideKeyboard(activity)
                            fileChooserCallback?.onReceiveValue(null)
                            fileChooserCallback = null
                        }
                    }
                    // result is read before returned is set, so a grant callback arriving later
                    // sees returned as true.
                    return result.also { returned = true }
                }

            }
            // The keyboard adjuster is attached only when the starting address is a PayBy checkout
            // page.
            if (this@H5Fragment.url != null && isCheckoutUrl(this@H5Fragment.url!!) && activity != null) {
                WebViewKeyboardAdjuster.attach(webView!!)
            }
        }
    }

    private fun isCheckoutUrl(url: String): Boolean {
        return url.contains("https://checkout.payby.com")
    }

    /**
     * A null url is ignored. refresh also uses this to run a javascript: URL.
     */
    fun loadUrl(url: String?) {
        url?.let {
            webView?.loadUrl(it)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileRequestCode) {
            if (null == fileUploadCallback) {
                return
            }
            fileUploadCallback?.onReceiveValue(
                if (resultCode != Activity.RESULT_OK) {
                    null
                } else {
                    data?.data ?: null
                }
            )
            fileUploadCallback = null
        } else if (requestCode == fileChooserRequestCode) {
            fileChooserCallback?.apply {
                val result = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                onReceiveValue(result)
                fileChooserCallback = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            this@H5Fragment.url = getString("data")
            this@H5Fragment.token = getString("token")
            showProgress = getBoolean("data_1")
            val isTokenEmpty = TextUtils.isEmpty(token)
            if (url != null && !isTokenEmpty) {
                url = if (url?.contains("?") == true) {
                    "$url&token=$token&lang=${LocalUtils.getLanguageCode()}"
                } else {
                    "$url?token=$token&lang=${LocalUtils.getLanguageCode()}"
                }
            } else if (url != null) {
                url = if (url?.contains("?") == true) {
                    "$url&lang=${LocalUtils.getLanguageCode()}"
                } else {
                    "$url?lang=${LocalUtils.getLanguageCode()}"
                }
            }

        }
        // 日志中隐藏 token
        val secret = token.orEmpty()
        Logger.logError(
            if (secret.isEmpty()) url.toString() else url.toString().replace(secret, "***"),
            "H5-------->"
        )

    }

    /**
     * progress is not reset here. If a second call comes after the animation ended, the first run
     * sees 96 and hides the bar again, even though the next line shows it.
     */
    override fun onActivityReady() {
        handler.post(progressRunnable)
        progressBar?.visibility = if (showProgress) View.VISIBLE else View.GONE
        url?.let {
            webView?.loadUrl(it)
        }
    }

    /**
     * Steps back through WebView history and finishes the activity only when no history is left.
     * Nothing happens before the WebView exists.
     */
    fun goBack() {
        webView?.let {
            if (it.canGoBack()) {
                it.goBack()
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * Calls the page's window.refreshPage on the UI thread. If the page does not define that
     * function, the error stays inside the page.
     */
    fun refresh() {
        ThreadUtils.runOnUiThread {
            loadUrl("javascript:(function(){window.refreshPage ();})()")
        }
    }

    override fun onDestroy() {
        // Drops pending progress posts so the runnable does not touch views after destruction.
        handler.removeCallbacks(progressRunnable)
        super.onDestroy()
    }

    @Keep
    data class WebJsBeanWrapper(
        var type: Int = 0,
        var data: WebJsBeanVo? = null,
    ) {
        companion object {
            const val TEXT = 1
            const val SHARE = 2
        }
    }

    @Keep
    data class WebJsBeanVo(
        var pict: String? = "",
        var title: String? = "",
        var link: String? = "",
        var desc: String? = ""
    )
}
