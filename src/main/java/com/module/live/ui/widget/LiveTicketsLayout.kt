/*
 * Shows a ticket panel with a price and a countdown that ticks once per second and notifies
 * LiveRoomListenerManager when it ends. setPrice writes the price and restarts the countdown from
 * millisFinished, which each tick updates with the time left. Finishing, whether by the timer or
 * by the confirm click, cancels the timer, shows the end title and reports the finish. Detaching
 * resets the remaining time to 30 s and cancels the timer.
 */
package com.module.live.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.LogReporter
import com.module.live.observer.LiveRoomListenerManager
import app.ui.binding5.ShapeButtonPanelBinding
import res.R

class LiveTicketsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private lateinit var binding: ShapeButtonPanelBinding
    var mTimer: CountDownTimer? = null
    /**
     * Time left in ms, written by each tick, so restartCountDown resumes from the last tick rather
     * than from the full 30 s.
     */
    var millisFinished: Long = 30000L

    init {
        binding = ShapeButtonPanelBinding.inflate(LayoutInflater.from(context),this,true)
        binding.leftPanel.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.rightPanel.setOnClickListener(this)
        setOnClickListener(this)
    }

    /**
     * Creates the timer without starting it; restartCountDown is the caller here that starts it.
     */
    fun startCountDown(millis:Long){
        mTimer?.cancel()
        mTimer = TicketCountDownTimer(millis,this)
    }

    fun cancelCountDown(){
        mTimer?.cancel()
        mTimer = null
    }
    /**
     * Runs the finish path at once. That path sets mTimer to null, so a second call does nothing.
     */
    fun finishCountDown(){
        mTimer?.onFinish()
    }
    fun restartCountDown(){
        startCountDown(millisFinished)
        mTimer?.start()
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_tickets_close ->{
                LogReporter.getInstance().sendLogWithFlag(TAG, "LiveTicketsLayout--ib_tickets_close--->点击了")
                LiveRoomListenerManager.getInstance().showTicketsView(false)
            }
            R.id.ll_tickets->{
                // onTicketsClick runs only when ClickUtils.isFastClick returns false for this id
                // within 1000 ms.
                if (!ClickUtils.isFastClick(R.id.ll_tickets, 1000L)) {
                    LiveRoomListenerManager.getInstance().onTicketsClick()
                }
            }
            R.id.btn_tickets_confirm ->{
                finishCountDown()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Resets the remaining time so the next setPrice after reattaching starts a full 30 s
        // countdown.
        millisFinished = 30000L
        cancelCountDown()
        super.onDetachedFromWindow()
    }

    fun setPrice(price: String?) {
        binding.confirmButton.text = price
        binding.subtitleText.text = context.resources.getString(R.string.translate_lv,price)
        restartCountDown()
    }
    private class TicketCountDownTimer(millis:Long,private val layout: LiveTicketsLayout): CountDownTimer(millis,1000L){
        override fun onFinish() {
            layout.cancelCountDown()
            layout.binding.titleView.text = layout.context.resources.getString(R.string.live_tickets_end)
            LiveRoomListenerManager.getInstance().onTicketsCountDownFinish()
        }
        override fun onTick(millisUntilFinished: Long) {
            layout.millisFinished = millisUntilFinished
            // Integer division gives whole seconds, e.g. 29500 ms shows 29.
            val sec = millisUntilFinished / 1000
            layout.binding.titleView.text = String.format(layout.context.resources.getString(R.string.tickets_cancel), sec)
        }
    }
    companion object{
        const val TAG = "LiveTicketsLayout"
    }

}
