/*
 * Loads SVGA animations into this image view from assets or URLs through a shared SvgaLruCache,
 * wrapping each decoded entity in an SVGADrawable and starting playback. Each load call stores the
 * cache it was given, and the attach and detach callbacks later resume or pause that cache. The
 * adapter URL variant stamps the view's tag with the resolved URL, so a callback from an earlier
 * load on a reused view can tell it is out of date and do nothing.
 */
package com.hoho.anim.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.hoho.anim.utils.SvgaLruCache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import image.loader.ImageLoader

open class AppSvgaImageViewV2 : SVGAImageView {
    /**
     * Set to true on detach and back to false on attach; isDetached exposes it to callers.
     */
    private var detached = false
    /**
     * Holds the cache from the most recent load call, so window attach and detach can resume or
     * pause it; it is replaced even when the load then returns early for a null context.
     */
    private var cache: SvgaLruCache? = null

    val isDetached: Boolean
        get() {
            return detached
        }

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
    }

    /**
     * No-op SVGACallback, so a subclass overrides only the events it needs.
     */
    open class SimpleCallback : SVGACallback {
        override fun onPause() {
        }

        override fun onRepeat() {
        }

        override fun onFinished() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }
    }

    /**
     * 从asset加载
     */
    fun loadAsset(
        context: Context?,
        assetName: String,
        svgaLruCache: SvgaLruCache,
        isAutoStart: Boolean = true,
        failed: () -> Unit = {},
    ) {
        this.cache = svgaLruCache
        // Runs once the cache delivers a decoded entity: it shows the entity as a new drawable and
        // plays it only if auto start was requested.
        val action: (SVGAVideoEntity) -> Unit = {
            val dr = SVGADrawable(it)
            imageDrawable = dr
            if (isAutoStart) {
                startAnimation()
            }
        }

        if (context == null) return
        // The non-null assertion holds because the field was assigned from a non-null parameter a
        // few lines above.
        this.cache!!.loadFromAsset(context, assetName, action, failed)
    }

    fun loadAssetForAdapter(
        context: Context?,
        assetName: String,
        svgaLruCache: SvgaLruCache,
        isAutoStart: Boolean = true,
        failed: () -> Unit = {},
    ) {
        this.cache = svgaLruCache
        val action: (SVGAVideoEntity) -> Unit = {
            val dr = SVGADrawable(it)
            imageDrawable = dr
            if (isAutoStart) {
                startAnimation()
            }
        }

        if (context == null) return
        this.cache!!.loadFromAssetForAdapter(context, assetName, action, failed)
    }

    fun loadUrl(
        context: Context?,
        url: String,
        svgaLruCache: SvgaLruCache,
        isAutoStart: Boolean = true,
        failed: () -> Unit = {},
    ) {
        this.cache = svgaLruCache
        val action: (SVGAVideoEntity) -> Unit = {
            val dr = SVGADrawable(it)
            imageDrawable = dr
            if (isAutoStart) {
                startAnimation()
            }
        }

        if (context == null) return
        // A URL that ImageLoader cannot resolve ends the call silently, and failed is not invoked.
        val u = ImageLoader.resolveUrl(url) ?: return

        this.cache?.get(context, u, action, failed)
    }

    /**
     * 从指定路径加载svga
     */
    fun loadUrlInAdapter(
        context: Context?,
        url: String,
        svgaLruCache: SvgaLruCache,
        failed: () -> Unit = {},
    ) {
        this.cache = svgaLruCache
        val fullUrl = ImageLoader.resolveUrl(url)
        // The tag is set before the context and empty checks, so even a hidden view drops any
        // pending result for its previous URL.
        tag = fullUrl

        // INVISIBLE keeps the item's space in a list row while showing nothing.
        if (context == null || TextUtils.isEmpty(fullUrl)) {
            visibility = View.INVISIBLE
            return
        }

        visibility = View.VISIBLE
        // Unlike the other loaders, this one has no auto start flag; a current result always
        // starts playing.
        this.cache?.load(context, fullUrl!!, {
            // 复用时忽略过期的结果
            if (tag == fullUrl) {
                val dr = SVGADrawable(it)
                imageDrawable = dr
                startAnimation()
            }
        }, failed)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cache?.resume()
        detached = false
        // Playback restarts whenever the view returns to a window, for example when a recycled row
        // scrolls back in.
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        detached = true
        cache?.pause()
        // Set before the superclass detach handling runs, so the library does not clear the
        // drawable on detach and the attach handler can restart it.
        clearsAfterDetached = false
        super.onDetachedFromWindow()
    }
}
