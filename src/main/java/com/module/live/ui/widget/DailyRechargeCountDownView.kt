/*
 * Shows an hour, minute and second countdown whose ticks come from a bound service, not from the
 * view itself. startCountDown records the seconds, then starts and binds the service through the
 * application context. Once connected, the view registers itself as the callback and starts the
 * service timer, and each onTick writes the three strings into the inflated layout. stopCountDown
 * does nothing until a start has stored a context.
 */
package com.module.live.ui.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding5.OptionsDialogBinding
import com.jalvedex.R
import com.hoho.base.BaseApp
import com.hoho.base.service.DailyRechargeCountDownService

class DailyRechargeCountDownView : ConstraintLayout, DailyRechargeCountDownService.CountDownListener {
    private val binding: OptionsDialogBinding
    /**
     * Seconds given to startCountDown. They are read when the connection arrives, so the value set
     * before binding completes is the one used.
     */
    private var countDownSeconds = 0L
    /**
     * Set only between startCountDown and stopCountDown; non-null means a binding is outstanding.
     */
    private var context: Context? = null
    private var countDownService: DailyRechargeCountDownService? = null
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            countDownService = (service as DailyRechargeCountDownService.CountDownServiceBinder).getService()
            countDownService?.setCallback(this@DailyRechargeCountDownView)
            // A count of zero still registers the callback but leaves the timer idle.
            if (countDownSeconds == 0L) return
            // Converted to milliseconds: 90 seconds is passed as 90000, with a step of 1000.
            countDownService?.start(countDownSeconds * 1000, 1000)
        }
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    override fun onTick(hour: String, minute: String, second: String) {
        binding.optionOneText.text = hour
        binding.optionTwoText.text = minute
        binding.optionThreeText.text = second
    }

    override fun onFinish() {

    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        binding = OptionsDialogBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.daily_recharge_count_down_view, this)
        )
    }

    fun startCountDown(second: Long) {
        countDownSeconds = second
        // Starting and binding go through the application context, so the binding is not tied to
        // the context that inflated this view.
        context = BaseApp.getAppContext()

        context?.apply {
            val countDownIntent = Intent(
                this,
                DailyRechargeCountDownService::class.java
            )
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, countDownIntent)
            }
            startService(countDownIntent)
            // BIND_AUTO_CREATE creates the service if it is not yet running. The rest of the setup
            // continues in onServiceConnected.
            bindService(countDownIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    fun stopCountDown() {
        context?.apply {
            // The callback is cleared before unbinding so that no tick reaches this view
            // afterwards; the binding is let go even if the service has not connected yet.
            countDownService?.let {
                it.setCallback(null)
                countDownService = null
            }
            unbindService(serviceConnection)
            // Clearing the context turns a second stopCountDown into a no-op, instead of unbinding
            // a connection that is no longer registered.
            context = null
        }
    }
}
