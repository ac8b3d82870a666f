/*
 * Draws a circular countdown ring whose gradient arc shrinks from a full circle to nothing over a
 * 100-to-0 animation. onMeasure derives the inner size and stroke radius, onSizeChanged then
 * builds the arc rectangle and gradient shader from them, and draw needs that rectangle to exist.
 * startAnimation drives progress through a reused ValueAnimator and invalidates on each frame,
 * calling the end callback when the run finishes unless the view has been detached.
 */
package com.jalvedex.base.ui.widget

import android.animation.Animator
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
import com.hoho.base.ext.logDebug
import app.core.AppUtils

class GiftComboProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Percent of the ring shown, from 100 (full circle) down to 0 (empty), which isProgressEnd
     * treats as finished.
     */
    private var progress = 0f

    /**
     * Set once on detach and never cleared, so after any detach the end callback is suppressed
     * even if the view is attached again.
     */
    private var detached: Boolean = false

    private var animator: ValueAnimator? = null
    private val mBgPaint: Paint by lazy {
        Paint()
    }
    private var gradientColors = intArrayOf(Color.parseColor("#FFF81F"), Color.parseColor("#FFAB0D"), Color.parseColor("#FFF81F"))

    private var strokeWidth = 0

    // 内部宽高
    private var innerWidth = 0
    private var innerHeight = 0
    private var centerX = 0

    private var strokeRadius = 0

    private var progressRect: RectF? = null
    private var progressPaint: Paint? = Paint()
    var bgPaint = false

    init {
        strokeWidth = AppUtils.dpToPxRounded(6f)
        progressPaint?.style = Paint.Style.STROKE;
        progressPaint?.strokeCap = Paint.Cap.ROUND;
        progressPaint?.isAntiAlias = true;
        progressPaint?.isDither = true;
        progressPaint?.strokeWidth = AppUtils.dpToPx(6f)

        mBgPaint.style = Paint.Style.STROKE;
        mBgPaint.strokeCap = Paint.Cap.ROUND;
        mBgPaint.isAntiAlias = true;
        mBgPaint.isDither = true;
        mBgPaint.strokeWidth = AppUtils.dpToPx(6f)
        mBgPaint.color = Color.parseColor("#625C7D")
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /**
     * Dropping the animator makes the next startAnimation build a new one that captures the new
     * end callback. Cancelling a running ValueAnimator also fires onAnimationEnd, so end() runs
     * here unless detached.
     */
    fun cancelAnimator() {
        if (animator != null && animator!!.isRunning) {
            animator?.cancel()
        }
        animator = null
    }

    fun isProgressEnd(): Boolean {
        logDebug(this,"isProgressEnd-->${progress}")
        return progress == 0f
    }
    /**
     * Unlike cancelAnimator this keeps the animator, so the next start reuses its old end
     * callback; the cancel still fires that callback.
     */
    fun cancelProgress(){
        logDebug(this,"onCancel-->Progress")
        if (animator != null&& animator!!.isRunning) {
            animator?.cancel()
        }
    }
    /** Names the combo view calls: reset drops the animator (so the next start takes its new end callback); start runs it. */
    fun reset() = cancelAnimator()
    fun start(duration: Long, end: () -> Unit) = startAnimation(duration, end)

    /**
     * When an animator already exists, the end argument is ignored and only the duration changes;
     * with the default duration of 0 the value goes straight to 0.
     */
    fun startAnimation(duration: Long = 0L, end: () -> Unit = {}) {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(100f, 0f)
            animator?.removeListener(null)
            animator?.addUpdateListener { onAnimationUpdate(it) }
            animator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // 已从窗口分离时不再回调
                    if (!detached) {
                        end()
                    }
                }
            })
        }
        animator?.duration = duration
        // Resets the range so that a restart after a cancel begins again from a full ring.
        animator?.setFloatValues(100f, 0f);
        animator?.start()
    }

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        progress = valueAnimator.animatedValue as Float
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // 画背景
        canvas?.drawArc(progressRect!!, 0f, 360f, false, mBgPaint)
        // Maps progress to degrees, e.g. 25 gives 90. The negated sweep runs counter-clockwise
        // from -90, which is 12 o'clock.
        val sweepAngle = (360 * (progress / 100))
        val startAngle = -90f
        // progressRect is only assigned in onSizeChanged, so this depends on a size change having
        // happened before the first draw.
        canvas?.drawArc(progressRect!!, startAngle, -sweepAngle, false, progressPaint!!);
    }

    override fun onDetachedFromWindow() {
        detached = true
        cancelAnimator()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        innerWidth = measuredWidth - paddingLeft - paddingRight
        innerHeight = measuredHeight - paddingTop - paddingBottom
        centerX = innerWidth shr 1
        // Half the stroke width is used to inset the arc so the stroke is not clipped, e.g. a 12px
        // stroke gives a 6px inset.
        strokeRadius = strokeWidth shr 1
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For a 100×100 view without padding and a 6px radius, the rectangle spans 6 to 94 on both
        // axes.
        val left = 0f + strokeRadius
        val top = 0f + strokeRadius
        val right = innerWidth.toFloat() - strokeRadius
        val bottom = innerHeight.toFloat() - strokeRadius

        // The shader is rebuilt on every size change, so the gradient stays centred on the inner
        // area.
        val mSweepGradient = SweepGradient(
            (innerWidth / 2).toFloat(), (innerHeight / 2).toFloat(), gradientColors,
            null
        )
        progressPaint?.setShader(mSweepGradient)
        progressRect = RectF(left, top, right, bottom)
    }
}
