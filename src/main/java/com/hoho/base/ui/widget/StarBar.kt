/*
 * Draws a row of placeholder stars and paints a score over them; the score can be set by touch.
 * initAttributes reads size, spacing, count and both images from XML. The fill image is rendered
 * into a starSize bitmap and set as the paint's shader, so drawing a rectangle paints star pixels.
 * onDraw draws the placeholders, then fills the scored cells by moving the canvas one cell at a
 * time. onTouchEvent turns the x position into a score through setStarMark, which rounds it,
 * notifies the listener and redraws.
 */
package com.hoho.base.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 星级打分视图
 */
class StarBar : View {

    /**
     * 分数变化监听
     */
    interface OnStarChangeListener {
        /**
         * Receives the mark after setStarMark has rounded it.
         */
        fun onStarChange(mark: Float)
    }

    private var starDrawable: Drawable? = null

    // 星星图片
    private var starBitmap: Bitmap? = null

    // 星星总数
    private var starCount = 0

    // 分数
    private var starMark = 0.0f

    // 星星之间的间隔
    private var starSpacing = 0

    // 星星的大小尺寸
    private var starSize = 0

    // 分数是否只显示整数
    private var integerMark = false

    // 是否可编辑(仅设置是否可以编辑，但是能否触摸还在onTouchEvent中决定，所以这里的编辑是点击事件无效)
    private var canEdit = false

    // 分数变化监听
    private var starChangeListener: OnStarChangeListener? = null

