/*
 * A draggable floating combo panel for sending gifts that stays hidden until callers show it. The
 * user picks a per-send quantity of 1, 10, 20 or 50, and each tap on the countdown (or each
 * auto-send tick) replays a scale animation, restarts the progress countdown and hands the
 * quantity to the callback stored by start. Callers report each successful send through
 * onGiftSent, which adds to comboCount and starts an SVGA decode once the total crosses
 * thresholds; the shared parse callback plays the decoded result. Auto sending is a coroutine loop
 * driven by the autoSending flag, so every stop path clears that flag. Touch dispatch is
 * overridden to drag the view and to suppress clicks after a drag.
 */
package com.module.live.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.getViewScreenHeight
import com.hoho.base.ext.getViewScreenWidth
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.GiftVo
import com.hoho.base.model.UserManager
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import app.ui.binding5.AnimProgressBinding
import app.image.ImageSource
import resource.R

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * The view is its own click listener, so every child registered in init is routed through onClick
 * by view id.
 */
class GiftComboView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {

        /**
         * Countdown length in milliseconds, passed to progressView.startAnimation both in start
         * and on every combo step.
         */
        val DEFAULT_DURATION = 10_000L
        const val AUTO_SEND_ONE_ASSET = "sv/auto_send_gift_one.svga"
        const val AUTO_SEND_TWO_ASSET = "sv/auto_send_gift_two.svga"
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: AnimProgressBinding = AnimProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Gifts per combo step: passed to mClick and added to comboCount on each onGiftSent.
     */
    private var giftCount: Int = 1
    /**
     * Running total for the current combo; cleared by reset, countdown end, the count setter, or a
     * gift switch during auto sending.
     */
    private var comboCount = 0

    /**
     * presentId of the last reported gift, 0 when vo or its presentId is null; onGiftSent compares
     * against it to detect a switched gift.
     */
    var mGiftId: Long = 0
    /**
     * Assigned an empty lambda in init, so a combo triggered before start calls a no-op.
     */
    private lateinit var mClick: (Int) -> Unit

    /**
     * Captured once in init and used as the drag bounds in dispatchTouchEvent.
     */
    private var parentHeight: Int = 0
    private var parentWidth: Int = 0

    /**
     * View position at ACTION_DOWN, compared with the position at ACTION_UP to decide whether the
     * gesture was a drag.
     */
    private var downX = 0f
    private var downY = 0f

    private var lastX = 0f
    private var lastY = 0f

    /**
     * Difference between the view origin and the finger's raw coordinates, so the view keeps the
     * same grip point while moving.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    private var wasDragged = false

    /**
     * Also the loop condition in countDownCoroutines, so clearing it ends the tick flow at its
     * next check.
     */
    private var autoSending = false                     // 是否正在连续送礼中
    private var countDownJob: Job? = null               // 自动送礼执行器

    /**
     * Pending mic-change flag; it is consumed (cleared, toast, reset) at the next combo tap or
     * auto tick in a voice scene.
     */
    private var voiceIdsChanged = false
    private var voiceScene = false

    /**
     * Set only when a decode completes; onGiftSent starts a new decode only while it is false.
     */
    private var svgaLoaded = false
    private var animationDisabled = false

    /**
     * Shared by playSvgaOne and playSvgaTwo; onError leaves svgaLoaded false, so a later send in
     * range decodes again.
     */
    private var parseCallback: SVGAParser.ParseCompletion? = null
    private val parserLazy = lazy { SVGAParser.shareParser() }

