package com.hoho.base.utils

import analytics.AnalyticsTracker
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import com.bumptech.glide.Glide
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.BaseApp
import com.hoho.base.ext.isServerTimeAfter
import com.hoho.base.ext.toAbsoluteUrl
import com.hoho.base.model.UserManager
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * App-wide helpers: flavour gates, app/process info, analytics events, frame loading.
 * Density and resource helpers live in app.core.AppUtils; analytics in AnalyticsTracker.
 */
object AppUtils {
    /** Brand flavour switch (true = the "Tuktak" brand, false = "Papaya"); this build is Papaya. */
    private const val ALWAYS_ENABLED_FLAVOUR = false

    /**
     * The anchor app: the same code under the package com.jalvedex.anchor (the rule of AppUtil2.isNotAnchorApp);
     * BaseApp stores it under "Anchor_Mode", which other parts read.
     */
    fun isAnchorMode(): Boolean = BaseApp.instanceOrNull?.packageName == "com.jalvedex.anchor"

    @get:JvmName("isAnchorModeValue")
    val isAnchorMode: Boolean
        get() = isAnchorMode()

    fun isAnchor(): Boolean = isAnchorMode()

    /** Incoming calls and similar anchor-side flows stay off in the audience (user) app. */
    val isAudienceMode: Boolean
        get() = !isAnchorMode()

    /** True when a user's anchor flag equals the current app mode (anchor app: anchors; user app: users). */
    fun matchesAnchorMode(isAnchor: Boolean?): Boolean = (isAnchor == true) == isAnchorMode()

    fun isAlwaysEnabled(): Boolean = ALWAYS_ENABLED_FLAVOUR

    @get:JvmName("isAlwaysEnabledValue")
    val isAlwaysEnabled: Boolean
        get() = isAlwaysEnabled()

    /** The live-push session flag (AppMode "is_live"). */
    fun isModeEnabled(): Boolean = AppMode.isLive()

    fun setModeEnabled(enabled: Boolean) = AppMode.setLive(enabled)

    /** Debug console (vConsole) choice made through ClickUtils.requestDebugMode. */
    fun isAgreed(): Boolean = MmkvStore.getBoolean("showVConsole", false)

    fun setAgreed(agreed: Boolean) = MmkvStore.putBoolean("showVConsole", agreed)

    fun notLogin(): Boolean = !UserManager.getDefault().isLogin

    /** A special (lucky) user number counts while it is set and the server time has not passed its expiry. */
    fun isUserIdMissing(specialUserNo: String?, expireTime: Any?): Boolean {
        if (specialUserNo.isNullOrEmpty()) return false
        val expire = when (expireTime) {
            is Number -> expireTime.toLong()
            is String -> expireTime.toLongOrNull()
            else -> null
        }
        return !expire.isServerTimeAfter()
    }

    fun isSpecialUserNoValid(specialUserNo: String?, expireTime: Any?): Boolean =
        isUserIdMissing(specialUserNo, expireTime)

    /** Distribution channel id, from the manifest meta-data "CHANNEL". */
    fun getChannel(): String {
        val context = AppContextHolder.context
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("CHANNEL")?.toString() ?: ""
    }

    @get:JvmName("channelValue")
    val channel: String
        get() = getChannel()

    fun getAppVersionCode(): Long {
        val context = AppContextHolder.context
        return PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    }

