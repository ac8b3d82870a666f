package app.guide2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * One guide step shown by GuideView: the shape cut out of the dark mask, pictures drawn around it,
 * and the area (screen coordinates) whose tap moves the guide on.
 */
interface GuideInfo {
    /** Something the guide draws on its canvas. */
    fun interface Drawing {
        fun draw(canvas: Canvas, paint: Paint)
    }

    fun highlightShape(): Drawing?

    fun decorations(): List<Drawing>?

    fun clickArea(): RectF
}
