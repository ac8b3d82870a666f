/*
 * Plays SVGA animations loaded through a shared SvgaLruCache, either from assets or from URLs that
 * ImageLoader resolves. Each loader wraps the decoded entity in an SVGADrawable, sets it on the
 * view and optionally starts it. Every load call stores the cache it was given, and attach and
 * detach then resume or pause that cache. The adapter URL loader tags the view with the resolved
 * URL, so a callback arriving after the view has been recycled is ignored.
 */
package com.hoho.anim.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import com.hoho.anim.utils.SvgaLruCache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import image.loader.ImageLoader

open class AppSvgaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    /**
     * Stays null until a load call runs, so attach and detach do nothing to any cache before then.
     */
    private var lruCache: SvgaLruCache? = null

    /**
     * True from onDetachedFromWindow until the next onAttachedToWindow, and read through
     * getDetached.
     */
    private var detached = false


    init {
        init()
    }

    fun getDetached(): Boolean{
        return detached
    }

    /**
     * 从 assets 加载
     */
    fun loadAsset(
        context: Context?,
        assetName: String,
        svgaLruCache: SvgaLruCache,
        isAutoStart: Boolean = true,
        failed: () -> Unit = {},
        success: ((SVGAVideoEntity) -> Unit)? = {}
    ) {
        // The cache is stored before the context check, so a call with a null context still links
        // pause and resume to this cache.
        lruCache = svgaLruCache
        if (context == null) return
        lruCache?.loadFromAsset(context, assetName, {
            val drawable = SVGADrawable(it)

            setImageDrawable(drawable)
            if (isAutoStart) {
                startAnimation()
            }
            success?.invoke(it)
        }, failed)
    }

    fun loadAssetForAdapter(
        context: Context?,
        assetName: String,
        svgaLruCache: SvgaLruCache,
        isAutoStart: Boolean = true,
        failed: () -> Unit = {}
    ) {
        lruCache = svgaLruCache
        if (context == null) return
        // Works like loadAsset but goes through the cache's adapter entry and has no success
        // callback.
        lruCache?.loadFromAssetForAdapter(context, assetName, {
            val drawable = SVGADrawable(it)

            setImageDrawable(drawable)
            if (isAutoStart) {
                startAnimation()
            }
        }, failed)
    }

    fun loadUrl(
        context: Context?,
        url: String,
        svgaLruCache: SvgaLruCache,
        isAutoStart: Boolean = true,
        failed: () -> Unit = {},
        success: ((SVGAVideoEntity) -> Unit)? = {}
    ) {
        lruCache = svgaLruCache
        if (context == null) return
        // A URL that ImageLoader cannot resolve ends the call without invoking failed.
        val fullUrl = ImageLoader.resolveUrl(url) ?: return
        Log.d("-------$fullUrl", "fullUrl")
        Log.d("image----", fullUrl)
        lruCache?.get(context, fullUrl, {
            val drawable = SVGADrawable(it)

            setImageDrawable(drawable)
            if (isAutoStart) {
                startAnimation()
            }
            success?.invoke(it)
        }, failed)
    }

    fun loadUrlInAdapter(
        context: Context?,
        url: String,
        svgaLruCache: SvgaLruCache,
        failed: () -> Unit = {}
    ) {
        lruCache = svgaLruCache
        val fullUrl = ImageLoader.resolveUrl(url)
        // The tag is set even when the resolved URL is null, so a recycled view still ignores
        // callbacks for its earlier URL.
        tag = fullUrl
        if (fullUrl != null) {
            Log.d("image----", fullUrl)
        }
        // A null context or an empty or unresolved URL hides the view with INVISIBLE, which keeps
        // its layout space, and does not invoke failed.
        if (context != null && !TextUtils.isEmpty(fullUrl)) {
            visibility = VISIBLE
            lruCache?.load(context, fullUrl!!, {
                /** tag 不一致说明 adapter 已复用该 View, 跳过 */
                if (tag == fullUrl) {
                    val drawable = SVGADrawable(it)
                    setImageDrawable(drawable)
                    // This loader has no isAutoStart option and always starts playback once the
                    // tag still matches.
                    startAnimation()
                }
            }, failed)
        } else {
            visibility = INVISIBLE
        }
    }

    /** The names the live lists call these by. */
    fun startPlay() = startAnimation()
    fun stopPlay() = stopAnimation()
    /**
     * Keeps loadUrl's defaults, so auto start is on and failed does nothing.
     */
    fun loadSvga(context: Context?, url: String, cache: SvgaLruCache, success: (SVGAVideoEntity) -> Unit) = loadUrl(context, url, cache, success = success)
    fun playAnimation(context: Context?, url: String, cache: SvgaLruCache, success: (SVGAVideoEntity) -> Unit) = loadSvga(context, url, cache, success)

    private fun init() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lruCache?.resume()
        detached = false
    }

    override fun onDetachedFromWindow() {
        // The flag is set and the cache paused before the base detach runs, while on attach the
        // base runs first.
        detached = true
        lruCache?.pause()
        super.onDetachedFromWindow()
    }

    /**
     * Gives empty bodies for every SVGACallback event, so subclasses override only the events they
     * need.
     */
    open class SvgaCallbackAdapter : SVGACallback {
        override fun onPause() {}
        override fun onRepeat() {}
        override fun onFinished() {}
        override fun onStep(frame: Int, percentage: Double) {}
    }
}
