/*
 * Renders one floating gift row: the sender's frame, the target's avatar, the nickname and the
 * gift icon all come from a gift message. The row slides and fades in, then runs showGift, which
 * plays the combo-count pop and arms a delayed hide message on the parent layout's handler. When
 * the row fades out, it sends an immediate exit message on the same handler. Each message's `what`
 * is mPosition plus a constant from GiftFloatV2Layout. mGiftMsgVo, mPosition and mStartAnimExit
 * hold the current binding, and updateGift changes them when a row is reused.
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
import app.core.AppUtils
import app.image.ImageSource
import app.ui.binding5.StrokeTextBinding
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadImageWithCallback
import com.module.live.model.LiveMsgGiftVo

class GiftFloatV2View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    , val mGiftLayout: GiftFloatV2Layout? = null,
    var giftMsgVo: LiveMsgGiftVo? = null, val position: Int, var startAnimExit: Boolean = false
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The constructor values are copied into these mutable fields in init, so updateGift can later
     * rebind the same view to another message or slot.
     */
    var mGiftMsgVo: LiveMsgGiftVo? = null
    var mPosition = 0
    var mStartAnimExit = false //是否已开启消失的动画
    val svgaLruCache = SvgaLruCache()
    private var spareSvgaCache = SvgaLruCache()

    private val binding = StrokeTextBinding.inflate(LayoutInflater.from(context), this)
    private var floatEvaluator: FloatEvaluator? = null
    private var exitAnimator: ValueAnimator? = null
    private var enterAnimator: ValueAnimator? = null

    init {
        mGiftMsgVo = giftMsgVo
        mPosition = position
        mStartAnimExit = startAnimExit
        bindGiftViews()

        // Makes the multiplier effect loaded in showGift play a single time.
        binding.ivLuckMute.loops = 1
        val typeface = Typeface.createFromAsset(context.assets, "text/text_num.ttf")
        binding.tvCount.setTypeface(typeface)
        binding.strokeTextTwo.setTypeface(typeface)
        binding.strokeTextTwo.text = " x "
        floatEvaluator = FloatEvaluator()
    }

    private fun bindGiftViews() {
        // The frame image shows only when the sender has a non-empty frame URL; a null message,
        // user or URL hides it.
        if (mGiftMsgVo?.formUser?.frameIcon.isNullOrEmpty()) {
            binding.GifFloatFrame.visibility = GONE
        } else {
            binding.GifFloatFrame.visibility = VISIBLE
            mGiftMsgVo?.formUser?.frameIcon?.let { url ->
                binding.GifFloatFrame.loadImageWithCallback(imageSource = ImageSource.fromCachedUrl(url))
            }
        }
        binding.ivAvatar.loadCircleImage(imageSource = ImageSource.fromCachedUrl(mGiftMsgVo?.present?.targetAvatar))
        binding.textTwo.text = mGiftMsgVo?.formUser?.nickName
        binding.ivGift.loadAdjustedImage(
            imageSource = ImageSource.fromCachedUrl(mGiftMsgVo?.present?.icon), width = -1, height = -1
        )
    }

    /**
     * Enter runs the value 0→1 and exit runs 1→0, each over 300 ms; both directions share the
     * exitAnimator field.
     */
    fun animateFade(enter: Boolean) {
        var from = 1f
        var to = 0f
        if (enter) {//进场：滑入并渐显
            from = 0f
            to = 1f
        }
        if (!enter) {
            // Only the exit path sets this flag; nothing in this class clears it except
            // updateGift.
            mStartAnimExit = true;//已开启消失的动画
        }
        exitAnimator = ValueAnimator().setDuration(300)
        exitAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            if (enter) {
                // Slides from -180dp to 10dp, so the row ends slightly past its resting edge. If
                // the layout or its evaluator is null, translationX stays 0.
                binding.constraintLayout.translationX = mGiftLayout?.mEvaluator?.evaluate(
                    value, -AppUtils.instance.dpToPxRounded(180f), AppUtils.instance.dpToPxRounded(10f)
                ) ?: 0f
                // Doubling the value makes the row opaque halfway through: at value 0.25 alpha is
                // 0.5, and at 0.5 it is 1.
                binding.constraintLayout.alpha = value * 2f
            } else {
                binding.constraintLayout.alpha = value
            }
        }
        exitAnimator?.addListener(AnimEndListener(enter,this@GiftFloatV2View))
        exitAnimator?.setFloatValues(from, to)
        exitAnimator?.start()
    }

    /**
     * An enter end starts showGift with the row's current message. An exit end clears the tag to
     * "" and then sends the exit message.
     */
    class AnimEndListener(val enter: Boolean,val holder:GiftFloatV2View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (enter) {
                holder.showGift(holder.mGiftMsgVo)
            } else {
                holder.setTag("");
                holder.scheduleExit()
            }
        }
    }


    /**
     * Removes both pending codes computed from the current mPosition. Call it before updateGift
     * changes the position, or messages armed for the old slot survive.
     */
    fun cancelScheduledMessages() {
        mGiftLayout?.mHandler?.removeMessages(mPosition + GiftFloatV2Layout.enterDuration)
        mGiftLayout?.mHandler?.removeMessages(mPosition + GiftFloatV2Layout.exitDuration)
    }

    fun showGift(vo: LiveMsgGiftVo?) {
        mGiftMsgVo = vo
        bindGiftViews()
        // Each call rebinds the views and replays the count from fastClickCount, so repeated gifts
        // refresh the row in place.
        binding.tvCount.runWithAnimation(vo?.present?.fastClickCount)
        // The multiplier effect loads only when multipleSpecialEffects equals 2; any other value
        // or null skips it.
        val isMultipleSpecialEffects = vo?.present?.multipleSpecialEffects == 2
        if (isMultipleSpecialEffects) { //倍数特效：加载svga动画
            binding.ivLuckMute.loadImageWithCallback(
                imageSource = ImageSource.fromCachedUrl(vo?.present?.multipleEffectsImage), isLoop = false
            )
        }
        // Rearming on every showGift moves the hide back to a full displayDuration from the latest
        // gift.
        scheduleHide()
        enterAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200)
        enterAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            // Over 200 ms the count scales from 0.5 to 1.0 and its alpha rises from 0.5 to 1.
            binding.tvCount.scaleX = floatEvaluator!!.evaluate(value, 0.5f, 1.0f)
            binding.tvCount.scaleY = floatEvaluator!!.evaluate(value, 0.5f, 1.0f)
            binding.tvCount.alpha = floatEvaluator!!.evaluate(value, 0.5, 1)
        }
        enterAnimator?.start()
    }

    /**
     * 重新绑定数据、位置和消失动画状态
     */
    fun updateGift(vo: LiveMsgGiftVo? = null, pos: Int, startExit: Boolean = false) {
        mGiftMsgVo = vo
        mPosition = pos
        mStartAnimExit = startExit
        bindGiftViews()
    }

    fun scheduleHide() {    //延时发送收回消息
        // At position 1 the code is 1 + enterDuration. Removing it first keeps one pending hide
        // per code.
        val msG_WHAT: Int = mPosition + GiftFloatV2Layout.enterDuration
        mGiftLayout?.mHandler?.removeMessages(msG_WHAT)
        val message = Message.obtain()
        message.what = msG_WHAT;
        // The handler receives the slot in arg1 and the bound message in obj.
        message.arg1 = mPosition
        message.obj = mGiftMsgVo
        mGiftLayout?.mHandler?.sendMessageDelayed(
            message, GiftFloatV2Layout.displayDuration
        )
    }

    fun scheduleExit() {    //会在收回的时候动画结束 立即执行
        // Unlike scheduleHide, this message is sent with no delay.
        val msG_WHAT: Int = mPosition + GiftFloatV2Layout.exitDuration
        mGiftLayout?.mHandler?.removeMessages(msG_WHAT)
        val message = Message.obtain()
        message.what = msG_WHAT;
        message.arg1 = mPosition
        message.obj = mGiftMsgVo
        mGiftLayout?.mHandler?.sendMessage(message)
    }
}
