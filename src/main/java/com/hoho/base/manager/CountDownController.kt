/*
 * Runs one app-wide countdown on a single CountDownTimer. start reports the full duration at once
 * and then either starts the timer or, if it is already running, ends it. cancel discards the
 * timer so that the next start uses new values.
 */
package com.hoho.base.manager

import android.os.CountDownTimer
import kotlin.math.abs

class CountDownController private constructor() {

    private object InstanceHolder {
        val instance = CountDownController()
    }

    companion object {
        val instance: CountDownController
            get() = InstanceHolder.instance
        @JvmName("getInstanceFun")
        fun getInstance(): CountDownController = instance
    }

    private var timer: CountDownTimer? = null
    private var isIdle = true

    fun start(
        millisInFuture: Long,
        countDownInterval: Long,
        signed: Boolean,
        listener: CountDownListener?
    ) {
        listener?.onTick2(millisInFuture)
        // An existing timer is reused, so a later start keeps the first call's duration, interval
        // and listener until cancel clears it.
        if (timer == null) {
            timer = object : CountDownTimer(millisInFuture, countDownInterval) {
                override fun onTick(mSeconds: Long) {
                    listener?.onTick2(if (signed) mSeconds else abs(mSeconds))
                }

                override fun onFinish() {
                    isIdle = true
                    listener?.onFinish2()
                }
            }
        }
        if (isIdle) {
            timer!!.start()
            isIdle = false
        } else {
            timer!!.cancel()
            timer!!.onFinish()
        }
    }

    fun cancel() {
        if ((timer != null) && !isIdle) {
            timer!!.cancel()
        }
        isIdle = true
        timer = null
    }

    interface CountDownListener {
        fun onTick2(mSeconds: Long)
        fun onFinish2()
    }
}
