/*
 * Draws a filled triangle that fills the view's measured box and points down or up depending on
 * mode. onMeasure stores the measured size in width and height, and drawTriangle uses them to
 * build the path on each draw. setColor and setMode change the paint or the mode and then
 * invalidate to trigger a redraw. The color and the starting mode come from the TriangleView
 * styleable attributes.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IntDef
import com.hoho.base.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.min

/**
 * 三角形
 */
class TriangleView @JvmOverloads constructor(
    context: Context,
    atts: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, atts, defStyleAttr) {
    /**
     * Set only in onMeasure, and stays 0 until then, so a draw before measuring produces an empty
     * path.
     */
    private var width = 0
    private var height = 0
    private val paint: Paint = Paint()
    private val path: Path

    private var color: Int = Color.WHITE


    @TriangleMode
    private var mode = MODE_UP
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTriangle(canvas)
    }

    /**
     * The same path is reset and rebuilt on every draw. Down has its top edge across the full
     * width and its tip at bottom center. Up has its tip at top center and its base along the
     * bottom. Int divided by Float gives a float midpoint, so width 48 gives x 24.
     */
    private fun drawTriangle(canvas: Canvas) {
        path.reset()
        if (mode == MODE_DOWN) {
            path.moveTo(0f, 0f)
            path.lineTo(width.toFloat(), 0f)
            path.lineTo(width / 2.toFloat(), height.toFloat())
        } else {
            path.moveTo(width / 2.toFloat(), 0f)
            path.lineTo(0f, height.toFloat())
            path.lineTo(width.toFloat(), height.toFloat())
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = measureDimension(widthMeasureSpec, DEFAULT_WIDTH)
        height = measureDimension(heightMeasureSpec, DEFAULT_HEIGHT)
        setMeasuredDimension(width, height)
    }

    /**
     * AT_MOST caps the default: a limit of 100 with default 48 gives 48, and a limit of 30 gives
     * 30. EXACTLY takes the spec size, and UNSPECIFIED takes the default. The defaults are raw
     * pixels.
     */
    private fun measureDimension(measureSpec: Int, defaultSize: Int): Int {
        var result = 0
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.AT_MOST -> result = min(size, defaultSize)
            MeasureSpec.EXACTLY -> result = size
            MeasureSpec.UNSPECIFIED -> result = defaultSize
        }
        return result
    }

    fun setColor(color: Int) {
        this.color = color
        paint.color = color
        invalidate()
    }

    fun setMode(@TriangleMode mode: Int) {
        this.mode = mode
        //重绘
        invalidate()
    }


    @Retention(AnnotationRetention.SOURCE)
//使用@IntDef指定参数范围
    @IntDef(MODE_DOWN, MODE_UP)
    annotation class TriangleMode

    companion object {
        const val MODE_DOWN = 1
        const val MODE_UP = 2
        private const val DEFAULT_WIDTH = 48
        private const val DEFAULT_HEIGHT = 24
    }

    init {
        val typedArray = context.obtainStyledAttributes(atts, R.styleable.TriangleView)
        color = typedArray.getColor(R.styleable.TriangleView_color, Color.BLACK)
        // The attribute defaults are black and MODE_DOWN, which replace the white and MODE_UP set
        // on the fields above.
        mode = typedArray.getInt(R.styleable.TriangleView_mode, MODE_DOWN)
        typedArray.recycle()
        paint.color = color
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL //实心填充
        path = Path()
    }
}
