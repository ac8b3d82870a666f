/*
 * Application base class that keeps its own stack of live activities, builds the shared request
 * headers and configures the network engine, image loader and upload settings from the current app
 * config, and refreshes the login token when the IM signature expires. onCreate sets things up in
 * a fixed order: activity tracking and MMKV first, the native library before network setup needs
 * its password, and the main-process-only services last before onAppReady. appConfig is shared by
 * the image loader, the upload settings, the hostname check and the feature flags. The companion
 * object exposes the instance, which is set in attachBaseContext, through many aliases.
 */
package com.hoho.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.CurrencyUtils
import com.android.lib.utils.FileUtils
import com.android.lib.utils.RomUtils
import com.android.lib.utils.ScreenUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hoho.base.db.AppDatabase
import com.hoho.base.db.RegisterDao
import com.hoho.base.ext.logDebug
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.RegisterVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.ActivityLifecycleCallbacksAdapter
import com.hoho.base.other.HeadInterceptor
import com.hoho.base.other.ResultVo
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.DeviceUtils
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.LocalUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.TimeUtils
import com.hoho.lib.upload.api.UploadConfig
import com.hoho.net.NetEngine
import com.hoho.yy.im.ImSdk
import com.jalvedex.widget.RefreshHead
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.opensource.svgaplayer.SVGAParser
import com.tencent.mmkv.MMKV
import app.image.ImageRequest
import live.room.events.LiveRoomListener
import image.loader.ImageLoader
import app.log2.Logger
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import gift2.GiftPanelProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Subclasses supply onAppReady and onAppStop and may override onAppInit and onTokenInvalid;
 * attachBaseContext stores the instance that every companion accessor returns.
 */
abstract class BaseApp : Application() {

    /**
     * SupervisorJob means one failed child coroutine, such as a token refresh, does not cancel the
     * rest of the scope.
     */
    private val appScope = CoroutineScope(SupervisorJob())
    /**
     * Cancelled and emptied by cancelAllJobs; handed out as the live list by getRunningJobs.
     */
    private val runningJobs = ArrayList<Job>()
    /**
     * Kept in creation order by the lifecycle callbacks registered in onCreate, so the last
     * element is the newest activity still alive.
     */
    private val activities = ArrayList<Activity>()
    /**
     * Filled once by buildCommonHeaders and then shared, as the same map, by every HeadInterceptor
     * built here.
     */
    private var commonHeaders: HashMap<String, String>? = null

    /**
     * The getter is renamed on the JVM because the property's default getter would clash with the
     * explicit getAppConfig() function below; the same applies to themePath.
     */
    @get:JvmName("appConfigValue")
    var appConfig: AppConfigVo? = null
        private set
    @get:JvmName("themePathValue")
    var themePath: String? = null
        private set
    /**
     * Gates onUserImSigExpired so only one refresh runs at a time; volatile because coroutine and
     * IM callbacks set it back to true from other threads.
     */
    @Volatile
    private var canHandleImSigExpired = true

    /**
     * 更新AppConfig,同时更新图片加载配置
     */
    fun updateAppConfig(appConfig: AppConfigVo?) {
        // Stored first, because the hostname check and hasMagicPresentCombo read the field rather
        // than the argument.
        this.appConfig = appConfig
        configureImage(appConfig)

        // 更新图片上传配置
        initUpload(appConfig)
    }

    /**
     * A null config gives a null URL prefix; the same drawable serves as both placeholder and
     * error image.
     */
    fun configureImage(appConfig: AppConfigVo?) {
        ImageLoader.setConfig(
            ImageRequest.ImageRequestBuilder()
                .withPlaceholderRes(R.drawable.img_placeholder)
                .withErrorRes(R.drawable.img_placeholder)
                .withUrl(appConfig?.pathPrefix)
                .build()
        ).setDebug(false)
    }

    open fun onAppInit() {}

    abstract fun onAppReady(at: String)

    abstract fun onAppStop()

    open fun onTokenInvalid() {}

    /**
     * Implemented in the native library loaded in onCreate, so it can only be called after
     * System.loadLibrary has run.
     */
    external fun sslPasswordFromJNI(): String?

