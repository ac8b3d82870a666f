/*
 * Shows a follow prompt card for the room's host and handles the one-tap follow. setData fills the
 * card from a LiveInfoVo whose relationType is 0, then showTemporarily hides it and posts
 * MSG_SLIDE_OUT ten seconds later. FollowHandler then slides the card in and, 5.5 s later, slides
 * it out to the left. A badge tap follows the stored userId and slides the card out at once, with
 * followPending blocking repeat taps until the slide-out ends. release, also run on detach, drops
 * pending messages, cancels both animators and forgets the data.
 */
package com.module.live.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.core.utils.ScreenUtils
import com.hoho.base.BaseApp
import com.hoho.base.ext.loadBitmapFitSize
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.model.LiveInfoVo
import com.module.live.observer.LiveRoomListenerManager
import app.ui.binding5.ProfileCardBinding
import app.image.ImageSource
import com.jalvedex.R
import app.core.AppUtils
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads

class LiveFollowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding = ProfileCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var liveInfo: LiveInfoVo? = null
    private var mHandler: FollowHandler? = null
    var mAnimStart: ObjectAnimator? = null
    var mAnimEnd: ObjectAnimator? = null
    private var followPending = false
    private var mHideListener: AnimationEndListener? = null

    companion object {
        const val MSG_SLIDE_IN = 1
        const val MSG_SLIDE_OUT = 2

        // Shows the card and schedules it to hide again after 5.5 s.
        class FollowHandler(layout: LiveFollowLayout) : Handler(Looper.getMainLooper()) {
            /**
             * Held weakly so a delayed message still queued on the main looper does not keep a
             * detached layout alive; once the view is collected, get() returns null and the
             * message does nothing.
             */
            var layoutRef: WeakReference<LiveFollowLayout>? = WeakReference(layout)
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_SLIDE_OUT -> {
                        layoutRef?.get()?.slideIn()
                        removeMessages(MSG_SLIDE_IN)
                        // Removing first means a repeated MSG_SLIDE_OUT restarts the 5.5 s
                        // countdown instead of queueing two hides.
                        sendEmptyMessageDelayed(MSG_SLIDE_IN, 5500)
                    }
                    MSG_SLIDE_IN -> {
                        layoutRef?.get()?.slideOut()
                    }
                }
            }
        }

        class AnimationEndListener(layout: LiveFollowLayout) : AnimatorListenerAdapter() {
            var layoutRef: WeakReference<LiveFollowLayout>? = WeakReference(layout)
            override fun onAnimationEnd(animation: Animator) {
                // Runs when any slide-out ends, whether from a tap or the timer, so the badge
                // accepts a new tap.
                layoutRef?.get()?.followPending = false
            }
        }
    }

    init {
        binding.badge.setOnClickListener(this)
        mHandler = FollowHandler(this)
    }

    private fun slideOut() {
        // Moves left by the screen width minus 58 dp, leaving a 58 dp strip visible; on a 1080 px
        // screen at density 3, 58 dp is 174 px, so the end offset is -906 px.
        mAnimEnd = ObjectAnimator.ofFloat(
            binding.layout, "translationX", 0f,
            -(ScreenUtils.getScreenWidth() - AppUtils.instance.dpToPxRounded(58f)).toFloat()
        )
        mAnimEnd?.duration = 500
        if (mHideListener == null) mHideListener = AnimationEndListener(this)
        mAnimEnd?.removeListener(mHideListener)
        mAnimEnd?.addListener(mHideListener)
        mAnimEnd?.start()
    }

    private fun slideIn() {
        // Made visible first because showTemporarily leaves it GONE; the slide starts from the
        // offset where slideOut ends.
        binding.layout.visibility = View.VISIBLE
        mAnimStart = ObjectAnimator.ofFloat(
            binding.layout, "translationX",
            -(ScreenUtils.getScreenWidth() - AppUtils.instance.dpToPxRounded(58f)).toFloat(), 0f
        )
        mAnimStart?.duration = 500
        mAnimStart?.start()
    }

    fun release() {
        binding.layout?.visibility = View.GONE
        mHandler?.removeMessages(MSG_SLIDE_OUT)
        mHandler?.removeMessages(MSG_SLIDE_IN)
        // The null token removes every pending message and posted callback, so no timer fires
        // after release.
        mHandler?.removeCallbacksAndMessages(null)
        mAnimStart?.cancel()
        // Cancelling ends the animator, which runs AnimationEndListener and resets followPending.
        mAnimEnd?.cancel()
        mAnimStart = null
        mAnimEnd = null
        liveInfo = null
    }

    fun showTemporarily() {
        binding.layout.visibility = GONE
        mHandler?.removeMessages(MSG_SLIDE_OUT)
        // Calling again before the delay runs out replaces the pending message, restarting the 10
        // s wait.
        mHandler?.sendEmptyMessageDelayed(MSG_SLIDE_OUT, 10000)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.badge -> if (!followPending) {
                followPending = true
                BaseApp.instance.currentPresenter?.onLoadError()
                LiveRoomListenerManager.instance.followUser(liveInfo?.userId)
                slideOut()
            }
        }
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }

    fun setData(vo: LiveInfoVo?) {
        val info = vo ?: return
        // Any other relationType leaves the previous data and any pending timer untouched.
        if (info.relationType != 0) return
        liveInfo = info
        binding.subtitle.text = info.nickName
        binding.avatar?.loadCircleImage(ImageSource.getFullUrl(info.portrait),
            placeholderRes = -1, errorRes = -1)
        binding.ivLevel.loadBitmapFitSize(ImageSource.getFullUrl(info.charmIcon),
            targetWidth = AppUtils.instance.dpToPxRounded(17f))
        showTemporarily()
    }
}
