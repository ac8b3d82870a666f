/*
 * Runs a once-per-second countdown on a Handler and reports each value, from the start count down
 * to 0, to the callback given in the constructor. start posts the first message at once. Each
 * handled message calls the callback and then posts the next count one second later. The chain
 * stops after the callback receives 0, or when cancel removes the pending message. For example,
 * start(3) reports 3, 2, 1 and 0 over about three seconds.
 */
package com.hoho.base.utils

import android.os.Handler
import android.os.Message
import app.log2.Logger
import java.lang.ref.WeakReference

/**
 * 倒计时助手
 */
class CountDownHelper(
    private val countDownCallback: ((currentSecond: Int) -> Unit),
) {
    companion object {
        /** 默认倒计时时间  */
        const val DEFAULT_COUNT = 3

        /** 最大倒计时时间  */
        const val MAX_COUNT = 60
        private const val MSG_COUNT_DOWN = 2000

        private val TAG = CountDownHelper::class.java.name

        private fun obtainMessage(count: Int): Message {
            val message = Message.obtain()
            message.what = MSG_COUNT_DOWN
            message.arg1 = count
            return message
        }

        /**
         * The handler keeps only a weak reference, so a pending message does not keep the helper
         * alive. Once the helper is collected, messages are dropped. The no-argument Handler
         * constructor binds to the calling thread's Looper.
         */
        class CountDownHandler(
            helper: CountDownHelper,
        ) : Handler() {
            private val helperRef = WeakReference(helper)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val helper = helperRef.get() ?: return
                val what = msg.what

                if (what != MSG_COUNT_DOWN) return

                var count = msg.arg1
                Logger.logInfo("handleMessage=$count", TAG)

                helper.countDownCallback(count)

                // The chain ends only when exactly 0 arrives. The callback has already received 0
                // by this point.
                if (count == 0) {
                    helper.cancel()
                    return
                }

                count -= 1

                sendMessageDelayed(obtainMessage(count), 1000)
            }
        }
    }

    private val handler = CountDownHandler(this)

    // 取消倒计时
    fun cancel() {
        handler.removeMessages(MSG_COUNT_DOWN)
    }

    // 开始倒计时
    fun start(count: Int = DEFAULT_COUNT) {
        // start does not cancel a chain that is already running, so two calls post two parallel
        // countdowns.
        handler.sendMessage(obtainMessage(count))
    }
}
