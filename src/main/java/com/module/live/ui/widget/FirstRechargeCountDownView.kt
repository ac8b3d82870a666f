/*
 * Shows a first-recharge countdown whose ticks come from a bound service. The view binds the
 * service through the application context and registers itself as the listener once connected. It
 * then shows the hour, minute and second strings it receives in three buttons. start and stop are
 * short aliases for startCountDown and stopCountDown.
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
import app.ui.binding5.ShapeTextButtonsBinding
import com.jalvedex.R
import com.hoho.base.BaseApp
import com.hoho.base.service.FirstRechargeCountDownService

class FirstRechargeCountDownView : ConstraintLayout, FirstRechargeCountDownService.CountDownListener {
    private val binding: ShapeTextButtonsBinding
    private var countDownSeconds = 0L
    private var context: Context? = null
    private var countDownService: FirstRechargeCountDownService? = null
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Safe cast: a binder of any other type leaves countDownService null, so no listener
            // is set and no timer starts.
            countDownService = (service as? FirstRechargeCountDownService.LocalBinder)?.getService()
            countDownService?.setCountDownListener(this@FirstRechargeCountDownView)
            if (countDownSeconds != 0L) {
                // Only a non-zero count starts the timer. The seconds go to startTimer
                // unconverted, next to an interval of 1000.
                countDownService?.startTimer(countDownSeconds, 1000)
            }
        }
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /**
     * Called by the service on each tick. The strings are shown as given, with no formatting here.
     */
    override fun onTick(hour: String, minute: String, second: String) {
        binding.firstButton.text = hour
        binding.secondButton.text = minute
        binding.thirdButton.text = second
    }

    override fun onFinish() {

    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        binding = ShapeTextButtonsBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.first_recharge_count_down_view, this)
        )
    }

    fun start(second: Long) = startCountDown(second)
    fun stop() = stopCountDown()

    fun startCountDown(second: Long) {
        countDownSeconds = second
        // Stored so that stopCountDown unbinds from the same context and can tell that a binding
        // exists.
        context = BaseApp.getAppContext()

        context?.apply {
            val countDownIntent = Intent(
                this,
                FirstRechargeCountDownService::class.java
            )
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, countDownIntent)
            }
            startService(countDownIntent)
            bindService(countDownIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    fun stopCountDown() {
        context?.apply {
            // The listener is removed first, so no tick reaches the view after it lets go of the
            // service.
            countDownService?.setCountDownListener(null)
            unbindService(serviceConnection)
            countDownService = null
            // Clearing the context makes repeated stop calls do nothing.
            context = null
        }
    }
}
