/*
 * Shows short-lived halo rings inside a frame layout. drawHalo takes a pooled image view, paints a
 * HaloDrawable in a red tint or white, and lays it out by hand at the sender point. It then fades
 * the view out while scaling it up. When the animation ends the view is removed and returned to
 * the pool, and detaching from the window clears the pool and pauses the SVGA cache.
 */
package com.hoho.anim.view

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.hoho.anim.interfaces.HaloDrawer
import com.hoho.anim.utils.ObjectPool
import com.hoho.anim.utils.SvgaLruCache
import anim.drawable.HaloDrawable
import java.lang.ref.WeakReference
import java.util.Random

class RoomHaloView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), HaloDrawer {
    private val svgaCache = SvgaLruCache()
    private val colors = mutableListOf<Int>()
    private lateinit var pool: HaloViewPool

    init {
        initPoolAndColors(context)
    }

    private fun initPoolAndColors(context: Context) {
        pool = HaloViewPool(context)
        colors.add(Color.parseColor("#E73F3F"))
        colors.add(Color.parseColor("#F06A67"))
    }

    /**
     * If the view is already a child, only its scale type and visibility change; its size and
     * position stay as they were.
     */
    private fun placeHaloView(
        imageView: ImageView,
        width: Int, //wanted width of the imageView in px
        height: Int, //wanted height of the imageView in px
        point: Point = Point(0, 0),
        scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE
    ) {
        val layoutParams = LayoutParams(width, height)
        layoutParams.leftMargin = point.x
        layoutParams.topMargin = point.y
        imageView.scaleType = scaleType
        imageView.visibility = VISIBLE

        if (indexOfChild(imageView) != -1) {
            return
        }
        //draw view
        imageView.measure(widthMeasureSpec(width), heightMeasureSpec(height))
        imageView.layout(point.x, point.y, point.x + width, point.y + height)
        // Index 0 puts the halo behind the other children.
        addViewInLayout(imageView, 0, layoutParams, true)
    }

    private fun widthMeasureSpec(width: Int): Int {
        return MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
    }

    private fun heightMeasureSpec(height: Int): Int {
        return MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
    }

    override fun drawHalo(sender: Point, level: Int, size: Int, randomColor: Boolean) {
        // Levels below 15 show no halo, and a non-positive size would give an empty view.
        if (level < 15 || size <= 0) return //level < 15：光环不显示  
        if (!::pool.isInitialized) return
        pool.acquire().apply {
            val color = if (randomColor) {
                // Picks one of the two colors added in init, each equally likely.
                colors[Random().nextInt(colors.size)]
            } else {
                Color.WHITE
            }
            // The last argument is half the size, for example 50 for a 100 px halo.
            setImageDrawable(HaloDrawable(size, size, color, size / 2))
            placeHaloView(this, size, size, sender, ImageView.ScaleType.CENTER_INSIDE)
            // Over 2.5 s the halo fades to transparent and grows to 1.6 times its size; it goes
            // back to the pool only if detachHalo actually removed it.
            animate().alpha(0f).setDuration(2500).scaleX(1.6f).scaleY(1.6f).withEndAction {
                if (detachHalo(this)) {
                    pool.release(this)
                }
            }

        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        svgaCache.pause()
        pool.clear()
    }

    /**
     * Returns true only when the view was a child and got removed; a view whose getDetached() is
     * true is left alone and not recycled.
     */
    private fun detachHalo(view: AppSvgaImageView): Boolean {
        if (view.getDetached()) {
            return false
        }
        val index = indexOfChild(view)
        if (index >= 0) {
            removeViewInLayout(view)
            return true
        }
        return false
    }

    /**
     * [pool]view缓存池
     */
    class HaloViewPool(context: Context) : ObjectPool<AppSvgaImageView>() {
        /**
         * Weak reference so the pool does not keep the context alive; create throws if the context
         * has already been collected.
         */
        private val contextRef = WeakReference(context)
        override fun create(): AppSvgaImageView {
            return AppSvgaImageView(contextRef.get() as Context)
        }

        override fun acquire(): AppSvgaImageView {
            // Pooled views still carry the transform, alpha and callback from their last
            // animation, so each acquire restores the defaults.
            return super.acquire().resetView()
        }

        private fun AppSvgaImageView.resetView(): AppSvgaImageView {
            translationX = 0f
            translationY = 0f
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
            callback = null
            return this
        }
    }
}
