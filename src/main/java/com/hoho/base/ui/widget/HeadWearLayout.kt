/*
 * Shows a circular avatar with a centered head-wear overlay on top of it, and picks the overlay
 * loader from the URL's suffix. Both children are created in init, and the avatar is added first
 * so the overlay draws above it. applyHeadWear resizes the children when the sizes differ from the
 * defaults, loads the avatar, and then either loads a static image, plays an SVGA, or clears and
 * hides the overlay. reloadHeadWear clears the overlay and then calls applyHeadWear in adapter
 * mode.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.image.ImageSource
import com.android.lib.utils.ScreenUtils
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.ext.cancelImageLoad
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImageWithCallback

/**
 * 头饰自定义布局，根据传入头饰地址的后缀名加载显示：
 * .png、.gif 使用图片加载显示
 * .svga 使用 AppSvgaImageView 加载显示
 */
class HeadWearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The default pixel sizes are computed lazily, when first used in init: the 60dp avatar sits
     * inside the 80dp overlay, which leaves a 10dp margin on each side.
     */
    private val defaultHeadSize by lazy { ScreenUtils.instance.dpToPxInt(60f) }
    private val defaultHeadWearSize by lazy { ScreenUtils.instance.dpToPxInt(80f) }
    private var headImageView: AppCompatImageView? = null
    private var headWearView: AppSvgaImageView? = null

    init {
        headImageView = AppCompatImageView(context)
        headWearView = AppSvgaImageView(context)
        val headLayoutParams = LayoutParams(defaultHeadSize, defaultHeadSize).apply {
            gravity = Gravity.CENTER
        }
        addView(headImageView, headLayoutParams)

        val headWearLayoutParams = LayoutParams(defaultHeadWearSize, defaultHeadWearSize).apply {
            gravity = Gravity.CENTER
        }
        addView(headWearView, headWearLayoutParams)
    }

    /**
     * 加载显示头像及头饰
     */
    fun applyHeadWear(
        headUrl: String?,
        headWearUrl: String?,
        height: Int = defaultHeadSize,
        width: Int = defaultHeadWearSize,
        svgaLruCache: SvgaLruCache = SvgaLruCache(),
        loaderInAdapter :Boolean = false
    ) {
        // Sizes change only when a non-default value is passed, so a later call with the default
        // keeps the last custom size. The avatar's width is 1dp less than its height: for example,
        // a height of 100px with 1dp = 3px gives a width of 97px.
        if (height != defaultHeadSize) {
            (headImageView?.layoutParams as? LayoutParams)?.width =
                height - ScreenUtils.instance.dpToPxInt(1f)
            (headImageView?.layoutParams as? LayoutParams)?.height = height
        }
        // The overlay stays square, at width by width pixels.
        if (width != defaultHeadWearSize) {
            (headWearView?.layoutParams as? LayoutParams)?.width = width
            (headWearView?.layoutParams as? LayoutParams)?.height = width
        }
        //加载头像
        headImageView?.loadCircleImageSafe(ImageSource.instance.imageUrl(headUrl), context)
        //加载头饰
        if (headWearUrl?.endsWith(".png") == true || headWearUrl?.endsWith(".gif") == true){
            // FIT_XY stretches a static PNG or GIF across the overlay's square bounds.
            headWearView?.loadImageWithCallback(
                ImageSource.instance.imageUrl(headWearUrl),
                scaleType = ImageView.ScaleType.FIT_XY,
                width = -1,
                height = -1
            )
            headWearView?.isVisible = true
        }else if (headWearUrl?.endsWith(".svga") == true) {
            // In adapter mode this branch never sets the view visible, so the overlay keeps
            // whatever visibility an earlier call left it with.
            if (loaderInAdapter){
                headWearView?.loadUrlInAdapter(context, headWearUrl, svgaLruCache) {
                    headWearView?.visibility = View.INVISIBLE
                }
            }else{
                headWearView?.loadUrl(context, headWearUrl, svgaLruCache, failed = {
                    headWearView?.visibility = View.INVISIBLE
                })
                headWearView?.isVisible = true
            }
        } else {
            // Any other suffix, or a null URL, cancels a pending image load and clears the
            // overlay, so an earlier load cannot appear later. INVISIBLE keeps the child's layout
            // space.
            headWearView?.cancelImageLoad()
            headWearView?.setImageDrawable(null)
            headWearView?.visibility = View.INVISIBLE
        }
    }

    /**
     * 先清除当前头饰，再以 Adapter 模式重新加载头像及头饰
     */
    fun reloadHeadWear(
        headUrl: String?,
        headWearUrl: String?,
        height: Int = defaultHeadSize,
        width: Int = defaultHeadWearSize,
        svgaLruCache: SvgaLruCache = SvgaLruCache()
    ) {
        // The old overlay is cleared before the new load starts, so it is not shown while the new
        // one loads.
        headWearView?.cancelImageLoad()
        headWearView?.setImageDrawable(null)
        applyHeadWear(headUrl, headWearUrl, height, width, svgaLruCache, true)
    }
}
