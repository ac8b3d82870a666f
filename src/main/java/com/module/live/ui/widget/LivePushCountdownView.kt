/*
 * Counts down from a given number in a text view, showing each value once per second with a scale
 * pulse, then calls a supplied callback. start stores the count in the nested handler, keeps the
 * callback and posts the first tick. Each later tick is re-posted by the handler itself, which
 * reaches the view only through a weak reference. Leaving the window calls destory, which drops
 * pending ticks, the animator and the handler, so this instance cannot count again.
 */
package com.module.live.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.log.Logger
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads

class LivePushCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Handler() binds to the looper of the thread that builds the view; once destory nulls this,
     * start no longer posts any tick.
     */
    private var mCountDownHandler: CountDownHandler? = CountDownHandler(this)
    private var mAnimator: ValueAnimator? = null
    var onDetached = false
    private var mStartPush: () -> Unit = {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetached = true
        destory()
    }

    fun destory() {
        Logger.debug("mCountDownHandler----->destory--->")
        mCountDownHandler?.removeMessages(getCountdownMessage())
        mAnimator?.cancel()
        mCountDownHandler = null
        mAnimator = null
    }

    /**
     * The first tick is queued, not run here, so on the handler's thread mAnimator is assigned
     * below before that tick starts it. With the default 5 the view shows 5 down to 0, and
     * startPush runs about six seconds after the call.
     */
    fun start(count: Int = 5, startPush: () -> Unit = {}) {
        mCountDownHandler?.setCount(count)
        mStartPush = startPush
        mCountDownHandler?.sendEmptyMessage(getCountdownMessage())
        // Scales up to 1.5 and back in 800 ms, so each pulse ends before the next one-second tick
        // restarts it.
        mAnimator = ValueAnimator.ofFloat(1f, 1.5f, 1f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                scaleX = scale
                scaleY = scale
            }
            duration = 800
        }

    }

    private fun startAnimator() {
        mAnimator?.start()
    }

    /** Shows the remaining count once per second, then runs the start callback after it drops below zero. */
    class CountDownHandler(mLivePushCountDownView: LivePushCountdownView) : Handler() {
        private var mCount: Int = 5
        private var mView: WeakReference<LivePushCountdownView>? = null

        init {
            mView = WeakReference(mLivePushCountDownView)
        }

        fun setCount(count: Int) {
            mCount = count
        }


        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                getCountdownMessage() -> {
                    // No tick is posted from this branch, so the callback runs once.
                    if (mCount < 0) {
                        mView?.get()?.mStartPush?.invoke()
                    } else {
                        mView?.get()?.text = mCount.toString()
                        mView?.get()?.startAnimator()
                        sendEmptyMessageDelayed(getCountdownMessage(), 1000)
                        mCount--
                    }
                }
            }
        }

    }

    companion object {
        private const val COUNTDOWN_MESSAGE = 0x01
        fun getCountdownMessage() = COUNTDOWN_MESSAGE
    }
}
