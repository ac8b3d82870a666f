/*
 * Implements every Animator.AnimatorListener callback as a no-op, so subclasses override only what
 * they need.
 */
package com.hoho.anim.utils

import android.animation.Animator

open class AnimatorAdapter: Animator.AnimatorListener{

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