    @get:JvmName("appVersionCodeValue")
    val appVersionCode: Long
        get() = getAppVersionCode()

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getAppLabel(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    fun isMainProcess(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName == context.packageName
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Live/camera permissions, as PermissionsUtil.getAliLivePermissions. */
    fun getMediaPermissions(): List<String> = PermissionsUtil.getAliLivePermissions()

    fun getStoragePermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(android.Manifest.permission.READ_MEDIA_IMAGES)
        else listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun copyToClipboard(context: Context, text: String?) {
        val clipBoard = context.getSystemService(Context.CLIPBOARD_SERVICE)
        if (clipBoard is ClipboardManager) clipBoard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    fun copyToClipBoard(context: Context, text: String?) = copyToClipboard(context, text)

    fun getPrivacyPolicyUrl(): String = "https://www.site.example/private.html"

    fun getServiceUrl(): String = "https://www.site.example/service.html"

    fun getAgentUrl(): String = "https://www.service.example/h5/agent"

    fun getGradeUrl(): String = "https://www.service.example/h5/grade"

    fun dpToPx(dp: Int): Int = app.core.AppUtils.dpToPxRounded(dp.toFloat())

    /** Analytics: an event without parameters (AnalyticsTracker.logEvent). */
    fun removeCachedBundle(event: String) = AnalyticsTracker.instance.logEvent(event)

    /** Analytics: an event with parameters. */
    fun saveBundle(event: String, bundle: Bundle) = AnalyticsTracker.instance.logEventWithBundle(event, bundle)

    fun trackEvent(event: String) = removeCachedBundle(event)
    fun logEvent(event: String) = removeCachedBundle(event)
    fun onEvent(event: String) = removeCachedBundle(event)
    fun track(event: String) = removeCachedBundle(event)
    fun saveEvent(event: String) = removeCachedBundle(event)
    fun logClickEvent(event: String) = removeCachedBundle(event)
    fun trackFeedbackPoint(event: String) = removeCachedBundle(event)
    fun navigateWithUserId(event: String) = removeCachedBundle(event)
    fun onClickEvent(event: String) = removeCachedBundle(event)
    fun logEventWithBundle(event: String, bundle: Bundle) = saveBundle(event, bundle)

    /**
     * Loads an avatar frame: ".svga" urls play in an SVGAImageView through the cache (forAdapter
     * uses the load that ignores the cache's pause state), any other url loads as an image.
     */
    fun loadMedia(url: String?, view: ImageView, cache: SvgaLruCache, forAdapter: Boolean = false) {
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(null)
            return
        }
        val fullUrl = url.toAbsoluteUrl()
        if (view is SVGAImageView && fullUrl.endsWith(".svga")) {
            val show: (SVGAVideoEntity) -> Unit = {
                view.setVideoItem(it)
                view.startAnimation()
            }
            if (forAdapter) cache.load(view.context, fullUrl, show) else cache.get(view.context, fullUrl, show)
        } else {
            Glide.with(view).load(fullUrl).into(view)
        }
    }

    fun loadSvga(url: String?, view: ImageView, cache: SvgaLruCache, forAdapter: Boolean = false) =
        loadMedia(url, view, cache, forAdapter)

    fun loadFrameSvga(url: String?, view: ImageView, cache: SvgaLruCache) = loadMedia(url, view, cache)

    fun loadMedia(vararg noPositional: Unit, source: String?, view: ImageView, svgaCache: SvgaLruCache, loop: Boolean) = loadMedia(source, view, svgaCache, loop)
    fun loadMediaWithDefaults(url: String?, view: ImageView, cache: SvgaLruCache) = loadMedia(url, view, cache)

    fun loadMediaDefaults(url: String?, target: ImageView, svgaCache: SvgaLruCache) = loadMedia(url, target, svgaCache)

    /** The status label of a home card: its text and badge colour, corners in px. */
    fun applyOnlineStatus(status: Int?, view: android.widget.TextView, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) {
        view.setText(when (status) { 1 -> com.jalvedex.R.string.online; 3 -> com.jalvedex.R.string.busy; else -> com.jalvedex.R.string.offline })
        applyStatusBadge(status, view, topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
    }

    /** Paints [view] as the online-status badge: the UserAvatarStatus colours, with the four corner radii given. */
    fun applyStatusBadge(status: Int?, view: android.view.View, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        val color = when (status) { 1 -> "#27CE70"; 3 -> "#FA7E5F"; else -> "#999999" }
        view.background = com.android.lib.utils.ShapeUtils.createShapeWithRadii(android.graphics.Color.parseColor(color), 0, topLeft, topRight, bottomRight, bottomLeft)
    }
}
