/*
 * An image view that swings side to side by animating its rotation while it is attached to a
 * window. Attaching starts an endless animator unless animation has been disabled. Detaching, or
 * disabling animation, cancels the animator and resets the rotation to zero.
 */
package com.hoho.base.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.JvmOverloads

class DitherView : AppCompatImageView {

    private var isActivity: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setIsActivity(isActivity: Boolean) {
        this.isActivity = isActivity
    }

    /**
     * 启动动画
     */
    fun startAnim() {
        // The keyframes -15, 15, -15 make each 700 ms cycle end at the angle it began, so RESTART
        // loops without a jump.
        mObjectAnimator = ObjectAnimator.ofFloat(
            this, "rotation", -15f, 15f, -15f
        )
        mObjectAnimator?.apply {
            duration = 700L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }

    }


    var mObjectAnimator: ObjectAnimator? = null


    //关闭动画
    fun endAnim() {
        // Rotation is reset only if an animator was running, but the field is always cleared, so
        // the next startAnim builds a fresh animator.
        if (mObjectAnimator != null && mObjectAnimator!!.isRunning) {
            mObjectAnimator?.cancel()
            setRotation(0f)
        }
        mObjectAnimator = null
    }

    private var animationEnabled = true // 默认启用动画

    // 设置是否启用动画
    fun setDither(enabled: Boolean) = setAnimationEnabled(enabled)
    /**
     * Disabling stops the swing at once; enabling does not restart it until the view is next
     * attached.
     */
    fun setAnimationEnabled(enabled: Boolean = true) {
        animationEnabled = enabled
        if (!enabled) {
            endAnim() // 当禁用时停止动画
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animationEnabled) {
            startAnim()
        }
    }

    override fun onDetachedFromWindow() {
        // The animator is cancelled before the view leaves the window, so it stops updating the
        // view's rotation.
        endAnim()
        super.onDetachedFromWindow()
    }
}
