/*
 * Holds a process-wide Application reference and serves resource lookups, dp/px conversion and
 * main-thread posting from it. init must run first. Until then, each resource getter returns its
 * fallback (0, white, an empty string or array, or a null drawable), and the post calls return
 * false. Conversions read the display density on every call instead of caching it.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

object AppUtils {
    private var application: Application? = null
    private var appFileName: String = ""
    private var mainHandler: Handler? = null

    fun init(app: Application, appFileName: String) {
        this.application = app
        this.appFileName = appFileName
        // The no-argument Handler binds to the Looper of the thread that calls init, so posted
        // work runs on that thread, and init needs a thread that has a Looper.
        mainHandler = Handler()
    }

    @get:JvmName("instanceValue")
    val instance: AppUtils get() = this

    fun getInstance(): AppUtils = this

    @get:JvmName("contextValue")
    val context: Context? get() = application

    fun dp2px(dp: Float): Int = dpToPxRounded(dp)

    fun toDp2px(dp: Float): Float = dpToPx(dp)

    fun toDp2pxRound(dp: Float): Int = dpToPxRounded(dp)

    fun getScreenWidth(): Int = getResources()?.displayMetrics?.widthPixels ?: 0

    /**
     * Falls back to 1 before init, whereas the conversion methods below fall back to a density of
     * 0.
     */
    fun getDensity(): Float = getResources()?.displayMetrics?.density ?: 1f

    fun getApplication(): Application? {
        return application
    }

    fun getContext(): Context? {
        return application
    }

    fun getResources(): Resources? {
        return getApplication()?.getResources()
    }

    fun getDimensionPixelSize(id: Int): Int {
        return getResources()?.getDimensionPixelSize(id)?:0
    }

    fun getColor(id: Int): Int {
        return getResources()?.getColor(id)?: Color.WHITE
    }

    fun getBoundedDrawable(id: Int) = getDrawable(id)

    /**
     * If either width or height is 0, the drawable's minimum size is used as its bounds instead.
     */
    fun getDrawable(id: Int, width: Int = 0, height: Int = 0): Drawable? {
        val dr = getResources()?.getDrawable(id)
        if (width == 0 || height == 0) dr?.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)
        else dr?.setBounds(0, 0, width, height)
        return dr
    }

    fun getString(id: Int): String {
        return getResources()?.getString(id)?:""
    }

    fun getFormattedString(id: Int, vararg formatArgs: Any?): String {
        return getResources()?.getString(id, *formatArgs)?:""
    }

    fun getIntArray(id: Int): IntArray {
        return getResources()?.getIntArray(id)?: IntArray(0)
    }

    fun getStringArray(id: Int): Array<String> {
        return getResources()?.getStringArray(id)?: emptyArray()
    }

    fun getAppFileName(): String {
        return appFileName
    }

    fun pxToDp(px: Float): Float {
        val dp = px / (getResources()?.getDisplayMetrics()?.density ?: 0f)
        return dp
    }

    /**
     * Adds 0.5 before truncating, so non-negative values round to nearest: 100px at density 3 is
     * 33.3, which gives 33.
     */
    fun pxToDpRounded(px: Float): Int {
        val dp = px / (getResources()?.getDisplayMetrics()?.density ?: 0f)
        return (dp + 0.5f).toInt()
    }

    fun dpToPx(dp: Float): Float {
        val px = dp * (getResources()?.getDisplayMetrics()?.density ?: 0f)
        return px
    }

    /**
     * Rounds the same way: 10dp at density 2.75 is 27.5, which gives 28. Before init the density
     * is 0, so the result is 0.
     */
    fun dpToPxRounded(dp: Float): Int {
        val px = dp * (getResources()?.getDisplayMetrics()?.density ?: 0f)
        return (px + 0.5f).toInt()
    }

    fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * Runs inline on the main thread. Otherwise it queues the runnable on mainHandler and returns
     * before it runs, and drops it if init has not run.
     */
    fun runOnUiThread(runnable: Runnable) {
        if (isMainThread()) runnable.run()
        else post(runnable)
    }

    /**
     * A null runnable is ignored.
     */
    fun removeCallbacks(runnable: Runnable?) {
        mainHandler?.removeCallbacks(runnable ?: return)
    }

    /**
     * Returns false without posting when the runnable is null or init has not run.
     */
    fun post(runnable: Runnable?): Boolean {
        return mainHandler?.post(runnable ?: return false)?:false
    }

    fun postDelayed(runnable: Runnable?, delayMillis: Long): Boolean {
        return mainHandler?.postDelayed(runnable ?: return false, delayMillis)?:false
    }
}
