/*
 * Draws a filled circle of the given radius at the center of a width by height box, shaded by a
 * radial gradient built from the chosen color. The shader is built on the first draw and cached,
 * and setColor clears it so the next draw rebuilds it. Equality and hashCode cover width, height,
 * color and radius, and the companion hash gives the same value from raw arguments.
 */
package anim.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable

class HaloDrawable(
    private val width: Int,
    private val height: Int,
    private var color: Int,
    private val radius: Int
) : Drawable() {
    private var gradient: RadialGradient? = null
    private val paint: Paint

    /**
     * This changes equality and the hash, and drops the cached gradient so the next draw uses the
     * new color.
     */
    fun setColor(color: Int) {
        this.color = color
        gradient = null
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val cX = width / 2
        val cY = height / 2
        // The gradient is built once and reused on later draws
        if (gradient == null) {
            // Only the RGB bits of color are used and its alpha is replaced: for 0x80FF8800 the
            // rim color is argb(200, 255, 136, 0) and the center argb(255, 255, 136, 0).
            val startColor = Color.argb(
                200,
                color and 0x00ff0000 shr 16,
                color and 0x0000ff00 shr 8,
                color and 0x000000ff
            )
            val endColor = Color.argb(
                255,
                color and 0x00ff0000 shr 16,
                color and 0x0000ff00 shr 8,
                color and 0x000000ff
            )
            paint.style = Paint.Style.FILL
            // The center takes endColor and the radius takes startColor, so the disc is opaque in
            // the middle and falls to alpha 200 at its rim.
            gradient = RadialGradient(
                cX.toFloat(),
                cY.toFloat(),
                radius.toFloat(),
                endColor,
                startColor,
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
        }
        canvas.drawCircle(cX.toFloat(), cY.toFloat(), radius.toFloat(), paint)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as HaloDrawable
        if (width != that.width) return false
        if (height != that.height) return false
        if (color != that.color) return false
        return radius == that.radius
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun hashCode(): Int {
        var result = width
        result =
            31 * result + height
        result =
            31 * result + color
        result =
            31 * result + radius
        return result
    }

    override fun setAlpha(alpha: Int) {
        // Alpha and the color filter are set on the same paint that carries the gradient, so they
        // apply to the whole fill.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getMinimumHeight(): Int {
        return 0
    }

    override fun getMinimumWidth(): Int {
        return 0
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    companion object {
        /**
         * Uses the same formula as hashCode, so it matches an instance built from these four
         * values without creating one.
         */
        fun hash(width: Int, height: Int, color: Int, radius: Int): Int {
            var result = width
            result = 31 * result + height
            result = 31 * result + color
            result = 31 * result + radius
            return result
        }
    }

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }
}
