/*
 * Shows a gift combo panel that, while held down, sends a gift and replays the combo animation
 * every 400 ms, then hides itself when the 10-second progress bar runs out with no new tick. Touch
 * events set touchLong and giftDouble. onAutoGift then starts or cancels a single repeating
 * coroutine, and each tick calls onComboProgress and onSendGift. The autoing flag lets only the
 * first touch event of a press start the coroutine, and releasing the finger re-arms it.
 * onComboEnd clears both callbacks, so setCallbacks must be called again before the next combo
 * sends anything.
 */
package com.jalvedex.base.ui.widget.gift

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageSource
import com.hoho.base.ext.loadAdjustedImage
import ui.binding.GiftComboBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import res.R

class GiftComboHoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onComboEnd: () -> Unit = {}
    var onSendGift: (Boolean) -> Unit = {}

    /**
     * Passed to onSendGift on each tick. It is false after ACTION_DOWN and becomes true once any
     * ACTION_MOVE arrives during the press.
     */
    var giftDouble: Boolean = false

    var touchLong: Boolean = false

    /**
     * True while no repeat coroutine has been started for the current press. It is cleared when
     * one starts and set back on release.
     */
    var autoing = true

    /**
     * Becomes true only when the progress bar runs out; each new tick or call to onComboEnd sets
     * it back to false.
     */
    var end = false

    private var countDownJob: Job? = null

    private val binding: GiftComboBinding = GiftComboBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun reset() = onComboEnd()
    fun startComboAnimation() = onComboProgress()
    fun setCallbacks(sendGift: (Boolean) -> Unit, onCombEnd: () -> Unit) {
        this.onSendGift = sendGift
        this.onComboEnd = onCombEnd
    }

    // Emits every 400 ms while the view is held down
    private fun countDownCoroutines(
        onTick: (Boolean) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope,
    ) = flow {
        // The loop checks touchLong before each emit, so the first tick fires at once: a 1 s hold
        // gives ticks at 0, 400 and 800 ms, which means three sends.
        while (touchLong) {
            emit(touchLong)
            delay(400)
        }
    }.flowOn(Dispatchers.Default)
        .onCompletion {
            // Runs on cancellation as well as on normal completion; the only caller here passes an
            // empty handler.
            onFinish()
        }
        .onEach {
            onTick(it)
        }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)

    /**
     * 更新送礼状态
     */
    fun onAutoGift() {
        if (touchLong) {
            if (autoing) {
                autoing = false
                countDownJob =
                    countDownCoroutines({
                        onComboProgress()
                        onSendGift(giftDouble)
                    }, {}, CoroutineScope(Dispatchers.Main))
            }
        } else {
            // Cancels at once instead of waiting up to 400 ms for the loop to see that touchLong
            // is false.
            countDownJob?.cancel()
        }
    }

    fun onComboEnd() {
        end = false
        binding.comboProgress.reset()
        // With no-op callbacks, later ticks still animate but send nothing until setCallbacks is
        // called again.
        onSendGift = {}
        onComboEnd = {}
    }

    /**
     * 启动连送动画
     */
    fun onComboProgress() {
        end = false

        ObjectAnimator.ofFloat(binding.comboPanel, "scaleX", 0.8f, 1.0f).apply {
            duration = 300
            start()
        }

        ObjectAnimator.ofFloat(binding.comboPanel, "scaleY", 0.8f, 1.0f).apply {
            duration = 300
            start()
        }

        // Each tick restarts the 10000 ms progress, so the combo ends 10 s after the last tick. On
        // expiry the view hides and the stored onComboEnd lambda runs.
        binding.comboProgress.start(duration) {
            end = true
            visibility = View.GONE
            onComboEnd.invoke()
        }
    }

    fun setGiftIcon(icon: String) {
        binding.giftImage.loadAdjustedImage(
            ImageSource.fromUrl(icon),
            placeholderRes = R.drawable.gift_placeholder,
        )
    }

    override fun onDetachedFromWindow() {
        // The coroutine runs in its own Main scope that is not tied to the view, so it has to be
        // cancelled on detach.
        countDownJob?.cancel()
        countDownJob = null
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                giftDouble = false
                touchLong = true
                onAutoGift()
            }

            MotionEvent.ACTION_MOVE -> {
                touchLong = true
                giftDouble = true
                onAutoGift()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchLong = false
                autoing = true
                onAutoGift()
            }
        }
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Taking every event here keeps child views from receiving touches, so the whole panel
        // acts as one button.
        return true
    }

    companion object {
        /* 連送計時 */
        private val duration = 10000L

        fun getComboDuration(): Long {
            return duration
        }
    }
}

/** GiftItemAdapter's names for setCallbacks. */
fun GiftComboHoldView.setCallbacks(onShowComboView: (Boolean) -> Unit, onGone: () -> Unit) = setCallbacks(sendGift = onShowComboView, onCombEnd = onGone)