    /**
     * 画笔
     */
    private lateinit var paint: Paint

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    fun getStarMark(): Float {
        return starMark
    }

    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }
        val bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, starSize, starSize)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 初始化数据
     */
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        isClickable = true
        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.jalvedex.R.styleable.StarBar
        )
        starSpacing = typedArray.getDimension(
            com.jalvedex.R.styleable.StarBar_starSpacing,
            0f
        ).toInt()
        starSize = typedArray.getDimension(
            com.jalvedex.R.styleable.StarBar_starSize,
            0f
        ).toInt()
        starCount = typedArray.getInteger(
            com.jalvedex.R.styleable.StarBar_starCount, 0
        )
        starDrawable = typedArray.getDrawable(
            com.jalvedex.R.styleable.StarBar_starDrawable
        )
        // This must come after starSize is read, because the bitmap is sized by it.
        starBitmap = drawableToBitmap(
            typedArray.getDrawable(
                com.jalvedex.R.styleable.StarBar_starBitmapSource
            )
        )
        canEdit = typedArray.getBoolean(
            com.jalvedex.R.styleable.StarBar_canEdit,
            true
        )
        integerMark = typedArray.getBoolean(
            com.jalvedex.R.styleable.StarBar_integerMark,
            true
        )
        typedArray.recycle()
        paint = Paint()
        paint.isAntiAlias = true
        // With no fill image the paint keeps no shader, so score rectangles are drawn in the
        // paint's plain colour.
        if (starBitmap == null) { // 未设置
            return
        }
        // The shader follows the canvas matrix, so after each translate a rectangle at 0..starSize
        // shows the whole star image again.
        paint.shader = BitmapShader(
            starBitmap!!, Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * 绘制占位符星星，分数星星
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制占位符星星
        for (i in 0 until starCount) {
            if (starDrawable == null) { // 未设置，跳过
                continue
            }
            // Cell i starts at (spacing + size) * i. For example, with size 40 and spacing 10, the
            // third star covers x 100 to 140.
            starDrawable!!.setBounds(
                (starSpacing + starSize) * i,
                0, (starSpacing + starSize) * i + starSize, starSize
            )
            starDrawable!!.draw(canvas)
        }

        // 绘制分数星星
        if (starMark > 1.0f) {
            // The first star is drawn full at the origin; each later cell is reached by moving the
            // canvas one cell right.
            canvas.drawRect(
                0f, 0f,
                starSize.toFloat(), starSize.toFloat(), paint
            )
            // For a whole mark such as 3, the loop runs for i = 1 and 2, adding two full stars for
            // three in all.
            if (starMark - starMark.toInt() == 0f) { // 整格
                var i = 1
                while (i < starMark) {
                    canvas.translate((starSpacing + starSize).toFloat(), 0f)
                    canvas.drawRect(
                        0f, 0f,
                        starSize.toFloat(), starSize.toFloat(), paint
                    )
                    i++
                }
            } else { // 含小数
                var i = 1
                // For a mark such as 3.5, the loop adds full stars for i = 1 and 2; the cell after
                // them is then filled by the fraction rounded to tenths, so 0.47 is drawn as 0.5.
                while (i < starMark - 1) {
                    canvas.translate((starSpacing + starSize).toFloat(), 0f)
                    canvas.drawRect(
                        0f, 0f,
                        starSize.toFloat(), starSize.toFloat(), paint
                    )
                    i++
                }
                canvas.translate((starSpacing + starSize).toFloat(), 0f)
                canvas.drawRect(
                    0f, 0f,
                    starSize.toFloat() * (Math.round((starMark - starMark.toInt()) * 10f) * 1.0f / 10),
                    starSize.toFloat(), paint
                )
            }
        } else {
            // A mark of 1 or less fills that share of the first star's width: 0.6 fills 60 % and 0
            // draws nothing.
            canvas.drawRect(
                0f,
                0f,
                (starSize * starMark),
                starSize.toFloat(),
                paint
            )
        }
    }

    /**
     * 测量控制视图大小
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The view is sized from its stars alone, ignoring the parent's specs. For example, 5
        // stars of 40 with spacing 10 give a width of 240 and a height of 40.
        setMeasuredDimension(
            starSize * starCount
                    + starSpacing * (starCount - 1),
            starSize
        )
    }

    /**
     * 触摸控件，获取描点坐标
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canEdit) { // 不允许编辑，直接返回
            // Returning false means no further events of this gesture reach the view.
            return false
        }
        // x is clamped to 0..measuredWidth, so dragging past either end gives 0 or the full count.
        var x = event.x.toInt()
        if (x < 0) {
            x = 0
        }
        if (x > measuredWidth) {
            x = measuredWidth
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each star's share of the width includes its spacing. For example, width 240 with
                // 5 stars gives 48 px per star, so x 120 gives 2.5.
                val mark = x * 1.0f / (measuredWidth * 1.0f / starCount)
                setStarMark(mark)
            }

            MotionEvent.ACTION_MOVE -> {
                val mark = x * 1.0f / (measuredWidth * 1.0f / starCount)
                setStarMark(mark)
            }
        }

        invalidate()

        // The view is set clickable in initAttributes, so super handles clicks and keeps the
        // gesture's move events coming.
        return super.onTouchEvent(event)
    }

    /**
     * 设置是否可编辑
     */
    fun setCanEdit(canEdit: Boolean) {
        this.canEdit = canEdit
        invalidate()
    }

    /**
     * 设置分数是否只显示最大整数部分
     */
    fun setIntegerMark(integerMark: Boolean) {
        // Takes effect only on the next setStarMark call; the current mark is not redrawn.
        this.integerMark = integerMark
    }

    /**
     * 设置分数变化监听器
     */
    fun setOnStarChangeListener(starChangeListener: OnStarChangeListener) {
        this.starChangeListener = starChangeListener
    }

    /**
     * 设置星星总数量
     */
    fun setStarCount(starCount: Int) {
        this.starCount = starCount
        requestLayout()
        invalidate()
    }

    /**
     * 基于当前画笔的分数星星数设置实际分数
     */
    fun setStarMark(mark: Float) {
        // 判断要不要只显示分数部分的整数
        if (integerMark) {
            // Rounds up to a whole star, so 2.1 becomes 3. The other branch rounds to the nearest
            // tenth, so 2.46 becomes 2.5.
            this.starMark = Math.ceil(mark.toDouble()).toInt().toFloat()
        } else {
            this.starMark = Math.round(10 * mark) * 1.0f / 10
        }

        // The listener is called on every set, including each touch move, even when the value is
        // unchanged.
        if (starChangeListener != null) {
            starChangeListener!!.onStarChange(starMark)
        }
        invalidate()
    }
}
