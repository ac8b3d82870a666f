/*
 * Runs a countdown toward a fixed deadline on the main-thread handler and reports the time left as
 * zero-padded hours, minutes and seconds to a single listener. A client binds, gets the instance
 * through LocalBinder, sets a listener, then calls startTimer. startCountDown fixes the end time
 * on the elapsed-realtime clock and posts the ticker. The ticker reposts itself every interval
 * until the deadline passes, then calls onFinish. stop and onDestroy remove any pending tick.
 */
package com.hoho.base.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock

class FirstRechargeCountDownService : Service() {

    interface CountDownListener {
        fun onTick(h: String, m: String, s: String)
        fun onFinish()
    }

    private var listener: CountDownListener? = null

    /**
     * Duration stored by the previous startTimer call, captured before it is replaced; 0 until a
     * second call.
     */
    var lastDuration: Long = 0L
        private set

    private var duration = 0L
    private var interval = 0L
    private var paused = false
    /**
     * Deadline in SystemClock.elapsedRealtime milliseconds, so changes to the wall clock do not
     * move it.
     */
    private var endTime = 0L
    private var stopped = false

    private val handler = Handler(Looper.getMainLooper())
    private val binder = LocalBinder()
    private val ticker = createTicker()

    private fun createTicker(): Runnable {
        return object : Runnable {
            override fun run() {
                synchronized(this) {
                    if (stopped || paused) {
                        stop()
                    } else {
                        val remaining = endTime - SystemClock.elapsedRealtime()
                        // Once the deadline has passed, the ticker reports finish and does not
                        // repost, which ends the chain.
                        if (remaining <= 0) {
                            listener?.onFinish()
                        } else {
                            val now = SystemClock.elapsedRealtime()
                            notifyRemaining(remaining)
                            // Skip ticks already missed so the schedule stays aligned to the interval
                            var nextTick = now + interval - SystemClock.elapsedRealtime()
                            // Example: with interval 1000, if notifying took 1200 ms, nextTick
                            // starts at -200 and becomes 800.
                            while (nextTick < 0) nextTick += interval
                            handler.postDelayed(this, nextTick)
                        }
                    }
                }
            }
        }
    }

    private fun notifyRemaining(remaining: Long) {
        // Example: 3,725,000 ms gives "01", "02", "05"; hours are not capped, so 100 hours or more
        // prints three digits.
        val hours = remaining / 3_600_000
        val min = remaining % 3_600_000 / 60_000
        val sec = remaining % 60_000 / 1_000
        val hms = Triple(
            String.format("%02d", hours),
            String.format("%02d", min),
            String.format("%02d", sec)
        )
        listener?.onTick(hms.first, hms.second, hms.third)
    }

    @Synchronized
    private fun startCountDown(time: Long) {
        stopped = false
        // Dropping any queued tick before posting again keeps a restart from running two tick
        // chains at once.
        handler.removeCallbacks(ticker)
        // A zero or negative time reports finish at once and posts nothing.
        if (time <= 0) {
            listener?.onFinish()
        } else {
            endTime = SystemClock.elapsedRealtime() + time
            handler.post(ticker)
        }
    }

    fun setCountDownListener(listener: CountDownListener?) {
        this.listener = listener
    }

    @Synchronized
    fun startTimer(duration: Long, interval: Long) {
        lastDuration = this.duration
        // Intervals above 1000 ms add 15 ms, so 60,000 with interval 2000 counts down 60,015.
        this.duration = if (interval > 1000) {
            duration + 15
        } else {
            duration
        }
        this.interval = interval
        startCountDown(this.duration)
    }

    @Synchronized
    fun stop() {
        stopped = true
        stopSelf()
        handler.removeCallbacks(ticker)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // The service stops itself on unbind only if stop was already called.
        if (stopped) {
            stopSelf()
        }
        return super.onUnbind(intent)
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    inner class LocalBinder : Binder() {
        fun getService(): FirstRechargeCountDownService = this@FirstRechargeCountDownService
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        handler.removeCallbacks(ticker)
        super.onDestroy()
    }
}
