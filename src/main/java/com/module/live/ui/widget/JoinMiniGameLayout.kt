/*
 * Shows queued mini-game win notices one at a time as a banner that slides in from the right edge,
 * holds, and slides out to the left. enqueue appends notices and, if no cycle is running, starts
 * one. Each cycle takes the last queued item, binds its avatar and text, and plays the enter
 * animation. The end of that animation schedules the hide, and the end of the exit animation
 * schedules the next item. The chain runs on postDelayed runnables and the isRun flag, and it
 * stops once the queue is empty; tapping a visible banner opens the current notice's url in a
 * dialog through the current presenter.
 */
package com.module.live.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding5.CircleAvatarBinding
import channel.R
import com.hoho.base.BaseApp
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.truncate
import com.module.live.model.MiniGamePushVo
import app.core.AppUtils
import app.image.ImageSource
import app.log.Logger

class JoinMiniGameLayout@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),View.OnClickListener {
    /**
     * Inflates the avatar layout and attaches it directly to this view.
     */
    private val binding = CircleAvatarBinding.inflate(LayoutInflater.from(context),this,true)

    var mEnter: ObjectAnimator?=null
    var mOut:ObjectAnimator?=null

    /**
     * Resting translationX of the banner, 16dp, set in init; both animators use it as the
     * on-screen end point.
     */
    var start=0f
    /**
     * Pending notices; showNext consumes from the end, so the most recently added item is shown
     * first.
     */
    var data:MutableList<MiniGamePushVo> = mutableListOf()
    var mWidthPixels :Int=0

    /**
     * Runs when the enter animation ends, so the banner stays on screen for 3000 ms before the
     * exit starts.
     */
    private fun scheduleHide(){
        postDelayed(hideRunnable, 3000)
    }

    /**
     * Listeners are cleared before mOutAnimator is added so repeated runs don't stack end
     * callbacks, each of which would schedule another item.
     */
    private fun runExitAnimation(layout:JoinMiniGameLayout){
        layout.mOut?.let{ animator->
            animator.removeAllListeners()
            animator.duration = 500
            animator.addListener(layout.mOutAnimator)
            animator.start()
        }
    }
    private val hideRunnable = Runnable{
        runExitAnimation(this)

    }

    val mEnterAnimator=object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)

        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            scheduleHide()
        }
    }

    val mOutAnimator=object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            scheduleNext()
        }
    }

    /**
     * This is the 500 ms gap between banners and also the delay before the first banner after
     * enqueue.
     */
    private fun scheduleNext(){
        postDelayed(nextRunnable, 500)
    }

    /**
     * Pops the last item, records it as the click target and binds it; with an empty queue it
     * clears isRun so the next enqueue restarts the chain.
     */
    private fun showNext(layout:JoinMiniGameLayout){
        if (layout.data.size > 0) {
            val position=layout.data.size-1
            val head = layout.data[position]
            layout.mMiniGamePushVo = head
            layout.data.removeAt(position)
            layout.bindPush(head)
        } else {
            // 列表为空
            layout.isRun = false
        }
    }
    private val nextRunnable = Runnable{
        showNext(this)
    }

    /**
     * True from the first enqueue until showNext finds the queue empty or reset runs; while true,
     * enqueue only appends.
     */
    var isRun = false
    var isAttached = false
    /**
     * Synchronized on this view, so concurrent enqueue calls don't interleave their append and
     * flag check.
     */
    @Synchronized
    fun enqueue(item: ArrayList<MiniGamePushVo>) {
        Logger.debug("onJoin-------->${item.size}")
        data.addAll(item)
        if (!isRun) {
            isRun = true
            scheduleNext()
        }
    }

    var mMiniGamePushVo: MiniGamePushVo?=null

    /**
     * Format string taking the nickname, the diamond amount and the game name, in that order.
     */
    var resourcesData: String = resources.getString(R.string.mini_game_charitable)

    init{
        setOnClickListener(this)
        start= AppUtils.dpToPxRounded(16f).toFloat()
        visibility =View.INVISIBLE

        // Set while the width is still 0; the enter animation starts from the screen width anyway
        translationX = mWidthPixels.toFloat()
        // Screen width in pixels: the enter animation runs from this x offset to start, the exit
        // from start to its negative, so the banner crosses the whole screen.
        mWidthPixels= resources.displayMetrics.widthPixels
        mEnter = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("translationX", mWidthPixels.toFloat(),start)
        )
        mOut = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("translationX",  start,-mWidthPixels.toFloat())
        )

    }

    private fun bindPush(pushVo: MiniGamePushVo) {
        binding.UserCircleImage.loadThumbnailImage(
            ImageSource.fromAsset(
                (pushVo.portrait)
            )
        )
        // The nickname goes through truncate with a limit of 8 before formatting.
        val nickName= truncate(pushVo.nickName,8)
        val text=String.format(resourcesData,nickName,pushVo.winDiamond.toString(),pushVo.gameName)
        binding.subText.text=text
        runEnterAnimation()
    }

    fun runEnterAnimation(){
        mEnter?.apply{
            // Inside apply, visibility and handler still refer to this view, while the remaining
            // calls go to the animator.
            visibility = VISIBLE
            // Cancelling pending hide and next callbacks leaves only the timers started by this
            // run's end listener to drive the following steps.
            handler?.removeCallbacks(hideRunnable)
            handler?.removeCallbacks(nextRunnable)
            removeAllListeners()
            duration = 1000
            addListener(mEnterAnimator)
            start()
        }
    }
    /**
     * Empties the queue and stops the cycle; timers are cancelled and the banner hidden off-screen
     * only when the view currently has a handler.
     */
    fun reset() {
        data.clear()
        isRun = false
        if (handler != null) {
            handler.removeCallbacks(hideRunnable)
            handler.removeCallbacks(nextRunnable)
            visibility = INVISIBLE
            translationX = mWidthPixels.toFloat()
        }
    }

    fun onDestroy(){
        reset()
    }

    override fun onClick(view: View?) {
        mMiniGamePushVo?.run {
            // Taps act only while the banner is shown and a notice has been bound.
            if (visibility==VISIBLE){
                this@JoinMiniGameLayout.logDebug("mMiniGamePushVo--------->$mMiniGamePushVo")

                // The optional height query parameter of the url is passed as an Int, or null when
                // missing or not numeric; screen equal to 2 sets the boolean flag.
                val height = Uri.parse(url).getQueryParameter("height")
                BaseApp.getInstance().currentPresenter?.onShowDialog(
                    url,
                    screen == 2,
                    height?.toIntOrNull(), gameMaker
                )

            }

        }
    }

    override fun onAttachedToWindow() {
        isAttached = true
        super.onAttachedToWindow()
    }

    /**
     * Detaching clears the queue and pending timers through onDestroy.
     */
    override fun onDetachedFromWindow() {
        onDestroy()
        super.onDetachedFromWindow()
    }


}
