/*
 * Draws a ring-shaped progress arc with a sweeping gradient, and can animate it from full to
 * empty. onMeasure works out the content size and an inset of half the stroke. onSizeChanged turns
 * these into the arc bounds and the gradient shader. draw then reads the current progress, which
 * the animator or setProgress updates before invalidating. onSizeChanged has to run before the
 * first draw, because draw force-unwraps the bounds it creates.
 */
package com.module.live.ui.widget

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import app.core.AppUtils

class AnimProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Percentage of the ring shown, on a 0–100 scale. draw divides it by 100, so 50 sweeps 180
     * degrees.
     */
    private var progress = 0f

    private var progressPaint: Paint? = null

    private var progressBounds: RectF? = null

    private var contentWidth: Int = 0
    private var contentHeight: Int = 0
    private var strokeWidth: Int = 0
    private var centerX = 0
    private var radius = 0
    private var placeholderPaint: Paint? = null

    // 进度动画
    private var progressAnimator: ValueAnimator? = null
    /**
     * The first and last colors match, so the gradient has no hard edge where it wraps around the
     * circle.
     */
    private val gradientColors = intArrayOf(
        Color.parseColor("#FFF81F"), // 起始颜色
        Color.parseColor("#FFAB0D"), // 中间颜色
        Color.parseColor("#FFF81F")  // 结束颜色
    )

    init {
        strokeWidth = AppUtils.dpToPxRounded(6f)

        progressPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            // Inside apply this sets the Paint's own float stroke width, not the rounded Int
            // field. At a density of 2.625 the paint gets 15.75px while the field holds 16, and
            // the bounds inset comes from the field.
            strokeWidth = AppUtils.dpToPx(6f)
        }
    }

    private fun updateProgress(animation: ValueAnimator) {
        progress = animation.animatedValue as Float
        invalidate()
    }

    class AnimatorEndListener(
        private val end: () -> Unit,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) {
            super.onAnimationEnd(animation)
            end.invoke()
        }
    }

    // 取消并释放进度动画
    fun cancelAnimation() {
        if (progressAnimator?.isRunning== true) {
            progressAnimator?.cancel()
        }
        // Dropping the reference makes the next startAnimation build a fresh animator that carries
        // the new end callback.
        progressAnimator = null
    }

    // 进度从 100 递减到 0，结束时回调 end
    fun startAnimation(duration: Long = 0L, end: () -> Unit = {}) {
        // The animator and its listeners are built only when none exists. Later calls reuse it, so
        // the end callback given first stays attached until cancelAnimation clears the animator.
        progressAnimator ?: run {
            progressAnimator = ValueAnimator.ofFloat(100f,0f)
            progressAnimator?.addUpdateListener {
                updateProgress(it)
            }
            progressAnimator?.addListener(
                AnimatorEndListener(end = end))
        }
        progressAnimator?.duration = duration
        // The values are reset on each call, so every restart runs from 100 down to 0. With the
        // default duration of 0, the progress goes straight to 0.
        progressAnimator?.setFloatValues( 100f,0f)
        progressAnimator?.start()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Starts at -90 degrees (twelve o'clock) and sweeps a negative angle, which is
        // counterclockwise. For example, progress 25 gives a sweep of -90, a quarter arc ending at
        // nine o'clock.
        canvas?.drawArc(
            progressBounds!!, -90f,
            -(360 * (progress / 100f)), false,
            progressPaint!!
        )// 绘制进度弧度
    }

    override fun onDetachedFromWindow() {
        // Stops the animator so it no longer invalidates a view that has left the window.
        cancelAnimation()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        contentWidth = measuredWidth - paddingLeft - paddingRight
        contentHeight = measuredHeight - paddingTop - paddingBottom
        centerX = contentWidth shr 1
        // Half the stroke width, used to inset the arc bounds so the stroke is not clipped at the
        // edges. A 16px stroke gives 8.
        radius = (strokeWidth shr 1)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses contentWidth and contentHeight from onMeasure, which runs before this in the layout
        // pass. With 100x100 content and an inset of 8, the bounds come out as (8, 8, 92, 92).
        val startX = 0f + radius
        val startY = 0f + radius
        val endX = (contentWidth).toFloat() - radius
        val endY = (contentHeight).toFloat() - radius
        val sweepGradient = SweepGradient(
            (contentWidth / 2).toFloat(),
            (contentHeight / 2).toFloat(),
            gradientColors,
            null
        )
        progressPaint?.shader = sweepGradient
        progressBounds = RectF(startX, startY, endX, endY)
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        this.invalidate()
    }
}
