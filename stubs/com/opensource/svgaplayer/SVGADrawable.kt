// Stands in for SVGAPlayer's SVGADrawable: holds the entity and dynamic items an SVGAImageView plays. As a
// renderer stand-in it draws nothing.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class SVGADrawable @JvmOverloads constructor(
    val videoItem: SVGAVideoEntity,
    val dynamicItem: SVGADynamicEntity = SVGADynamicEntity()
) : Drawable() {
    /** True while it shows nothing: before its run starts and after a run stopped with clearing. */
    var cleared = true

    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
