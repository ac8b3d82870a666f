/*
 * Displays one row of floating gifts, with the nickname, a target avatar, the gift icon and a
 * combo count. It coordinates its lifetime with the owning GiftFloatLayout through that layout's
 * handler. animateVisibility slides and fades the row in, then binds the gift. Each bindGift pops
 * the count and restarts a delayed exit message, so repeated gifts keep the row alive. Exiting
 * fades the row out and then posts an immediate queue message; message codes are the layout's base
 * constants plus mPosition, so each row's messages can be cancelled without touching other rows.
 */
package com.module.live.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding5.StrokeTextBinding
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadImageWithCallback
import com.module.live.model.LiveMsgGiftVo
import app.core.AppUtils
import app.image.ImageSource

class GiftFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val mGiftLayout: GiftFloatLayout? = null,
    var mGiftMsgVo: LiveMsgGiftVo? = null,
    val mPosition: Int,
    var mStartAnimExit: Boolean = false
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Guards the count pop: while true, further bindGift calls still update data and timers but
     * don't start another scale animation.
     */
    private var animating = false
    private val binding = StrokeTextBinding.inflate(LayoutInflater.from(context), this)
    private var scaleAnimator: ValueAnimator? = null
    private var fadeAnimator: ValueAnimator? = null

    /**
     * Created in init; the scale update listener dereferences it with !!.
     */
    private var floatEvaluator: FloatEvaluator? = null


    init {
        bindGiftData()

        floatEvaluator = FloatEvaluator()
        binding.ivLuckMute.loops = 1

        // The count font is loaded from assets each time a row is built.
        val typeface = Typeface.createFromAsset(context.assets, "text/text_num.ttf")
        binding.tvCount.typeface = typeface
    }

    /**
     * Reads the current mGiftMsgVo with null-safe access; bindGift reruns it after replacing the
     * message.
     */
    private fun bindGiftData() {
        binding.ivAvatar.loadCircleImage(
            ImageSource.fromAsset(
                (mGiftMsgVo?.present?.targetAvatar)
            )
        )
        binding.tvNickName.text = mGiftMsgVo?.formUser?.nickName
        binding.ivGift.loadAdjustedImage(
            ImageSource.fromAsset(
                (mGiftMsgVo?.present?.icon)
            ),
            width = -1,
            height = -1
        )
    }

    /**
     * Enter animates 0 to 1 over 400 ms and exit 1 to 0; exit also sets mStartAnimExit before
     * starting.
     */
    fun animateVisibility(enter: Boolean) {
        val startVal = if (enter) 0f else 1f
        val endVal = if (enter) 1f else 0f
        if (!enter) {
            mStartAnimExit = true
        }

        fadeAnimator = ValueAnimator().setDuration(400)
        fadeAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            // Slides from 180dp left of its place to 10dp right, using the layout's evaluator;
            // with no layout or evaluator, translationX stays at 0.
            if (enter) {
                // 渐显
                binding.constraintLayout.translationX =
                    mGiftLayout?.mEvaluator?.evaluate(
                        value,
                        -AppUtils.dpToPxRounded(180f),
                        AppUtils.dpToPxRounded(10f)
                    ) ?: 0f
                // Alpha rises twice as fast as the slide: at value 0.5 the row is halfway along
                // its path while alpha has already reached 1.
                binding.constraintLayout.alpha = value * 2f
            } else {
                // 渐隐
                binding.constraintLayout.alpha = value
            }
        }
        // The enter end binds the stored message, starting the count pop and exit timer; the exit
        // end hands the row back to the layout through a queue message.
        val animalListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (enter) {
                    bindGift(mGiftMsgVo)
                } else {
                    sendRemoveMessage()
                }

            }
        }
        fadeAnimator?.addListener(animalListener)
        fadeAnimator?.setFloatValues(startVal, endVal)
        fadeAnimator?.start()
    }

    /**
     * Drops this row's pending exit and queue messages from the layout's handler.
     */
    fun cancelPendingMessages() {
        // 离场
        val removeMessage = GiftFloatLayout.exitWhat + mPosition
        mGiftLayout?.mHandler?.removeMessages(removeMessage)
        // 移除排队
        val removeQueueWhat = GiftFloatLayout.queueWhat + mPosition
        mGiftLayout?.mHandler?.removeMessages(removeQueueWhat)
    }

    /**
     * Can run repeatedly on a visible row as combo gifts arrive.
     */
    fun bindGift(vo: LiveMsgGiftVo?) {
        mGiftMsgVo = vo
        bindGiftData()
        binding.tvCount.runWithAnimation(vo?.present?.fastClickCount)
        if (vo?.present?.multipleSpecialEffects == 2) {
            // 礼物连击
            binding.ivLuckMute.loadImageWithCallback(
                ImageSource.fromAsset(
                    (vo.present?.multipleEffectsImage)
                ),
                clearsAfterStop = false
            )
        }
        // Restarting the timer on every bind measures the display time from the latest gift, even
        // when the pop below is skipped.
        scheduleRemoval()
        if (animating) {
            return
        }
        animating = true
        scaleAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
        scaleAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            // At value 0.5 the count scale is 0.95 and alpha 0.75; the pop ends at scale 0.7,
            // smaller than normal.
            binding.tvCount.scaleX = floatEvaluator!!.evaluate(value, 1.2f, 0.7f)
            binding.tvCount.scaleY = floatEvaluator!!.evaluate(value, 1.2f, 0.7f)
            binding.tvCount.alpha = floatEvaluator!!.evaluate(value, 0.5, 1)
        }
        scaleAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animating = false
            }
        })
        scaleAnimator?.start()
    }

    /**
     * Replaces any pending exit message for this slot with one delayed by the layout's
     * displayDuration, carrying the slot in arg1 and the message in obj.
     */
    fun scheduleRemoval() {
        // 移除
        val what = GiftFloatLayout.exitWhat + mPosition
        mGiftLayout?.mHandler?.removeMessages(what)
        val msg = Message.obtain()
        msg.what = what
        msg.arg1 = mPosition
        msg.obj = mGiftMsgVo
        mGiftLayout?.mHandler?.sendMessageDelayed(msg, GiftFloatLayout.displayDuration)
    }

    /**
     * Uses the same payload as scheduleRemoval but the queue code, and sends it without delay
     * after removing any earlier one for this slot.
     */
    fun sendRemoveMessage() {
        // 移除
        val what = GiftFloatLayout.queueWhat + mPosition
        mGiftLayout?.mHandler?.removeMessages(what)
        val msg = Message.obtain()
        msg.what = what
        msg.arg1 = mPosition
        msg.obj = mGiftMsgVo
        mGiftLayout?.mHandler?.sendMessage(msg)
    }
}