    init {
        // Starts hidden; the countdown finish and reset hide it again.
        visibility = View.GONE

        binding.nameText
            ?.setOnClickListener(this)

        binding.levelText
            ?.setOnClickListener(this)

        binding.ageText
            ?.setOnClickListener(this)

        binding.tagText
            ?.setOnClickListener(this)

        binding.avatarImage
            ?.setOnClickListener(this)

        // 倒计时
        binding.progressView
            ?.setOnClickListener(this)

        // 自动送礼
        binding.shapeTextView
            ?.setOnClickListener(this)

        parentHeight = this.getViewScreenHeight()
        parentWidth = this.getViewScreenWidth()

        mClick = {}

        giftCount = 1

        parseCallback = object : SVGAParser.ParseCompletion {

            // Plays the decoded animation in svgaImage and marks it loaded so later sends do not
            // decode again.
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaLoaded = true
                val drawable = SVGADrawable(videoItem)
                binding.svgaImage
                    ?.let { svga ->
                        svga.setImageDrawable(drawable)
                        svga.startAnimation()
                    }
            }

            override fun onError() {
            }
        }
    }

    /**
     * Does nothing, not even the callback, if badgeImage or progressView is null. comboCount is
     * not changed here; it grows only when the caller reports the send through onGiftSent.
     */
    private fun showComboAnimation() {
        if (null == binding.badgeImage
            || null == binding.progressView
        ) {
            return
        }

        // 选中缩放动画
        ObjectAnimator.ofFloat(binding.containerLayout, "scaleX", 0.8f, 1f).apply {
            duration = 300
        }.also {
            it.start()
        }
        ObjectAnimator.ofFloat(binding.containerLayout, "scaleY", 0.8f, 1f).apply {
            duration = 300
        }.also {
            it.start()
        }

        // Restarted without a finish lambda.
        binding.progressView.apply {
            startAnimation(DEFAULT_DURATION)
        }

        mClick.invoke(giftCount)
    }

    /**
     * Stores the callback before the null check, pops the badge in from scale 0 and starts the
     * countdown. Its finish lambda hides the view, stops auto sending and clears comboCount.
     */
    fun start(click: (Int) -> Unit = {}) {
        mClick = click

        if (null == binding.progressView) {
            return
        }

        binding.badgeImage
            ?.run {
                ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f).apply {
                    duration = 300
                }.also {
                    it.start()
                }
                ObjectAnimator.ofFloat(binding.badgeImage, "scaleY", 0f, 1f).apply {
                    duration = 300
                }.also {
                    it.start()
                }

                binding.progressView?.run {
                    startAnimation(DEFAULT_DURATION) {
                        this@GiftComboView.visibility = GONE

                        if (autoSending) {
                            autoSending = false
                            updateAutoButton()
                            countDownJob
                                ?.cancel()
                        }

                        comboCount = 0
                    }
                }
            }
    }

    /**
     * 角标
     */
    fun setGiftAvatar(url: String) {
        binding.badgeImage
            .loadAdjustedImage(ImageSource.from(url), placeholderRes = -1, errorRes = -1)
    }

    /**
     * 设置语音房语音麦位更改
     */
    fun setVoiceIdsChange(change: Boolean) {
        // If the view is visible, a true value is consumed at once with a toast and reset;
        // otherwise it stays stored for the next tap or tick.
        voiceIdsChanged = change
        if (visibility == VISIBLE) {
            if (voiceIdsChanged) {
                voiceIdsChanged = false
                ToastUtils.showToast("Mic position changed, please select again")
                reset()
            }
        }
    }

    fun setVoiceScene(scene:Boolean){
        voiceScene = scene
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.progress_name -> {
                applyComboCount(1)
            }
            R.id.progress_level -> {
                applyComboCount(10)
            }

            R.id.progress_age -> {
                applyComboCount(20)
            }

            R.id.progress_tag -> {
                applyComboCount(50)
            }

            // 取消
            R.id.progress_avatar -> {
                reset()
            }

            // 倒计时
            R.id.progress_anim -> {
                // While auto sending, a manual tap only shows a toast.
                if (autoSending) {
                    this@GiftComboView.context
                        ?.let {
                            ToastUtils.showToast(it.resources.getString(R.string.live_turn_off_automatic_gift))
                        }
                    return
                }

                //!! 语音房
                if (voiceScene) {
                    if (voiceIdsChanged) {
                        voiceIdsChanged = false
                        ToastUtils.showToast("Mic position changed, please select again")
                        reset()
                        return
                    }
                }

                showComboAnimation()
            }

            // 自动送礼
            R.id.progress_shape_text -> {
                onAutoGift()
            }
        }

    }

    /**
     * 应用组合数量
     */
    private fun applyComboCount(count: Int) {
        // Refused during auto sending. For example, count 10 sets giftCount to 10 and highlights
        // levelText. Any other value leaves giftCount unchanged and no button highlighted, but the
        // value is still saved.
        if (autoSending) {
            this@GiftComboView.context
                ?.let {
                    ToastUtils.showToast(it.resources.getString(R.string.live_turn_off_automatic_gift))
                }
            return
        }

        resetComboButtons()

        when (count) {
            1 -> {
                giftCount = 1
                binding.nameText.setBackgroundResource(R.drawable.bg_combo_count_selected)
            }

            10 -> {
                giftCount = 10
                binding.levelText.setBackgroundResource(R.drawable.bg_combo_count_selected)
            }

            20 -> {
                giftCount = 20
                binding.ageText.setBackgroundResource(R.drawable.bg_combo_count_selected)
            }

            50 -> {
                giftCount = 50
                binding.tagText.setBackgroundResource(R.drawable.bg_combo_count_selected)
            }
        }

        // Records the chosen number together with the current user id.
        AppUtils.saveBundle("give_gift_combo_number", Bundle().apply {
            putString("uid", UserManager.getDefault().userId)
            putInt("number_choose", count)
        })
    }

    /**
     * 自动送礼
     */
    fun onAutoGift() {
        // Turning auto sending off only clears the flag and refreshes the button; the loop ends on
        // its own. Turning it on cancels any earlier job and launches a new one on the main
        // dispatcher. The first tick runs immediately because the flow emits before it waits.
        if (autoSending) {
            autoSending = false
        } else {
            autoSending = true
            countDownJob?.cancel()
            // The tick ignores its Boolean argument and repeats the same voice-scene check as a
            // manual tap.
            countDownJob = countDownCoroutines({

                //!! 语音房
                if (voiceScene) {
                    if (voiceIdsChanged) {
                        voiceIdsChanged = false
                        ToastUtils.showToast("Mic position changed, please select again")
                        reset()
                        return@countDownCoroutines
                    }
                }

                showComboAnimation()

            }, {

            }, CoroutineScope(Dispatchers.Main))
        }
        updateAutoButton()
    }

    fun isAutoSending(): Boolean = autoSending

    /**
     * 如果开启了自动送礼，则给予提示, 并且取消掉组合
     */
    fun warnAndCancel() {
        // Visibility is checked here as well, so warnAndCancelIfVisible behaves the same as
        // calling this directly.
        if (visibility == VISIBLE && isAutoSending()) {
            ToastUtils.showToast("Please turn off automatic gift giving and try again")
            reset()
        }
    }

    /**
     * 复位
     */
    fun reset() {
        // Clears the flag before cancelling the job, then resets the auto button colour, the
        // progress countdown and the SVGA animation.
        autoSending = false
        visibility = View.GONE
        comboCount = 0
        countDownJob?.cancel()
        resetAuto()
        binding.progressView.cancelAnimation()
        svgaLoaded = false
        binding.svgaImage.stopAnimation(true)
    }

    /**
     * 复位自动送礼
     */
    fun resetAuto() {
        autoSending = false
        updateAutoButton()
    }

    /**
     * 如果开启了自动送礼，则给予提示, 并且取消掉组合
     */
    fun warnAndCancelIfVisible() {
        if (visibility == VISIBLE) {
            warnAndCancel()
        }
    }

    /**
     * 如果可见，则取消组合
     */
    fun cancelIfVisible() {
        if (visibility == VISIBLE) {
            reset()
        }
    }

    fun getComboCount(): Int = comboCount

    /**
     * 设置组合累计值
     */
    fun setAccumulatedCount(count: Int) {
        // Replaces the total; the next onGiftSent adds giftCount on top of it.
        comboCount = count
    }

    /**
     * 成功发送礼物， 并累计
     */
    fun onGiftSent(vo: GiftVo?): Int {
        // 切换了礼物， 停止自动送礼业务
        if (autoSending && mGiftId != (vo?.presentId ?: 0)) {
            // A different gift during auto sending stops auto mode and restarts the total from
            // zero before the addition below.
            autoSending = false
            updateAutoButton()

            comboCount = 0
        }

        // Example: giftCount 50 and comboCount 4980 give 5030, which falls in 5000 until 10,000,
        // so playSvgaOne runs if nothing is loaded.
        comboCount += giftCount
        mGiftId = vo?.presentId ?: 0

        if (!svgaLoaded) {
            if (comboCount in 5000 until 10_000) {
                playSvgaOne()
            } else if (comboCount in 10_000..Int.MAX_VALUE) {
                playSvgaTwo()
            }
        } else {
            // While an animation is loaded, crossing 10,000 does not start the second asset. Only
            // a total under 500 clears it, for example right after a gift switch resets
            // comboCount.
            if (comboCount < 500) {
                binding.svgaImage
                    ?.let { svga ->
                        svga.setImageDrawable(null)
                        svga.stopAnimation()
                        svgaLoaded = false
                    }
            }
        }

        // The caller receives the new accumulated total.
        return comboCount
    }

    override fun onDetachedFromWindow() {
        // Stops the countdown and the auto-send job when the view leaves the window.
        binding.progressView.cancelAnimation()
        countDownJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Emits every 300 ms while autoSending is true; onTick runs once per emission in the given
     * scope. For example, one second of auto sending gives ticks near 0, 300, 600 and 900 ms.
     * onFinish runs when the loop ends or the job is cancelled.
     */
    private fun countDownCoroutines(
        onTick: ((Boolean) -> Unit),
        onFinish: (() -> Unit),
        scope: CoroutineScope
    ): Job {
        // ticks every 300 ms while auto sending stays on
        return flow {
            while (autoSending) {
                emit(autoSending)
                delay(300)
            }
        }.flowOn(Dispatchers.Default)
            .onCompletion { onFinish() }
            .onEach { onTick(autoSending) }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    /**
     * 重置组合按钮
     */
    private fun resetComboButtons() {
        binding.nameText.setBackgroundResource(R.drawable.bg_combo_count_normal)
        binding.levelText.setBackgroundResource(R.drawable.bg_combo_count_normal)
        binding.ageText.setBackgroundResource(R.drawable.bg_combo_count_normal)
        binding.tagText.setBackgroundResource(R.drawable.bg_combo_count_normal)
    }

    /**
     * Rebuilds the button background on each call with 9 dp corners and the on or off colour.
     */
    private fun updateAutoButton() {
        binding.shapeTextView
            ?.shapeBuilder()
            ?.setCornersRadius(ScreenUtils.dp2px(dp = 9f))
            ?.setSolidColor(
                if (autoSending) {
                    ResourceUtils.getColor(R.color.auto_gift_on)
                } else {
                    ResourceUtils.getColor(R.color.auto_gift_off)
                }
            )
            ?.intoBackground()
    }

    /**
     * 设置送礼数量
     */
    var count: Int
        get() = giftCount
        set(v) {
            // Unlike applyComboCount, this setter is not blocked by auto sending, clears
            // comboCount and saves nothing.
            giftCount = v
            comboCount = 0
            resetComboButtons()
            when (giftCount) {
                1 -> {
                    binding.nameText.setBackgroundResource(R.drawable.bg_combo_count_selected)
                }

                10 -> {
                    binding.levelText.setBackgroundResource(R.drawable.bg_combo_count_selected)
                }

                20 -> {
                    binding.ageText.setBackgroundResource(R.drawable.bg_combo_count_selected)
                }

                50 -> {
                    binding.tagText.setBackgroundResource(R.drawable.bg_combo_count_selected)
                }
            }
        }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw coordinates are screen-based, so this offset lets ACTION_MOVE convert finger
                // position back into view x/y.
                touchOffsetX = x - ev.rawX
                touchOffsetY = y - ev.rawY

                downX = x
                downY = y

                wasDragged = false
                // Keeps the parent from intercepting the gesture while the view may be dragged.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                var mTouchX = ev.rawX + touchOffsetX
                var mTouchY = ev.rawY + touchOffsetY

                // keep the view inside the boundary
                if (mTouchX <= 0
                    || mTouchX >= parentWidth - width
                    || mTouchY <= 0
                    || mTouchY >= parentHeight - height
                ) {
                } else {
                    // The view moves only when the new position lies strictly inside the bounds.
                    // For example, with parentWidth 1080 and width 200, x must stay between 0 and
                    // 880, exclusive; a move outside that range is dropped and the view stays put.
                    lastY = mTouchY
                    lastX = mTouchX

                    x = mTouchX
                    y = mTouchY
                }
            }

            MotionEvent.ACTION_UP -> {
                // A move of more than 5 px on either axis counts as a drag; wasDragged is only set
                // here, so MOVE events still reach the children.
                wasDragged = Math.abs(downX - x) > 5f || Math.abs(downY - y) > 5f
            }
        }
        // After a drag, the children get a copy of the UP event marked ACTION_CANCEL, so no click
        // fires, and the original event is consumed.
        return if (wasDragged) {
            // DO NOT DISPATCH clicky EVENTS
            ev?.let {
                // A copy is changed so the caller's event is not altered; it is recycled after
                // dispatch.
                val cancel = MotionEvent.obtain(it)
                cancel.action = MotionEvent.ACTION_CANCEL
                super.dispatchTouchEvent(cancel)
                cancel.recycle()
            }
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    private fun playSvgaOne() {
        // Set by disableAnimation; nothing in this class sets it back to false.
        if (animationDisabled) {
            return
        }

        // Same path as AUTO_SEND_ONE_ASSET; the result arrives in parseCallback.
        mParser?.decodeFromAssets("sv/auto_send_gift_one.svga", parseCallback)
    }

    private fun playSvgaTwo() {
        if (animationDisabled) {
            return
        }

        // Same path as AUTO_SEND_TWO_ASSET.
        mParser?.decodeFromAssets("sv/auto_send_gift_two.svga", parseCallback)
    }

    /**
     * 取消动画显示
     */
    fun disableAnimation() {
        // 取消显示
        animationDisabled = true
        // Also stops and clears any animation already playing.
        binding.svgaImage.stopAnimation(true)
    }

    /**
     * The first access creates the shared parser through parserLazy.
     */
    private val mParser: SVGAParser get() = parserLazy.value
}
