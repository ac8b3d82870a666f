/*
 * Image view that paints a white filled curve over its image, with the shape chosen by the arcType
 * attribute. onMeasure stores the measured size, and onDraw rebuilds one reused Path from it on
 * every draw. The path is built after the image is drawn. Values 1 to 3 each draw a shape; any
 * other value adds nothing.
 */
package com.common.ui.widget.my.layout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.JvmOverloads
import app.core.AppUtils
import com.jalvedex.R

class ArcView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context!!, attrs, defStyleAttr) {
    private val arcType: Int

    private var paint: Paint? = null
    private var path: Path? = null

    private var viewWidth = 0
    private var viewHeight = 0

    init {
        val typedArray: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ArcLayout)
        // The default of 2 selects ARC_DOWN when the attribute is absent.
        this.arcType = typedArray.getInt(R.styleable.ArcLayout_arcType, 2)
        typedArray.recycle()
        this.initPaint()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        paint = Paint()
        paint!!.color = Color.WHITE
        paint!!.style = Paint.Style.FILL
        paint!!.isAntiAlias = true
        paint!!.isDither = true
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing the image first puts the curve on top of it.
        super.onDraw(canvas)
        path?.reset()
        when (arcType) {
            ARC_UP -> {
                // The control point is (w/2, -h), so the curve rises to y = 0 at its middle. For h
                // = 100, (100 - 200 + 100) / 4 = 0. The white fill lies between the bottom edge
                // and this curve.
                path?.moveTo(0f, viewHeight.toFloat())
                path?.lineTo(viewWidth.toFloat(), viewHeight.toFloat())
                path?.quadTo(
                    (viewWidth shr 1).toFloat(),
                    viewHeight.toFloat() - (viewHeight shl 1),
                    0f,
                    viewHeight.toFloat()
                )
                path?.lineTo(viewWidth.toFloat(), viewHeight.toFloat())
                path?.close()
                canvas.drawPath(path!!, paint!!)
            }

            ARC_DOWN -> {
                path?.moveTo(0f, 0f)
                path?.lineTo(viewWidth.toFloat(), 0f)
                // The control point is (w/2, 2h), so the curve's lowest point is y = h at the
                // middle. For h = 100 the apex is (0 + 400 + 0) / 4 = 100.
                path?.quadTo((viewWidth shr 1).toFloat(), (viewHeight shl 1).toFloat(), 0f, 0f)
                path?.lineTo(viewWidth.toFloat(), 0f)
                path?.close()
                canvas.drawPath(path!!, paint!!)
            }

            ARC_LEFT -> {
                // The outline runs up the left edge and along a curve from the top-left to the
                // top-right corner. It then goes down the right edge. The control point is 1dp
                // above 2h, so the curve dips to about half a dp above the bottom.
                path?.moveTo(0f, viewHeight.toFloat())
                path?.lineTo(0f, 0f)
                path?.quadTo(
                    (viewWidth shr 1).toFloat(),
                    (viewHeight shl 1).toFloat() - AppUtils.dpToPxRounded(1f),
                    viewWidth.toFloat(),
                    0f
                )
                path?.lineTo(viewWidth.toFloat(), viewHeight.toFloat())
                path?.close()
                canvas.drawPath(path!!, paint!!)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec size is used whatever the mode, so wrap_content gets the parent's available
        // size; this overrides the size super measured.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
    }

    companion object {
        private const val ARC_UP = 1
        private const val ARC_DOWN = 2

        private const val ARC_LEFT = 3
        private const val ARC_RIGHT = 4
    }
}
