/*
 * Draws a filled circle with a progress arc on top and animates the arc from full to empty.
 * onMeasure derives the center, the inset that keeps the stroke inside the bounds and the arc
 * rectangle. draw uses these values with the current progress, which either start's animator or
 * setProgress sets. One animator is kept and reused between starts. cancelAnimator drops it, and
 * detaching from the window does the same unless setIsActivity(true) was called.
 */
package com.hoho.base.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.core.AppUtils

 class VideoProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 进度条 画笔
    private var progressPaint: Paint? = null
    // 圆 画笔
    private var circlePaint: Paint? = null
    // 控件内容宽
    private var contentWidth = 0
    // 控件内容高
    private var contentHeight = 0

    // 宽的中点
    private var center = 0
    // 绘画区域
    private var arcRect: RectF? = null
    // 内间距
    private var inset = 0
    // 进度 取100-0
    private var progress = 0f
    // 是否驻停在 Activity，是则脱离窗口时不取消动画
    private var isActivity = false
    // 进度条 画笔宽度 默认：3dp
    private var strokeWidth = AppUtils.toDp2pxRound(3f)
    // 视频进度条动画
    private var animator: ValueAnimator? = null

    init {
        progressPaint = Paint().apply {
            //设置空心
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = AppUtils.toDp2px(3f)
            color = Color.parseColor("#FFD157")
        }
        // 圆背景
        circlePaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.parseColor("#A25CF8")
        }
    }

    /**
     * Copies each animated value, running from 100 down to 0, into progress and redraws.
     */
    private fun onAnimatorUpdate(view: VideoProgressView, animator: ValueAnimator) {
        view.progress = animator.animatedValue as Float
        view.invalidate()
    }

    /**
     * Listeners are removed before cancelling because a cancel also reports an end, which would
     * otherwise run the caller's callback. Clearing the field makes the next start build a fresh
     * animator.
     */
    fun cancelAnimator() {
        animator?.removeAllListeners()
        if (animator?.isRunning == true) animator?.cancel()
        animator = null
    }

    /**
     * 暂停动画
     */
    fun pause() {
        playing = false
        // A paused animator keeps its current value, and resume continues from it.
        animator?.pause()
    }

    /**
     * 恢复动画
     */
    fun resume() {
        playing = true
        animator?.resume()
    }

    /**
     * 绘制背景圆与进度弧
     */
    override fun draw(canvas: Canvas) {
        // The circle is centred at (center, center) with radius center minus inset. The arc starts
        // at 275 degrees and sweeps 360 × progress / 100 clockwise, so progress 50 sweeps 180
        // degrees.
        super.draw(canvas)
        // 圆 内部
        canvas?.drawCircle(center.toFloat(), center.toFloat(), center - inset.toFloat(), circlePaint!!)
        // 圆 外部
        canvas?.drawArc(arcRect!!, 275f, 360 * (progress / 100), false, progressPaint!!)
    }

    private var playing = true

    /**
     * Reuses a single animator. Each call resets the duration and restarts from 100, cancelling
     * any run in progress. With the default duration of 0 the value jumps straight to 0. This
     * call's end runs when its run reaches 0, not when it is cancelled.
     */
    fun start(duration: Long = 0, end: () -> Unit = {}) {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(100F, 0F)
            // The update listener is added only on creation. removeAllListeners clears start and
            // end listeners but not update listeners, so this one survives later starts.
            animator?.addUpdateListener { onAnimatorUpdate(this, it) }
        }
        animator?.duration = duration
        // Clearing listeners before any cancel means the earlier call's end never fires for the
        // interrupted run.
        animator?.removeAllListeners()
        if (animator?.isRunning == true) animator?.cancel()
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = end()
        })
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        // With isActivity set, the animation keeps running after the view detaches.
        if (!isActivity) cancelAnimator()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        contentWidth = measuredWidth - paddingLeft - paddingRight
        contentHeight = measuredHeight - paddingTop - paddingBottom
        // Half the content width is used for both circle coordinates. For example, a 100-pixel
        // content width with a 9-pixel stroke gives center 50, inset 4 and an arc rectangle from
        // 4,4 to 96,96.
        center = contentWidth shr 1

        inset = strokeWidth shr 1

        arcRect = RectF(inset.toFloat(), inset.toFloat(), (contentWidth - inset).toFloat() , (contentHeight - inset).toFloat() )
    }

    fun setIsActivity(active: Boolean) {
        isActivity = active
    }

    /**
     * Sets progress without the animator. draw expects a value from 0 to 100.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }
}
