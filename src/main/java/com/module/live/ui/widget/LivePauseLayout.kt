/*
 * Shows a five-minute pause countdown. startCountdown resets the count and posts the first tick,
 * and the nested handler redraws the mm:ss text once a second by posting itself again. When the
 * count runs past zero, the handler restores the start value and reports the end to the listener
 * manager. The action button, or performSkip, cancels pending ticks, reports a skip and hides the
 * layout.
 */
package com.module.live.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding5.ShapeTextRowBinding
import com.jalvedex.R
import com.hoho.base.ext.logDebug
import com.module.live.observer.LiveRoomListenerManager
import java.lang.ref.WeakReference
import java.text.DecimalFormat

class LivePauseLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var countdown : CountdownHandler? = CountdownHandler(this)
    private lateinit var binding: ShapeTextRowBinding
    private var format: DecimalFormat = DecimalFormat("00")

    init {
        binding = ShapeTextRowBinding.inflate(LayoutInflater.from(context), this, true)
        binding.separator.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
    }

    /**
     * Holds the layout only weakly, so queued messages do not keep a detached view alive; built
     * without a Looper argument, it uses the looper of the thread that creates it.
     */
    class CountdownHandler(layout: LivePauseLayout) : Handler() {
        private val layoutRef: WeakReference<LivePauseLayout>? = WeakReference(layout)
        var remainingSeconds = COUNTDOWN_SECONDS

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what = msg.what
            if (what != WHAT_COUNTDOWN) return
            val view = layoutRef?.get()
            // Each tick shows the current value and then decrements it, so every value from 300
            // down to 0 is shown and the end fires one second after 00:00 appears.
            if (remainingSeconds < 0) {
                remainingSeconds = COUNTDOWN_SECONDS
                LiveRoomListenerManager.Companion.getInstance().onPauseCountdownEnd()
            } else {
                // From one minute left the text turns yellow; startCountdown sets it back to
                // white.
                if(remainingSeconds <= 60 && view != null){
                    view.binding?.valueText?.setTextColor(Color.parseColor("#ffd157"))
                }
                view?.binding?.valueText?.text = view?.formatTime(remainingSeconds)

                sendEmptyMessageDelayed(WHAT_COUNTDOWN, 1000L)
                remainingSeconds--
            }
        }
    }

    companion object {
        const val TAG = "LivePauseLayout"
        private val COUNTDOWN_SECONDS = 300
        private val WHAT_COUNTDOWN = 1
    }

    /**
     * Leaves remainingSeconds unchanged; only startCountdown resets it.
     */
    fun stopCountdown() {
        countdown?.removeMessages(WHAT_COUNTDOWN)
    }

    fun performSkip() {
        binding.actionButton.performClick()
    }

    /**
     * 暂停倒计时
     */
    fun startCountdown(){
        countdown?.remainingSeconds = COUNTDOWN_SECONDS
        binding.valueText.setTextColor(Color.parseColor("#ffffff"))
        visibility = VISIBLE
        // Clearing queued ticks before sending keeps a single repeating chain, so repeated calls
        // do not make the clock run faster.
        countdown?.removeMessages(WHAT_COUNTDOWN)
        countdown?.sendEmptyMessage(WHAT_COUNTDOWN)
        logDebug("startPause--->COUNTDOWN")
    }

    /**
     * 格式化时间
     */
    private fun formatTime(seconds : Int) : String{
        // For example, 75 seconds gives 01:15; the 00 pattern pads both parts to two digits.
        val minute = seconds / 60
        val second = seconds % 60
        val minuteString = format.format(minute)
        val secondString = format.format(second)
        return "$minuteString:$secondString"
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.row_action_button) {
            countdown?.removeMessages(WHAT_COUNTDOWN)
            LiveRoomListenerManager.Companion.getInstance().onPauseSkipped()
            visibility = GONE
        }
    }

}
