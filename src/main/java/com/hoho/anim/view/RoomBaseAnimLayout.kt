/*
 * Hosts animated gift views: it loads static images, plays SVGA animations from an LRU cache into
 * pooled AppSvgaImageView instances, and places views centred on a given point. loadSvga fetches
 * the entity through the cache, sets a drawable, starts playback and, when playback finishes,
 * calls the caller's end action and can remove the view and return it to the pool. A detached flag
 * and the Activity's destroyed state are checked before views are added or removed and before
 * playback callbacks run. Detaching from the window pauses the cache and clears the pool.
 */
package com.hoho.anim.view

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.hoho.anim.R
import com.hoho.anim.utils.ObjectPool
import com.hoho.anim.utils.SvgaLruCache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import image.loader.ImageLoader
import app.image.ImageRequest
import app.image.ImageSource
import app.image2.ImageUrlHelper

/**
 * 房间动画的基础类
 */
open class RoomBaseAnimLayout : FrameLayout {
    companion object {
        /**
         * Used as an integer multiplier, so only its whole part (3) affects the gift size.
         */
        const val DEFAULT_GIFT_SCALE = 3f // 默认礼物的缩放比例
    }

    var giftWidth = 0 // 礼物默认宽度
    var giftHeight = 0 // 礼物默认高度

    /**
     * Mirrors the value passed to setDetached, so callbacks that arrive after detach can bail out.
     */
    private var detached = false

    val cache = SvgaLruCache()
    lateinit var pool: AppSvgaImageViewPool

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPool(context)
    }

    private fun initPool(context: Context) {
        // The size is 3 times the v6 dimension; for example, if R.dimen.v6 resolved to 10 px,
        // giftWidth and giftHeight would both be 30.
        giftWidth = DEFAULT_GIFT_SCALE.toInt() * resources.getDimensionPixelOffset(R.dimen.v6)
        giftHeight = giftWidth
        pool = AppSvgaImageViewPool(context)
    }

    private fun isActivityDestroyed(): Boolean {
        val context = getContext()
        // Only an Activity context can report destroyed; any other context is treated as alive.
        return if (context is Activity) {
            context.isDestroyed
        } else false
    }

    /**
     * Cropping selects CENTER_CROP plus memory caching; otherwise the image is stretched with
     * FIT_XY and not kept in memory. The URL is first resized to half-screen size.
     */
    fun loadImageView(imageView: ImageView, url: String?, crop: Boolean = false) {
        val builder = ImageRequest.ImageRequestBuilder()
            .withImageView(imageView)
            .withScaleType(if (crop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_XY)
            .withSource(ImageSource.FACTORY.fromUrl(ImageUrlHelper.resizeToHalfScreen(url)))
            .withPlaceholderRes(-1)
            .withCacheInMemory(crop)
        ImageLoader.loadForView(this, builder.build())
    }

    /**
     * 加载并播放SVGA动画
     * @param url String? 动画地址
     * @param imageView AppSvgaImageView 显示动画的View
     * @param isRecycle Boolean 播放结束后是否移除并放回对象池
     * @param startAction Function0<AppSvgaImageView> 开始播放时的回调
     * @param endAction Function1<AppSvgaImageView, Unit> 播放结束或加载失败时的回调
     */
    fun loadSvga(
        url: String?,
        imageView: AppSvgaImageView,
        isRecycle: Boolean = true,
        startAction: () -> AppSvgaImageView? = { imageView },
        endAction: (AppSvgaImageView?) -> Unit = { }
    ) {
        // A null or empty URL skips loading and reports straight to endAction with the given view.
        if (TextUtils.isEmpty(url)) {
            endAction(imageView)
            return
        }
        val context = getContext()
        val resolvedUrl = ImageLoader.resolveUrl(url)!!
        cache.get(
            context,
            resolvedUrl,
            { entity ->
                if (isDetached() || isActivityDestroyed()) {
                    return@get
                }
                // startAction runs before the drawable is set, and its return value, not
                // imageView, is what endAction later receives.
                val view: AppSvgaImageView? = startAction()
                val drawable = SVGADrawable(entity)
                imageView.setImageDrawable(drawable)
                val view1 = imageView
                view1.setCallback(object : SVGACallback {
                    override fun onPause() {

                    }

                    override fun onRepeat() {

                    }

                    override fun onStep(frame: Int, percentage: Double) {

                    }

                    // Pool views play one loop, so this marks the end of a single playback.
                    override fun onFinished() {
                        if (isDetached() || isActivityDestroyed())
                            return
                        // Clearing the drawable before endAction means the finished frame is no
                        // longer drawn when the caller reacts.
                        view1.setImageDrawable(null)
                        endAction(view)
                        if (!isRecycle)
                            return
                        // The view goes back to the pool only if it was really removed from this
                        // layout, so a view that was never added here or is already gone is not
                        // released.
                        if (removeSvgaView(view1)) {
                            pool.release(view1)
                        }
                    }
                })
                imageView.startAnimation()
            },
            { endAction(imageView) }
        )
    }

    class AppSvgaImageViewPool(val context: Context) : ObjectPool<AppSvgaImageView>() {
        override fun create(): AppSvgaImageView {
            return AppSvgaImageView(context).apply {
                // A single loop makes onFinished fire after one playback, which is what drives
                // removal and recycling in loadSvga.
                setLoops(1)
            }
        }

        override fun acquire(): AppSvgaImageView {
            // A reused view may still carry the last drawable, transforms and callback; resetting
            // them keeps an old onFinished from firing for a new animation.
            return super.acquire().apply { resetView(this) }
        }

        private fun resetView(view: AppSvgaImageView) = view.apply {
            setImageDrawable(null)
            background = null
            translationX = 0f
            translationY = 0f
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
            setCallback(null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setDetached(false)
    }

    override fun onDetachedFromWindow() {
        // The flag is set before super so any callback triggered during teardown already sees the
        // layout as detached.
        setDetached(true)
        super.onDetachedFromWindow()
        cache.pause()
        pool.clear()
    }

    fun isDetached() = detached
    /**
     * Keeps the local flag in step with the superclass so isDetached reflects every change.
     */
    override fun setDetached(e: Boolean) {
        super.setDetached(e)
        detached = e
    }

    fun addToParent(
        imageView: ImageView,
        width: Int,
        height: Int,
        point: Point? = Point(0, 0),
        scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    ) {
        // A null point leaves the view untouched and unattached.
        if (point == null) return
        val layoutParams: LayoutParams = LayoutParams(width, height)
        val x = point.x
        val y = point.y
        // Margins centre the view on the point; for point (200, 300) and size 100x60, leftMargin
        // is 150 and topMargin is 270.
        layoutParams.leftMargin = x - (width / 2)
        layoutParams.topMargin = y - (height / 2)
        imageView.layoutParams = layoutParams
        imageView.scaleType = scaleType
        imageView.visibility = View.VISIBLE
        // The view is added only once, and never while the layout is detached or its Activity is
        // destroyed.
        if (indexOfChild(imageView) == -1 && !isDetached() && !isActivityDestroyed())
            addView(imageView)
    }

    fun removeSvgaView(view: View): Boolean {
        // Returns false when the view is a detached AppSvgaImageView, when this layout is
        // detached, or when the Activity is destroyed; otherwise it removes the view only if it is
        // a child.
        if (view is AppSvgaImageView && view.getDetached() || isDetached() || isActivityDestroyed()) {
            return false
        }

        val index = indexOfChild(view)
        return if (index < 0) {
            false
        } else {
            removeView(view)
            return true
        }
    }
}
