/*
 * Shows one floating gift entry (gift icon, recipient avatar, a badge for counts of 10 or 30, and
 * a combo counter) and drives its life cycle through animators and messages posted to the owning
 * GiftFloatLayout's handler. A fade-in slides the panel in from the left. When it ends, a pulse
 * starts that raises the gift's combo count, and when the pulse ends a delayed message keyed on
 * the gift is posted. That message replaces any pending one with the same key, so repeated pulses
 * restart the wait. A fade-out marks the view invalid and, once finished, posts an immediate
 * message of the second type. The companion holds the update and end logic and reaches into the
 * view's binding.
 */
package com.hoho.base.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.lib.utils.ScreenUtils
import com.hoho.base.R
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.GiftVo
import app.ui.binding2.GiftAvatarBinding
import app.image.ImageSource

/**
 *礼物 控制监听视图
 * @param context Context
 * @param attrs AttributeSet
 * @param defStyleAttr Int
 * @param giftLayout GiftFloatLayout
 * @param gift GiftVo
 * @param position Int
 */
class GiftFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val giftLayout: GiftFloatLayout? = null,
    private val gift: GiftVo? = null,
    internal val position: Int,
    internal var validity: Boolean = true

) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: GiftAvatarBinding =
        GiftAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Interpolates the slide offset; if it were null the panel would sit at translationX 0 for the
     * whole animation.
     */
    private var evaluator: FloatEvaluator? = FloatEvaluator()

    // 动画
    private var scaleAnimator: ValueAnimator? = null
    private var fadeAnimator: ValueAnimator? = null
    private var lastUpdateTime: Long = 0
    fun getGift(): GiftVo? = gift
    fun getGiftLayout(): GiftFloatLayout? = giftLayout
    fun getPosition(): Int = position

    fun getValidity() = validity
    fun setValidity(valid: Boolean) {
        this.validity = valid
    }

    /**
     * The key is the hash of presentId, count and defaultType, so each gift and count pair has its
     * own timer.
     */
    private fun scheduleDelayedDismiss() {
        val current =
            (gift?.presentId.toString() + "_" + gift?.count + "_" + GiftFloatLayout.defaultType).hashCode()
        // Drops any pending message with this key and gift first, so a new pulse pushes the
        // dismissal back by displayDuration instead of queueing a second one.
        giftLayout?.mHandler?.removeMessages(current, gift)
        val msg = Message.obtain()
        msg.what = current
        msg.obj = gift
        giftLayout?.mHandler?.sendMessageDelayed(msg, GiftFloatLayout.displayDuration)
    }

    /**
     * Same keying as scheduleDelayedDismiss but with secondType, and it is sent at once rather
     * than delayed.
     */
    private fun sendDismissNow() {
        val current =
            (gift?.presentId.toString() + "_" + gift?.count + "_" + GiftFloatLayout.secondType).hashCode()
        giftLayout?.mHandler?.removeMessages(current, gift)
        val msg = Message.obtain()
        msg.what = current
        msg.obj = gift
        giftLayout?.mHandler?.sendMessage(msg)
    }

    init {
        binding.gift.loadAdjustedImage(
            ImageSource.FACTORY.fromCachedUrl(gift?.icon),
            scaleType = ImageView.ScaleType.FIT_XY
        )
        binding.avatar.loadCircleImageSafe(ImageSource.FACTORY.fromCachedUrl(gift?.targetAvatar))
        // Only counts of exactly 10 or 30 get a badge image, and 0 clears it for every other
        // count.
        if (gift?.count == 10) {
            binding.giftCount.setImageResource(R.drawable.R7)
        } else if (gift?.count == 30) {
            binding.giftCount.setImageResource(R.drawable.S7)
        } else {
            binding.giftCount.setImageResource(0)
        }

    }

    /**
     * 启动淡入/淡出动画（带滑入位移）
     */
    fun animateFade(show: Boolean) {
        // 初始值：显示时从0到1，隐藏时从1到0
        val startAlpha = if (show) 0f else 1f
        val endAlpha = if (show) 1f else 0f
        // 动画持续时间（500ms）
        val duration = 500L

        // Hiding marks the view invalid at the start of the fade, not when it ends.
        if (!show) {
            validity = false
        }

        // 创建动画（从 startAlpha -> endAlpha，对应淡入/淡出）
        fadeAnimator = ValueAnimator().apply {
            this.duration = duration
            setFloatValues(startAlpha, endAlpha)
            addUpdateListener { animation ->
                updateSlideAndFade(this@GiftFloatView,show,animation)
            }
            // Chains the next step: a finished fade-in starts the pulse, and a finished fade-out
            // posts the dismissal.
            addListener(AnimationEndListener(show, this@GiftFloatView))
        }
        fadeAnimator?.start()
    }






    companion object {
        private class AnimationEndListener(
            val show: Boolean,
            val view: GiftFloatView
        ) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (show) {
                    view.startPulse()
                } else onFadeOutEnd(view)
            }
        }

        private fun updateSlideAndFade(
            view: GiftFloatView,
            show: Boolean,
            animation: ValueAnimator
        ) {

            // Runs from 0 to 1 when showing and from 1 to 0 when hiding, so the hide slides the
            // panel back to the left.
            val progress = animation.animatedValue as Float
            // 左 -> 右的位移（progress = 0: -dpToPx(108f), progress = 1: 0）
            view.binding.panel.translationX = view.evaluator?.evaluate(
                progress, -ScreenUtils.instance.dpToPx(dp = 108f),
                0f
            ) ?: 0f

            // 应用透明度（复用进度动画）
            view.binding.panel.alpha = 2 * progress
            // The combo counter fades only on hide. On show its look is left to the pulse.
            if (!show) {
                view.binding.count.alpha = progress
            }


        }


        /**
         * 淡出结束后立即通知移除
         */
        private fun onFadeOutEnd(view: GiftFloatView) {
            view.sendDismissNow()
        }

        // 脉冲结束后延时通知移除
        private fun onPulseEnd(view: GiftFloatView) {
            view.scheduleDelayedDismiss()
        }

        /**
         * The pulse goes 0.5, 1, 0.5, so the counter grows to full size and shrinks back over 500
         * ms.
         */
        private fun updatePulseScale(view: GiftFloatView, animation: ValueAnimator) {
            val progress = animation.animatedValue as Float
            view.binding.count.scaleX = progress
            view.binding.count.scaleY = progress
        }
    }

    /**
     * On Android, cancel() still calls onAnimationEnd, so the chained end listeners run after a
     * cancel.
     */
    fun cancelAll() {
        // 取消脉冲动画
        scaleAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }

        // 取消消失动画
        fadeAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }


        // 清除定时任务
        giftLayout?.mHandler?.removeMessages(
            (gift?.presentId.toString() + "_" + GiftFloatLayout.defaultType).hashCode()
        )
        giftLayout?.mHandler?.removeMessages(
            (gift?.presentId.toString() + "_" + GiftFloatLayout.secondType).hashCode()
        )

    }


    /**
     * Each call adds one to the gift's fastClickCount and shows it, for example "x3" after the
     * third pulse.
     */
    fun startPulse() {
        // 累加连击倍数
        gift?.apply {
            fastClickCount++
            binding.count.text = "x$fastClickCount"
        }

        // 脉冲动画（ValueAnimator实现）
        scaleAnimator = ValueAnimator.ofFloat(0.5f, 1f, 0.5f).apply {
            duration = 500L // 单次脉冲周期500ms

            addUpdateListener { animation ->
                updatePulseScale(this@GiftFloatView, animation)
            }

            // The end of the pulse hands off to the delayed dismissal rather than removing the
            // view directly.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onPulseEnd(this@GiftFloatView)
                }
            })
        }
        scaleAnimator?.start()
    }

}
