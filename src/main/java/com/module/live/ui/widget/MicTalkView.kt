/*
 * Draws expanding rings from the view's centre, growing and fading each ring on every frame and
 * adding a new one at a fixed radius gap. Attributes read in init set the colour, spacing and
 * stroke width. initPaint then converts spacing and stroke width from dp to px and seeds one ring
 * at startRadius. onMeasure sets viewWidth and viewHeight, which drawRipples uses for the centre,
 * the removal radius and the fade rate. drawRipples calls invalidate on every draw, so the
 * animation keeps running while the view is drawn.
 */
package com.module.live.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.jalvedex.R

class MicTalkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * One ring: radius in px and alpha from 0 to 255, both changed in place by drawRipples.
     */
    class Ripple(
        var radius: Float,
        var alpha: Int
    )

    private var ripples: MutableList<Ripple>? = null
    private var paint: Paint? = null
    private var viewWidth = 0f
    private var viewHeight = 0f
    /**
     * Replaced in init by the color attribute, which defaults to black.
     */
    private var color = 0xffffffFF.toInt()
    private var speed = 1
    private var spacing = 10
    private var strokeWidth = 1
    private var startRadius = 60.0f

    // 转换dp为px
    private fun dpToPx(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    private fun drawRipples(canvas: Canvas?) {
        canvas?.save()
        ripples?.run {
            for (index in 0 until size) {
                if (index >= ripples!!.size) {
                    continue
                }
                val ripple = ripples!![index]
                paint?.apply {
                    alpha = ripple.alpha
                    // Inside paint.apply, strokeWidth is the Paint's pixel width, so each circle
                    // is drawn one stroke inside the ring's radius.
                    canvas?.drawCircle(
                        viewWidth / 2, viewHeight / 2,
                        ripple.radius - strokeWidth, this
                    )

                }


                // A ring wider than half the view width is dropped. Otherwise alpha falls linearly
                // with radius over viewWidth/1.8, e.g. width 240 px and radius 60 give 255 − 60 ×
                // 255 / 133.3 ≈ 140. The ring then grows 0.3 px per frame.
                if (ripple.radius > viewWidth / 2) {
                    ripples?.removeAt(index)
                } else {
                    ripple.alpha = (255.0 - ripple.radius * (255.0 / (viewWidth / 1.8))).toInt()
                    //radius up
                    ripple.radius += (0.3f)
                }
            }
            // A new ring starts once the newest one has grown past the threshold. With density 2,
            // spacing is already 20 px after initPaint, so the gap is 20 px here.
            if (size > 0 && ripples!![size - 1].radius > startRadius + spacing) {
                ripples?.add(
                    Ripple(
                        startRadius,
                        255
                    )
                )
            }
        }
        invalidate()
        canvas?.restore()

    }

    private fun initPaint() {
        ripples = ArrayList()
        paint = Paint().apply {
            setColor(this@MicTalkView.color)//设置颜色
            strokeWidth = dpToPx(this@MicTalkView.strokeWidth.toFloat()).toFloat()//设置画笔宽度
            style = Paint.Style.STROKE//設置畫筆樣式為描邊
            strokeCap = Paint.Cap.ROUND//設置邊角弧度
            isAntiAlias = true
        }
        ripples?.add(
            Ripple(
                startRadius,
                255
            )
        )
        spacing = dpToPx(spacing.toFloat())
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRipples(canvas)
    }

    /**
     * An axis whose spec is not EXACTLY falls back to 120 dp, while the other axis keeps its exact
     * size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 非EXACTLY模式时使用的默认宽 / 高值
        val mWidth = dpToPx(120f)

        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)


        viewWidth = if (widthSpecMode == MeasureSpec.EXACTLY) widthSpecSize.toFloat() else mWidth.toFloat()
        viewHeight = if (heightSpecMode == MeasureSpec.EXACTLY) heightSpecSize.toFloat() else mWidth.toFloat()

        setMeasuredDimension(viewWidth.toInt(), viewHeight.toInt())
    }

    init {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.MicTalkView)

        color = ta.getColor(R.styleable.MicTalkView_color, Color.BLACK)
        speed = ta.getInt(R.styleable.MicTalkView_speed, 1)
        // Spacing and stroke width are read as plain dp integers; initPaint converts them to px,
        // so it has to run after these reads.
        spacing = ta.getInt(R.styleable.MicTalkView_spacing, 10)
        strokeWidth = ta.getInt(R.styleable.MicTalkView_strokeWidth, 1)
        ta.recycle()
        initPaint()
    }
}
