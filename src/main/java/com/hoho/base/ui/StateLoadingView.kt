/*
 * Shows a loading indicator whose image holds an AnimationDrawable. The drawable is captured and
 * started when the view is attached, and after every global layout the animation is started or
 * stopped to match this view's own visibility. Detaching removes the layout listener and forgets
 * the drawable.
 */
package com.hoho.base.ui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import com.jalvedex.R
import kotlin.jvm.JvmOverloads

class StateLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Stays null unless the image's drawable is an AnimationDrawable, and then onGlobalLayout does
     * nothing.
     */
    private var animation: AnimationDrawable? = null

    init {
        inflate(context, R.layout.layout_state_loading, this)
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the image view is missing, run receives null, the type check fails and nothing is
        // captured.
        findViewById<ImageView>(R.id.iv_state_loading)?.drawable.run {
            if (this is AnimationDrawable) {
                animation = this

                if (!animation!!.isRunning) {
                    animation?.start()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
        // Cleared after super so layout callbacks arriving afterwards find no animation to drive.
        animation = null
    }

    override fun onGlobalLayout() {
        animation.run {
            // Inside run the receiver is a drawable, so visibility here is this FrameLayout's own
            // flag and not that of its ancestors.
            if (visibility == View.VISIBLE) {
                // 显示当前状态视图，开启动画
                if (this != null) {
                    if (!this.isRunning) {
                        start()
                    }
                }
            } else {
                // 隐藏当前状态视图，停止动画
                if (this != null) {
                    if (this.isRunning) {
                        stop()
                    }
                }
            }
        }
    }
}
