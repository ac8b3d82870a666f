package app.drawing2

import android.graphics.Canvas
import android.graphics.Paint

/**
 * 画布绘制器
 */
interface CanvasDrawer {
    /**
     * 绘制
     * @param canvas Canvas
     * @param paint Paint
     */
    fun draw(canvas: Canvas, paint: Paint)

}
