/*
 * Shows one gift-combo banner that slides in from the left, pulses and counts up a hit number,
 * then slides back out 1650 ms after the last hit, while a queue plays SVGA multiplier effects one
 * after another. Callers post a LiveMsgGiftVo through postGift, and a main-looper handler calls
 * showGift, so the state changes below run on the main thread. mState goes from IDLE to IN during
 * the entry slide, to CONTINUE when it ends, to OUT when the delayed exit fires, and back to IDLE
 * with mGifData cleared when the exit slide ends. Each hit's present with a positive multiplier is
 * queued, and each finished or failed effect starts the next.
 */
package com.module.live.ui.widget.gifView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.logDebug
import com.hoho.base.model.GiftVo
import com.module.live.model.LiveMsgGiftVo
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import gift2.GiftCallback
import app.core.AppUtils
import app.image.ImageSource
import app.log2.Logger
import app.ui.binding5.DualSvgaItemBinding
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue

/**
 * Sized by the layout it inflates; the slide distance is the full screen width, so the banner
 * starts and ends fully off screen.
 */
class GIFItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        const val STATE_IDLE = 0
        const val STATE_IN = 1
        const val STATE_CONTINUE = 2
        const val STATE_OUT = 3
        const val MSG_SHOW_GIFT = 400

        const val DISPLAY_DURATION_MS = 2000L
        const val TAG = "GIFItemView--->"

        /**
         * Holds the view weakly, so a queued message does not keep a detached view alive; once the
         * view is collected the message is dropped.
         */
        class GifItemHandler(gifItemView: GIFItemView) : Handler(Looper.getMainLooper()) {
            var gifViewRef: WeakReference<GIFItemView>? = WeakReference<GIFItemView>(gifItemView)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val data = msg.obj
                // Messages with another code or a payload that is not LiveMsgGiftVo are ignored.
                if (msg.what == MSG_SHOW_GIFT && data is LiveMsgGiftVo) {
                    gifViewRef?.get()?.apply {

                        showGift(data)
                    }
                }
            }

        }
    }

    // 执行出场动画
    val runnable: () -> Unit = { playOutAnimation() }

    /**
     * The same Runnable instance is used for posting and for removeCallbacks, since a Handler only
     * removes the exact object it was given.
     */
    private val exitRunnable = Runnable { runnable() }

    /**
     * 连击动画
     */
    var mAnimatorContinuityListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {

        // Runs after each combo pulse: the number counts up to the present's fastClickCount, and
        // the exit is scheduled again so the banner leaves 1650 ms after the last hit.
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            mGifData?.present?.apply {
                animateNumber(fastClickCount)
            }
            // 连续点击超过1650毫秒或取消连续点击，执行出场动画
            mGifItemHandler?.postDelayed(exitRunnable, 1650)
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
        }
    }


    var mAnimatorScaleListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {

        // Ends the first pulse after the entry slide; from here the banner leaves in 1650 ms
        // unless playContinuity cancels the exit.
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // 连续点击超过1650毫秒或取消连续点击，执行出场动画
            mGifItemHandler?.postDelayed(exitRunnable, 1650)
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
        }
    }
    
    /**
     * Assigned in init, before any animation can start, so reading these never hits an
     * uninitialized lateinit.
     */
    lateinit var mAnimatorInListener: AnimatorListenerAdapter
    lateinit var mAnimatorOutListener: AnimatorListenerAdapter

    /**
     * 显示礼物
     */
    @Volatile
    var mGifData: LiveMsgGiftVo? = null
    /**
     * The present whose effect is being decoded; mSVGAParser reads its totalMultiple when decoding
     * completes.
     */
    var currentGifVo: GiftVo? = null

    var mGifCallBack: GiftCallback? = null

    /**
     * True while no multiplier effect is playing; playNextIfIdle sets it false before starting
     * one, and playNext sets it true again when the queue runs empty.
     */
    var isRunSvg = true
    /**
     * Unbounded, so put never blocks the main thread.
     */
    var queue = LinkedBlockingQueue<GiftVo>()

    var SVGName = "icon_mini.svga"
    var SVGCCCName = "svg/ccc.svga"
    /**
     * Shared by every effect; each decode replaces the text under the same key before the drawable
     * is built.
     */
    var dynamicEntity: SVGADynamicEntity = SVGADynamicEntity()
    var textPaint: TextPaint = TextPaint()
    var mColor = Color.parseColor("#FFFFFF")
    var mColor2 = Color.parseColor("#e86200") // 暖橙色
    var mTypeFace = Typeface.defaultFromStyle(Typeface.BOLD)
    private var binding: DualSvgaItemBinding

    /**
     * 根控件最大宽度
     */
    var mWidthPixels = resources.displayMetrics.widthPixels

    /**
     * Loaded from assets once per view and applied to the number and the "x" label.
     */
    private val fontTypeFace: Typeface = Typeface.createFromAsset(context.assets, "text/text_num.ttf")
    val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()


    /**
     * Values are the STATE_ constants; playInAnimation sets IN only when mAnimatorIn still exists.
     */
    @Volatile
    var mState: Int = 0
    /**
     * Set to null by releaseHandler, after which postGift and the delayed exit do nothing.
     */
    var mGifItemHandler: GifItemHandler? = null

    /**
     * Resting x offset of the banner (16 dp in pixels), the end of the entry slide and the start
     * of the exit slide.
     */
    var start = 0f

    var mSvgParser: SVGAParser? = null
    var mAnimatorOut: ObjectAnimator? = null
    var mAnimatorContinuity: ObjectAnimator? = null
    var mAnimatorScale: ObjectAnimator? = null
    var mAnimatorIn: ObjectAnimator? = null
    private var mNumberAnimator: ObjectAnimator? = null

    /**
     * The badge effect is shown as decoded; a decode error leaves it blank and does not affect the
     * main queue.
     */
    val mSVGAParserBg = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {

            binding.badgeSvga?.run {
                val svgaDrawable = SVGADrawable(videoItem)
                binding.badgeSvga.setImageDrawable(svgaDrawable)
                binding.badgeSvga.startAnimation()
            }

        }

        override fun onError() {

        }

    }
    /**
     * Renders "WIN n TIMES" into the effect's dynamic text slot; for totalMultiple 250 the text is
     * "WIN 250 TIMES".
     */
    val mSVGAParser: SVGAParser.ParseCompletion = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            Logger.logDebug("decodeFromAssets-----onComplete-------->")
            currentGifVo?.run {
                val num = totalMultiple
                textPaint.color = mColor
                textPaint.textSize = 16f

                val text = "WIN $num TIMES"
                // The builder is shared, so it is cleared first or earlier text would stay in
                // front.
                spannableStringBuilder.clear()
                spannableStringBuilder.append(text)
                val staticLayout: StaticLayout = StaticLayout(
                    spannableStringBuilder,
                    0,
                    spannableStringBuilder.length,
                    textPaint,
                    0,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
                )
                dynamicEntity.setDynamicText(staticLayout, "font_place")
                val svgaDrawable = SVGADrawable(videoItem, dynamicEntity)
                binding.svgaImage.setImageDrawable(svgaDrawable)
                binding.svgaImage.startAnimation()
            }
        }

        // A failed decode moves straight to the next queued effect, so one bad asset does not
        // stall the queue.
        override fun onError() {
            Logger.logDebug("decodeFromAssets-----onError-------->")
            playNext()
        }

    }
    val mSVGACallback = object : SVGACallback {
        override fun onStep(frame: Int, percentage: Double) {
        }

        override fun onRepeat() {
        }

        // Fires after the single loop set in playNext; clearing the drawable and polling again
        // chains the effects.
        override fun onFinished() {
            Logger.logDebug("SVGACallback-----onFinished-------->")
            binding.svgaImage.setImageDrawable(null)
            playNext()
        }

        override fun onPause() {
        }

    }
    val mSVGABgCallback = object : SVGACallback {
        override fun onStep(frame: Int, percentage: Double) {
        }

        override fun onRepeat() {
        }

        // Only clears the badge; the main queue is driven by mSVGACallback alone.
        override fun onFinished() {
            binding.badgeSvga?.setImageDrawable(null)
        }

        override fun onPause() {
        }

    }

    /**
     * Builds every animator once; later calls only swap listeners and restart them.
     */
    init {
        binding = DualSvgaItemBinding.inflate(LayoutInflater.from(context), this, true)
        if (mGifItemHandler == null) {
            mGifItemHandler = GifItemHandler(this)
        }
        // Rounded dp-to-pixel conversion, so the resting offset is a whole number of pixels.
        start = AppUtils.dpToPxRounded(16f).toFloat()

        binding.primaryText.typeface = fontTypeFace
        binding.secondaryText.typeface = fontTypeFace
        binding.secondaryText.text = "x"

        textPaint.setFakeBoldText(true)
        textPaint.setTypeface(mTypeFace)


        mSvgParser = SVGAParser.shareParser()

        // Moves from the resting offset to one screen width left while fading from opaque to
        // transparent.
        mAnimatorOut = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("translationX", start, -mWidthPixels.toFloat()),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        )

        // Combo pulse: the number grows to 1.3 times and returns to normal size within one run.
        val pvhScaleX: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f)
        val pvhScaleY: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f)
        mAnimatorContinuity = ObjectAnimator.ofPropertyValuesHolder(binding.primaryText, pvhScaleX, pvhScaleY)


        val pvhScaleX2: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f)
        val pvhScaleY2: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f)
        mAnimatorScale = ObjectAnimator.ofPropertyValuesHolder(binding.primaryText, pvhScaleX2, pvhScaleY2)


        // Mirror of the exit: slides in from one screen width left to the resting offset while
        // fading in.
        mAnimatorIn = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("translationX", -mWidthPixels.toFloat(), start),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )


        // Target, property and values are set on each animateNumber call; only the easing is fixed
        // here.
        mNumberAnimator = ObjectAnimator()
        mNumberAnimator?.setInterpolator(AccelerateDecelerateInterpolator())

        // The entry slide hands over to the first pulse, which also moves the state to CONTINUE.
        mAnimatorInListener = object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                playScaleAnimation()

            }


            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }
        }

        // On end the view returns to idle with no gift, so isIdle reports it free for any new
        // gift.
        mAnimatorOutListener = object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mState = STATE_IDLE
                mGifData = null
                Log.d(TAG, "onQuitAnimation------>onAnimationEnd")
                onQuitFinished()
            }


            // Both effect views are cleared as the banner starts leaving, not when it has gone.
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.svgaImage.setImageDrawable(null)
                binding.badgeSvga.setImageDrawable(null)

            }
        }


    }


    /**
     * Entry point from the handler. In IN the present of the data held so far is queued before
     * being replaced; in OUT the data is only stored and no animation starts.
     */
    fun showGift(data: LiveMsgGiftVo) {
        if (mState == STATE_IN) enqueueGift()
        mGifData = data
        when (mState) {
            STATE_IDLE -> playInAnimation()
            STATE_CONTINUE -> playContinuity()
        }
    }

    /**
     * An idle view accepts any gift and a leaving view none; otherwise the flag chooses between
     * comparing key and gifKey with the current data.
     */
    fun isSameGift(data: LiveMsgGiftVo, isSameGiftUnused: Boolean): Boolean {
        if (isIdle()) return true
        var flag = false
        logDebug("isViewNull---not--->---isOut-->" + isOut())
        if (isOut()) {
            return flag
        }
        flag = if (isSameGiftUnused) {
            data.key == mGifData?.key
        } else {
            data.gifKey == mGifData?.gifKey
        }

        logDebug("isKey------>$flag--->${data.key}----mGifData->${mGifData?.key}")

        return flag
    }

    fun isOut() =  mState == STATE_OUT


    /**
     * Both are needed: in OUT mGifData is still set, and after showGift in OUT the state can be
     * IDLE only once the exit ends.
     */
    fun isIdle() = mGifData == null && mState == STATE_IDLE

    /**
     * Each new hit in CONTINUE queues its effect and restarts the pulse; its end listener counts
     * the number up and schedules the exit again.
     */
    fun playContinuity() {
        // Removing the exit runnable cancels the delayed exit,
        // so the item stays on screen while hits keep arriving.
        mGifItemHandler?.removeCallbacks(exitRunnable) // 移除执行队列中的任务
        mState = STATE_CONTINUE
        // 数字放大动画
        enqueueGift()
        // Pivot at the left edge and bottom, so the pulse grows up and to the right; the height is
        // 0 until the text has been laid out.
        binding.primaryText.pivotX = 0f
        binding.primaryText.pivotY = (binding.primaryText).getHeight().toFloat()
        mAnimatorContinuity?.run {
            val animator = this
            removeAllListeners()
            animator.addListener(mAnimatorContinuityListener)
            animator.setDuration(150) // 动画时长
            animator.start()
        }
    }

    /**
     * Plays the badge effect once; its callback only clears it afterwards.
     */
    fun loadBackgroundSvga() {
        binding.badgeSvga.run {
            setLoops(1)
            setCallback(mSVGABgCallback)
        }
        mSvgParser?.run {
            decodeFromAssets(SVGCCCName, mSVGAParserBg)
        }
    }

    /**
     * Takes the next present without blocking; on an empty queue it only marks playback idle.
     */
    fun playNext() {
        var vo = queue.poll()
        if (vo != null) {
            currentGifVo = vo
            var totalMultiple = vo.totalMultiple
            logDebug("onDecodeSvg-----缓存中还有数据-------->${queue.size}------>$totalMultiple")
            // Chooses the asset by multiplier: 50 gives "100.svga", 100 to 499 give
            // "100_to_500.svga", and 500 or more give "500.svga" plus the badge effect.
            if (totalMultiple < 100) {
                SVGName = "100.svga"
            } else if (totalMultiple in 100..499) {
                SVGName = "100_to_500.svga"
            } else {
                SVGName = "500.svga"
                loadBackgroundSvga()
            }
            // One loop per effect, so onFinished fires and the next one starts.
            binding.svgaImage.run {
                setLoops(1)
                setCallback(mSVGACallback)
            }
            mSvgParser?.decodeFromAssets(SVGName, mSVGAParser)
        } else {
            isRunSvg = true
        }
    }

    /**
     * Drops pending show messages and the delayed exit; after this, posting and scheduling do
     * nothing.
     */
    fun releaseHandler() {
        if (mGifItemHandler != null) {
            mGifItemHandler?.removeCallbacksAndMessages(null)
            mGifItemHandler = null
        }
    }


    /**
     * Pending effects are dropped and isRunSvg is reset, so the next banner starts its own effects
     * at once.
     */
    fun playOutAnimation() {
        try {
            mState = STATE_OUT
            // After detach the animator is null: the state stays OUT and nothing is cleared.
            val animatorOut = this.mAnimatorOut ?: return
            queue.clear()
            isRunSvg = true
            binding.svgaImage.setImageDrawable(null)
            animatorOut.removeAllListeners()
            animatorOut.addListener(mAnimatorOutListener)
            animatorOut.start()
        } catch (e: Exception) {

        }
    }

    /**
     * Hook called when the exit slide ends; it does nothing here.
     */
    fun onQuitFinished() {}

    /**
     * Passes the gift through the main-looper handler, so showGift always runs on the main thread.
     */
    fun postGift(data: LiveMsgGiftVo) {

        mGifItemHandler?.run {
            val obtain = obtainMessage()
            obtain.what = MSG_SHOW_GIFT
            obtain.obj = data
            sendMessage(obtain)
        }
    }

    /**
     * Queues the current present's effect; a present with totalMultiple 0 and multiple 20 gets
     * totalMultiple 20 and is queued, while 0 and 0 queues nothing.
     */
    private fun enqueueGift() {
        var gift = mGifData?.present ?: return
        var totalMultiple = gift.totalMultiple
        val multiple = gift.multiple
        if (totalMultiple == 0 && multiple > 0) {
            gift.totalMultiple = multiple
            totalMultiple = multiple
        }
        if (totalMultiple > 0) {
            queue.put(gift)
            playNextIfIdle()
        }
    }

    /**
     * Starts playback only when nothing is playing; otherwise the running chain picks the present
     * up later.
     */
    private fun playNextIfIdle() {
        if (isRunSvg && queue.size > 0) {
            isRunSvg = false
            playNext()
        }
    }

    /**
     * Cancels and drops every view animator and the parser; the number animator and the handler
     * are kept.
     */
    override fun onDetachedFromWindow() {
        mAnimatorOut?.run {
            cancel()
        }
        mAnimatorOut = null
        mAnimatorContinuity?.run {
            cancel()
        }
        mAnimatorContinuity = null
        mAnimatorScale?.run {
            cancel()
        }
        mAnimatorScale = null

        mAnimatorIn?.run {
            cancel()
        }
        mAnimatorIn = null
        mSvgParser = null
        super.onDetachedFromWindow()
    }

    /**
     * Counts from the shown number to newValue through the number setter: 3 to 15 takes 200 ms,
     * while 3 to 5 (a step under 10) jumps at once.
     */
    fun animateNumber(newValue: Int) {
        var number = number
        mNumberAnimator?.setIntValues(number, newValue)
        mNumberAnimator?.duration = if ((newValue - number) >= 10) 200L else 0L
        mNumberAnimator?.setTarget(this) //通常为view
        mNumberAnimator?.setPropertyName("number") //通常number对应的类属性需要get,set方法.
        mNumberAnimator?.start()
    }

    /**
     * Every write, including each animator frame, updates the big number text.
     */
    var number: Int = 1
        set(value) {
            field = value
            binding.primaryText.text = value.toString()
        }

    /**
     * Both parameters are unused; the number is reset to fastClickCount before the first pulse and
     * the hit's effect is queued.
     */
    fun playScaleAnimation(data: LiveMsgGiftVo? = null, isRepeat: Boolean = true) {
        mState = STATE_CONTINUE
        mGifData?.present?.run {
            number = fastClickCount
        }
        enqueueGift()
        binding.primaryText.pivotX = 0f
        binding.primaryText.pivotY = (binding.primaryText).getHeight().toFloat()
        mAnimatorScale?.run {
            removeAllListeners()
            setDuration(150L) // 动画时长
            addListener(mAnimatorScaleListener)
            start()
        }
    }

    /**
     * Clears the pending exit callback before reusing the view for a new sender.
     */
    fun playInAnimation() {
        // 初始化UI

        mGifItemHandler?.removeCallbacks(exitRunnable) // 移除执行队列中的任务
        // Binds the sender's name, the target's avatar, the gift icon and the starting hit count
        // before the slide begins.
        binding.bottomText.text = mGifData?.formUser?.nickName
        mGifData?.present?.run {
            number = fastClickCount
        }
        binding.leftImage.loadCircleImage(ImageSource.of(mGifData?.present?.targetAvatar))
        binding.imageView.loadAdjustedImage(ImageSource.of(mGifData?.present?.icon), width = -1, height = -1)


        // A missing frame icon leaves the slot INVISIBLE, so it still takes space and the layout
        // does not shift.
        if (!TextUtils.isEmpty(mGifData?.formUser?.frameIcon)) {
            binding.rightImage.visibility = VISIBLE
            binding.rightImage.loadAdjustedImage(ImageSource.of(mGifData?.formUser?.frameIcon), width = -1, height = -1)
        } else {
            binding.rightImage.visibility = INVISIBLE
        }

        // 触发水平平移动画
        mAnimatorIn?.let { animator ->
            mState = STATE_IN
            animator.removeAllListeners()
            animator.addListener(mAnimatorInListener)
            animator.duration = 500 // 动画时长
            animator.start()
        }
    }
}
