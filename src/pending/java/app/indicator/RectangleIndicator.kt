/*
 * Indicator that fills the base's rectangle with the base's paint, without rounding.
 */
package app.indicator

import android.graphics.Canvas
import app.ui.style.ShadowConfig

class RectangleIndicator(indicatorOptions: ShadowConfig) : BaseIndicator(indicatorOptions) {
    override fun draw(canvas: Canvas) {
        canvas.drawRect(getRectF(), getPaint())
    }
}
