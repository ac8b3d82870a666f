/*
 * Supplies view animations loaded from the module's anim resources through the application
 * context, each set to keep its end state, plus a helper that appends an animator to an array and
 * a cached system fast-out-slow-in interpolator. The interpolator is loaded once, from the context
 * of the first call, and every later call reuses it.
 */
package com.hoho.base.utils

import android.animation.Animator
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import com.hoho.base.R

object AnimationHelper {
    private var spareInterpolator: Interpolator? = null
    private var fastOutSlowInInterpolator: Interpolator? = null
    /**
     * 在数组尾部添加一个动画
     */
    fun appendAnimator(animators: Array<Animator>, alphaAnimator: Animator): Array<Animator> {
        // The new array is pre-filled with the appended animator because Array needs an
        // initializer, and the loop then overwrites every slot except the last one; for example, 2
        // animators in gives size 3, with slots 0 and 1 copied and slot 2 holding alphaAnimator.
        val list: Array<Animator> = Array(animators.size + 1) {
            alphaAnimator
        }
        var i = 0
        for (animator in animators) {
            list[i] = animator
            i++
        }
        list[list.size - 1] = alphaAnimator

        return list
    }

    /**
     * 加载浮入动画
     */
    fun loadSlideIn(): Animation {
        return AnimationUtils.loadAnimation(
            AppContextHolder.getApplication(),
            R.anim.slide_in
        ).apply {
            // fillAfter keeps the view in the animation's final state after it ends instead of
            // snapping back.
            fillAfter = true
        }
    }

    /**
     * 加载浮出动画
     */
    fun loadSlideOut(): Animation {
        return AnimationUtils.loadAnimation(
            AppContextHolder.getApplication(),
            R.anim.slide_out
        ).apply {
            fillAfter = true
        }
    }

    /**
     * 加载淡入动画
     */
    fun loadFadeIn(): Animation {
        return AnimationUtils.loadAnimation(
            AppContextHolder.getApplication(),
            R.anim.fade_in
        ).apply {
            fillAfter = true
        }
    }

    /**
     * 加载淡出动画
     */
    fun loadFadeOut(): Animation {
        return AnimationUtils.loadAnimation(
            AppContextHolder.getApplication(),
            R.anim.fade_out
        ).apply {
            fillAfter = true
        }
    }

    fun getFastOutSlowInInterpolator(context: Context): Interpolator? {
        // Only the first context is used to load the interpolator, and contexts passed in later
        // calls are ignored.
        if (fastOutSlowInInterpolator == null) {
            fastOutSlowInInterpolator = AnimationUtils.loadInterpolator(
                context,
                android.R.interpolator.fast_out_slow_in
            )
        }
        return fastOutSlowInInterpolator
    }
}
