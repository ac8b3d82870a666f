/*
 * Image view that spins clockwise through a full turn every five seconds at constant speed and
 * repeats until stopped. startRotation replaces any running animator with a new one, and
 * stopRotation puts the view back upright and cancels the animator.
 */
package com.hoho.base.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

open class RotaImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context!!, attrs, defStyleAttr) {
    var mObjectAnimator: ObjectAnimator? = null

    fun startRotation() {
        // Cancelling the old animator first stops two animators from driving rotation at the same
        // time when startRotation is called twice.
        mObjectAnimator?.cancel()
        mObjectAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
        mObjectAnimator?.repeatCount = ValueAnimator.INFINITE
        mObjectAnimator?.repeatMode = ValueAnimator.RESTART
        mObjectAnimator?.interpolator = LinearInterpolator()
        mObjectAnimator?.duration = 5000
        mObjectAnimator?.start()
    }

    fun stopRotation() {
        if (mObjectAnimator != null) {
            rotation = 0f
            mObjectAnimator!!.cancel()
        }
    }
}
