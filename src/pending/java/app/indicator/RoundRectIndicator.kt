/*
 * Indicator drawn as a rounded rectangle from the base's bounds and paint, with corner radii rx
 * and ry given to drawRounded.
 */
package app.indicator

import android.graphics.Canvas
import app.ui.style.ShadowConfig

class RoundRectIndicator(indicatorOptions: ShadowConfig) : BaseIndicator(indicatorOptions) {
    override fun drawRounded(canvas: Canvas, rx: Float, ry: Float) {
        canvas.drawRoundRect(getRectF(), rx, ry, getPaint())
    }
}