    private fun buildCommonHeaders(ch: String): HashMap<String, String> {
        if (commonHeaders == null) {
            commonHeaders = HashMap()
        }
        val headers = commonHeaders!!
        // initNetwork adds "tm" after this returns, so even a map with no other entries is never
        // empty again after the first call.
        if (headers.isNotEmpty()) return headers

        headers["at"] = "Android"
        headers["bi"] = android.os.Build.BRAND
        headers["ch"] = ch
        headers["ct"] = DeviceUtils.getCountry2()
        headers["cu"] = CurrencyUtils.getCurrency()
        headers["mo"] = android.os.Build.MODEL
        headers["os"] = Build.VERSION.SDK_INT.toString()
        headers["ro"] = Build.VERSION.RELEASE
        val romInfo = RomUtils.getRomInfo()
        headers["rn"] = romInfo.name ?: ""
        headers["rv"] = romInfo.version ?: ""
        // Written as width*height, for example "1080*2400".
        headers["ss"] =
            ScreenUtils.getScreenWidth().toString() + "*" + ScreenUtils.getScreenHeight().toString()
        headers["vc"] = AppUtils.getAppVersionCode().toString()
        headers["vn"] = AppUtils.getVersionName(applicationContext)
        headers["device-language"] = LocalUtils.getCurrentLanguage() ?: ""
        headers["time-zone"] = TimeUtils.getTimeZone() ?: ""
        headers["time-zone-status"] = TimeUtils.getTimeZoneStatus(applicationContext).toString()
        return headers
    }

    /**
     * Each job is cancelled before the list is emptied, so a cleared job is not left running.
     */
    fun cancelAllJobs() {
        for (job in runningJobs) {
            job.cancel()
        }
        runningJobs.clear()
    }

    /**
     * Each read opens a new stream on the asset, so the two reads in initNetwork pass two separate
     * streams.
     */
    private val openClientP12: InputStream?
        get() {
            return resources?.assets?.open("client.p12")
        }

    /**
     * Returns the panel of the top activity only when that activity implements GiftPanelProvider;
     * otherwise, or with no activities, it returns null.
     */
    fun getCurrentPresenter(): LiveRoomListener? {
        if (getTopActivity() != null) {
            val activity = getTopActivity()
            if (activity != null && activity is GiftPanelProvider) {
                return (activity as GiftPanelProvider).getPanel()
            }
        }
        return null
    }

    fun getTopActivity(): Activity? {
        return try {
            // Any exception while reading the list yields null instead of propagating.
            if (activities.size > 0) {
                activities[activities.size - 1]
            } else null
        } catch (e: Exception) {
            null
        }
    }

    @get:JvmName("topActivityValue")
    val topActivity: Activity? get() = getTopActivity()

    fun currentActivity(): Activity? = getTopActivity()

    fun isLoginPageShowing(): Boolean = isLoginActivityOnTop()

    @get:JvmName("currentPresenterValue")
    val currentPresenter: LiveRoomListener? get() = getCurrentPresenter()

    /**
     * index 1 is the top activity, 2 the one below it, and so on; index 0, negative values and
     * values not below the list size give null. With three activities, index 2 returns
     * activities[1].
     */
    fun getActivityFromTop(index: Int): Activity? {
        return if (activities.size > index && index > 0) {
            activities[activities.size - index]
        } else null
    }

