package com.module.live.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.jalvedex.R
import app.core.AppUtils
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.base.ui.dialog.BaseDialog2
import com.hoho.base.utils.TimeUtils
import com.module.live.observer.LiveRoomListenerManager

/**
 * Live Room Countdown Dialog
 *
 * Shows a reason, a formatted time and a five-minute countdown.
 * Auto-dismisses when countdown finishes and notifies [LiveRoomListenerManager].
 *
 * ## Features
 * - Shows reason and time
 * - Real-time countdown display
 * - Close button to dismiss
 * - Auto-close on completion
 *
 * ## Usage
 * ```kotlin
 * val dialog = CountdownDialog.newInstance(reason, time, roomId)
 * dialog.show(supportFragmentManager, "CountdownDialog")
 * ```
 */
class CountdownDialog : BaseDialog2() {

    /**
     * Five minutes: 1000 × 60 × 5 = 300,000 ms.
     */
    private var durationMillis = 1000 * 60 * 5L
    private var countDownTimer: CountDownTimer? = null

    /**
     * CountDownTimer implementation for displaying countdown.
     *
     * @param textView TextView to display formatted time
     * @param dialog Parent dialog to dismiss on completion
     * @param durationMillis Countdown duration in milliseconds
     */
    class CountdownTextTimer(
        private val textView: TextView,
        private val dialog: CountdownDialog,
        durationMillis: Long
    ) : CountDownTimer(durationMillis, 1000) {


        /**
         * Runs only if the timer was not cancelled first. It notifies the listener manager before
         * dismissing.
         */
        override fun onFinish() {
            LiveRoomListenerManager.instance.onCountdownFinished()
            dialog.dismiss()
        }

        /**
         * Ticks every 1000 ms. The first value is just under 300,000 and then drops by about 1000
         * each tick.
         */
        override fun onTick(millisUntilFinished: Long) {
            textView.text = TimeUtils.formatDuration(millisUntilFinished)
        }
    }

    companion object {
        const val ARG_REASON = "reason"
        const val ARG_TIME = "time"
        const val ARG_ROOM_ID = "room_id"

        /**
         * Creates a new CountdownDialog instance.
         *
         * @param reason Reason text to display
         * @param time Time value to display
         * @param roomId Live room ID
         * @return New CountdownDialog instance
         */
        fun newInstance(reason: String?, time: String?, roomId: Long): CountdownDialog {
            return CountdownDialog().apply {
                val args = Bundle().apply {
                    putString(ARG_REASON, reason)
                    putString(ARG_TIME, time)
                    putLong(ARG_ROOM_ID, roomId)
                }
                arguments = args
            }
        }
    }

    override fun getContentSource(): Int {
        return R.layout.dialog_countdown
    }

    /**
     * Back press and outside taps cannot close it, only the close button or the end of the
     * countdown.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun initView(view: View?) {
        val reason = view?.findViewById<TextView?>(R.id.tv_reason)
        reason?.text = arguments?.getString(ARG_REASON)
        val time = view?.findViewById<TextView?>(R.id.tv_time)
        // A non-numeric time string throws NumberFormatException. A missing one passes null to
        // formatTime.
        time?.text = TimeUtils.formatTime(arguments?.getString(ARG_TIME)?.toLong())

        val countdownText = view?.findViewById<TextView>(R.id.tv_countdown)
        view?.findViewById<ShapeTextView>(R.id.btn_close)?.setOnClickListener {
            // Cancelling first stops onFinish from firing later and notifying the listener manager
            // after a manual close.
            countDownTimer?.cancel()
            dismiss()
        }

        // The countdown starts only if tv_countdown exists in the layout.
        countdownText?.apply {
            startCountdown(this)
        }

        // Stops the timer on any other dismissal, so it no longer writes to the view or calls
        // dismiss.
        dialog?.setOnDismissListener {
            countDownTimer?.cancel()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun getWindowWidth(): Int {
        return AppUtils.instance.dpToPxRounded(310f)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }


    private fun startCountdown(textView: TextView) {
        countDownTimer = CountdownTextTimer(textView, this, durationMillis).apply {
            start()
        }
    }
}
