/*
 * Bound service that runs one countdown on the main-thread Handler and reports the time left as
 * zero-padded hour, minute and second strings to a single CountDownListener. A client binds, gets
 * the instance from CountDownServiceBinder.getService, sets the callback and calls start. start
 * fixes an end time from elapsedRealtime and posts a self-rescheduling tick task, which calls
 * onFinish once the end time has passed. Stopping or destroying removes the pending task, and
 * onDestroy also drops the callback.
 */
package com.hoho.base.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock

class DailyRechargeCountDownService : Service() {
    /**
     * Duration of the latest start, including any 15 ms padding; start copies it into
     * previousMillis before overwriting it.
     */
    private var totalMillis = 0L
    private var intervalMillis = 0L
    private var endTimeMillis = 0L // 倒计时结束时间
    private var isRunning = false
    private var isPaused = false
    /**
     * Padded duration of the start before the latest one; stays 0 until start has been called
     * twice.
     */
    var previousMillis = 0L
        private set
    private val handler = Handler(Looper.getMainLooper()) // 主线程中的 Handler
    private val binder = CountDownServiceBinder()
    /**
     * The Runnable currently posted, kept so it can be removed before a restart, a stop or
     * destruction.
     */
    private var tickTask: Runnable? = null

    private var callback: CountDownListener? = null
    fun setCallback(callback: CountDownListener?) {
        this.callback = callback
    }

    private fun createTickTask(): Runnable {
        return object : Runnable {
            override fun run() {
                synchronized(this) {
                    if (isRunning || isPaused) {
                        stopCountDown()
                        return
                    }
                    // The time left is recomputed from the fixed end time on every tick rather
                    // than decremented, so late ticks do not add drift.
                    val millisUntilFinished: Long = endTimeMillis - SystemClock.elapsedRealtime()
                    if (millisUntilFinished <= 0) {
                        callback?.onFinish()
                        // After onFinish the task is not reposted, so the countdown ends there.
                        return
                    }
                    val start = SystemClock.elapsedRealtime()
                    dispatchTick(millisUntilFinished)
                    // The time spent in dispatchTick is subtracted from the interval. With a 1000
                    // ms interval, a 30 ms tick gives 970; a 2300 ms tick gives -1300, which the
                    // loop raises to 700.
                    var delay = start + intervalMillis - SystemClock.elapsedRealtime()
                    while (delay < 0) delay += intervalMillis // 跳过已经过去的间隔
                    handler.postDelayed(this, delay)
                }
            }
        }
    }

    /**
     * Worked example: 3,723,000 ms gives 1 h, 123,000 % 3,600,000 / 60,000 = 2 min and 3,000 /
     * 1000 = 3 s, sent as "01", "02", "03". Hours do not wrap at 24, so 90,000,000 ms gives "25".
     */
    private fun dispatchTick(millisLeft: Long) {
        val hours = millisLeft / (60 * 60 * 1000) // 小时
        val minutes = (millisLeft % (60 * 60 * 1000)) / (60 * 1000) // 分钟
        val seconds = (millisLeft % (60 * 1000)) / 1000 // 秒
        val hours_ = String.format("%02d", hours) // 小时
        val minutes_ = String.format("%02d", minutes) // 分钟
        val seconds_ = String.format("%02d", seconds) // 秒
        callback?.onTick(hours_, minutes_, seconds_)
    }

    /**
     * Removing the old task first stops a restart from leaving two tasks posting ticks. A duration
     * of zero or less reports onFinish at once and schedules nothing.
     */
    @Synchronized
    private fun startCountDown(millisInFuture: Long) {
        isRunning = false
        tickTask?.let { handler.removeCallbacks(it) }
        // 处理已经结束的情况
        if (millisInFuture <= 0) {
            callback?.onFinish()
        } else {
            endTimeMillis = SystemClock.elapsedRealtime() + millisInFuture
            // The task is posted rather than run inline, so the first tick arrives on the next
            // main-loop turn.
            tickTask = createTickTask().also { handler.post(it) }
        }
    }

    @Synchronized
    fun start(millisInFuture: Long, countDownInterval: Long) {
        previousMillis = totalMillis
        val fullMillisInFuture = when {
            // 间隔超过 1 秒时额外补偿 15ms
            countDownInterval > 1000 -> millisInFuture + 15
            else -> millisInFuture
        }

        totalMillis = fullMillisInFuture

        intervalMillis = countDownInterval
        startCountDown(fullMillisInFuture)

    }

    @Synchronized
    fun stopCountDown() {
        // stopSelf does not end the service while clients are still bound; the removal below stops
        // the ticks either way.
        this.stopSelf()
        tickTask?.let { handler.removeCallbacks(it) }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        if (isRunning) {
            stopSelf()
        }
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        tickTask?.let { handler.removeCallbacks(it) }
        callback = null
        super.onDestroy()
    }

    inner class CountDownServiceBinder : Binder() {

        fun getService(): DailyRechargeCountDownService {
            return this@DailyRechargeCountDownService
        }
    }

    interface CountDownListener {
        /**
         * hours is at least two digits and can be longer; minutes and seconds are always two.
         */
        fun onTick(hours: String, minutes: String, seconds: String)
        fun onFinish()
    }
}