    /**
     * The channel passed here becomes the "ch" header, and "tm" is set to the time this call runs.
     */
    private fun initNetwork(at: String) {
        buildCommonHeaders(at)
        commonHeaders?.put("tm", System.currentTimeMillis().toString())
        // 100L * 1024 * 1024 is 104,857,600 bytes of response cache in the .netCache folder under
        // cacheDir.
        val okHttpCache = Cache(File(cacheDir, ".netCache"), 100L * 1024 * 1024)
        NetEngine.getInstance()
            .init(applicationContext, false, okHttpCache)
            .setBaseUrl(apiHost)
            .setUseBackupDns(AppUtils.isAlwaysEnabled())
            .setTimeouts(0, 0, 0)
            .addInterceptor(HeadInterceptor(commonHeaders))
            .addInterceptor(AppToken(appScope, HeadInterceptor(commonHeaders)))
            .setHostnameVerifier { s, session ->
                // 只接受配置的资源域名和接口域名
                var b: Boolean
                // If no config has been set yet, the stored local config is loaded into the field,
                // so later checks reuse it.
                if (appConfig == null) {
                    appConfig = AppConfigVo.CREATOR.getLocalAppConfig()
                }
                // A host passes when it equals the host of the config's pathPrefix or of apiHost,
                // and then must also pass the platform's default verifier; any other host is
                // rejected.
                b = if (appConfig != null) URL(appConfig!!.pathPrefix).host == s else false
                if (!b) {
                    b = URL(apiHost).host == s
                }
                b && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, session)
            }
        // Client certificates are set only when AppUtils.isAlwaysEnabled() is true, the same
        // condition that turns on the backup DNS above.
        if (AppUtils.isAlwaysEnabled()) {
            NetEngine.getInstance()
                .setCertificates(openClientP12, sslPasswordFromJNI(), openClientP12!!)
        }
    }

    private fun initUpload(appConfig: AppConfigVo?) {
        UploadConfig.getInstance()
            .setContext(applicationContext)
            .setApiUrl(appConfig?.pathPrefix)
            .setBucket(appConfig?.bucketName)
            .setEndpoint(appConfig?.endpoint)
            .setDebug(false)
    }

    /**
     * False whenever no config has been set.
     */
    fun hasMagicPresentCombo(): Boolean {
        return appConfig != null && appConfig!!.magicPresentCombo
    }

    /**
     * 结束所有Activity并清空列表
     */
    fun finishActivities() {
        // Activities removed later by onActivityDestroyed are already gone from the cleared list,
        // so that remove does nothing.
        for (activity in activities) activity.finish()
        activities.clear()
    }

    /**
     * Returns the live internal list rather than a copy, as does activityStackView.
     */
    val activityList: List<Activity>
        get() = activities

    /**
     * 登录页是否在最顶部
     */
    @Synchronized
    fun isLoginActivityOnTop(): Boolean {
        // The check goes by the top activity's simple class name containing "Login", so any class
        // whose name contains that word counts.
        getTopActivity()?.let {
            val simpleName = it::class.java.simpleName
            return simpleName.contains("Login")
        }
        return false
    }

    /**
     * True only when not in anchor mode, bizType is 1 and a config is present with imUserToUser
     * off; a null config gives false.
     */
    fun needsImUserToUser(bizType: Int): Boolean {
        if (!AppUtils.isAnchorMode()) {
            if (1 == bizType) {
                if (appConfig != null && !appConfig!!.imUserToUser) {
                    return true
                }
            }
        }
        return false
    }

    fun getAppConfig(): AppConfigVo? {
        return appConfig
    }

    fun getThemePath(): String? {
        return themePath
    }

    /**
     * Built on first use from the holder's application, so the database opens only when a
     * refreshed user is first stored.
     */
    private val registerVoDao: RegisterDao by lazy {
        AppDatabase.getInstance(
            AppContextHolder.getApplication()
        )
            .getRegisterDao()
    }

    /**
     * IM签名过期时刷新token并重新登录IM
     */
    @Synchronized
    fun onUserImSigExpired() {
        // A call arriving while a refresh is in progress is dropped, not queued.
        if (!canHandleImSigExpired) return
        canHandleImSigExpired = false
        // Exceptions that escape the block, such as a failed network call inside onRefreshToken,
        // are logged here and reopen the gate.
        appScope.launch(CoroutineExceptionHandler { _, exception ->
            logDebug(
                this@BaseApp,
                "$TAG-coroutineScope协成错误-->${exception.message}",
                "IMLogin",
                true
            )
            canHandleImSigExpired = true
        }) {
            val refreshToken =
                UserManager.getDefault().registerVo?.refreshToken ?: ""
            // A missing refresh token is sent as an empty string.
            val resultJson = onRefreshToken(refreshToken)
            if (resultJson == null) {
                return@launch
            }
            try {
                val result2Vo = GsonUtils.get()
                    .fromJson<ResultVo<RegisterVo>>(
                        resultJson,
                        object : TypeToken<ResultVo<RegisterVo>>() {}.type
                    )
                // For any failed result the gate is reopened; only code 503002 also calls
                // onTokenInvalid.
                if (!result2Vo.isSuccess) {
                    val code = result2Vo.code
                    if (code != null && code == 503002) {
                        logDebug(
                            this,
                            "$TAG-ERROR_503002--失效需求重新登录",
                            "IMLogin",
                            true
                        )
                        onTokenInvalid()
                    }
                    canHandleImSigExpired = true
                    return@launch
                }
                // A success with no data reopens the gate and stops without changing the login
                // state.
                val registerVo = result2Vo.data ?: run {
                    canHandleImSigExpired = true
                    return@launch
                }
                // The new login is saved in memory and in the database before the IM login, so
                // both hold the new signature even if that login fails.
                UserManager.getDefault().setLoginSuccess(registerVo)
                registerVoDao.insertUser(registerVo)
                // Both the success and the failure callback reopen the gate, so the gate stays
                // closed until the IM SDK answers.
                ImSdk.register(
                    registerVo.userId,
                    registerVo.userSig,
                    {
                        canHandleImSigExpired = true
                    }) { code, _ ->
                    canHandleImSigExpired = true
                    logDebug(
                        this,
                        "$TAG-IM登录失败--code-->$code",
                        "IMLogin",
                        true
                    )
                }
            } catch (e: Exception) {
                logDebug(
                    this,
                    "$TAG-onRefreshToken解析失败-->${e.message}",
                    "IMLogin",
                    true
                )
                canHandleImSigExpired = true
            }
        }
    }

    /**
     * Runs on the IO dispatcher and returns the raw response body, or null when the response has
     * no body, leaving parsing to the caller.
     */
    suspend fun onRefreshToken(refreshToken: String): String? {
        return withContext(Dispatchers.IO) {
            // The body is the JSON object {"refreshToken": value}, sent with AppToken's JSON media
            // type.
            val requestBody: RequestBody = JsonObject().apply {
                this.addProperty("refreshToken", refreshToken)
            }
                .toString().toRequestBody(AppToken.jsonMediaType)
            val request: Request = Request.Builder()
                .url("$apiHost/api-app/account/refresh_token")
                .post(requestBody)
                .build()
            // A separate client with only the shared headers, so this request does not pass
            // through the AppToken interceptor or the engine's other settings.
            val newCall = OkHttpClient.Builder()
                .addInterceptor(
                    HeadInterceptor(
                        commonHeaders
                    )
                )
                .build()
                .newCall(request)
            val response = newCall.execute()
            response.body?.string()
        }
    }

    fun setCanHandleImSigExpired(canHandleImSigExpired: Boolean) {
        this.canHandleImSigExpired = canHandleImSigExpired
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Stored here, before onCreate, so companion accessors work from the earliest point at
        // which the Application has a context.
        app = this
    }

    /**
     * The thread policy applies to the calling thread and kills the process on network use there;
     * the VM policy only logs unclosed closeable objects.
     */
    fun setStrictMode() {
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().detectNetwork()
                .penaltyLog()
                .penaltyDialog()
                .penaltyDeath()
                .build()
        )
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder().detectLeakedClosableObjects().penaltyLog().build()
        )
    }

    fun getRunningJobs(): ArrayList<Job> {
        return runningJobs
    }

    fun getActivityStack(): ArrayList<Activity> {
        return activities
    }

    fun getAppScope(): CoroutineScope {
        return appScope
    }

    val activityStackView: ArrayList<Activity>
        get() = activities

    fun getCanHandleImSigExpired(): Boolean {
        return canHandleImSigExpired
    }

    private fun initArouter() {
        ARouter.init(this)
    }

    /**
     * MMKV.initialize must run before any MMKV storage is used, so this is the first setup step
     * after activity tracking.
     */
    private fun initMmkv() {
        var result = MMKV.initialize(this)
        Logger.logInfo("MMKV init : $result")
        MmkvStore.put("Anchor_Mode", AppUtils.isAnchorMode())
    }

    override fun onCreate() {
        super.onCreate()
        // Registered first so that activities created during the remaining setup are also tracked.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) { activities.add(activity) }
            override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
        })
        initMmkv()
        val isAnchor = AppUtils.isAnchorMode()
        // The AppContextHolder value is chosen by anchor mode, while the network headers and
        // onAppReady receive the channel from getChannel.
        val at = if (isAnchor) "papa" else "tuktik"
        AppContextHolder.init(this, at)
        val ch = AppUtils.getChannel()
        if (UserManager.getDefault().isLogin) {
            logDebug(this, "---------->登录过丫")
        }
        onAppInit()
        // Every pull-to-refresh list's header and footer (a refresh or load more ends only through them)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshHead(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // Must come before initNetwork, which may call sslPasswordFromJNI.
        System.loadLibrary("clinetsignature")
        // Network, router, upload context, SVGA parser and onAppReady are set up only in the main
        // process; the logger setting and theme path apply in every process.
        if (AppUtils.isMainProcess(this)) {
            initNetwork(ch)
            initArouter()
            UploadConfig.getInstance().setContext(applicationContext)
            SVGAParser.shareParser().init(this)
            onAppReady(ch)
        }
        Logger.setDebugEnabled(false)
        initThemePath()
    }

    private fun initThemePath() {
        try {
            val themeDir = FileUtils.getExternalFilesDir2("theme")
            // Falls back to the root of external storage when getExternalFilesDir2 returns null;
            // if an exception is thrown, themePath keeps its previous value.
            themePath = if (themeDir == null) {
                Environment.getExternalStorageDirectory().path
            } else {
                themeDir.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val TAG = "BaseApp"

        private var app: BaseApp? = null

        /** The API server: the setting "app.api.host" where one is given (the start and the tests point it at the stand-in server). */
        val apiHost: String
            get() = System.getProperty("app.api.host") ?: "https://api.service.example"

        /**
         * Throws a NullPointerException if read before attachBaseContext; instanceOrNull returns
         * null in that case instead.
         */
        val instance: BaseApp
            get() = app!!

        val instanceOrNull: BaseApp?
            get() = app

        val appContext: Context
            get() = app!!.applicationContext

        fun requireInstance(): BaseApp = instance
        /**
         * The JVM name avoids a clash with the getter of the instance property; getAppContextFun
         * does the same for appContext.
         */
        @JvmName("getInstanceFun")
        fun getInstance(): BaseApp = instance
        fun instance(): BaseApp = instance
        fun getApp(): BaseApp = instance
        fun get(): BaseApp = instance
        val application: BaseApp get() = instance
        @JvmName("getAppContextFun")
        fun getAppContext(): Context = appContext
        val context: Context get() = appContext
        val ctx: Context get() = appContext
    }
}
