/*
 * Runs coroutine timers in a lifecycle scope: a countdown emitting from total down to 0 once a
 * second, a one-shot delay, and an endless periodic tick. The other entry points only reorder
 * arguments and forward to these. Each returns the launched Job; cancelling it, or the scope
 * ending, stops further callbacks.
 */
package com.hoho.base.utils

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class FlowCountDownUtil {
    companion object {
        /**
         *  @param total 倒计时总时间
         *  @param onFinish 倒计时完成
         *  @param onTick 每秒回调
         *
         */
        fun countDownCoroutines(
            total: Int,
            onTick: (Int) -> Unit,
            onFinish: () -> Unit,
            scope: LifecycleCoroutineScope
        ): Job {
            // buffer(10) lets the producer keep its one-second pacing without waiting on onTick.
            return flow {
                //每秒发射一次数据
                for (i in total downTo 0) {
                    emit(i)
                    // The delay also follows the final 0, so for total = 3 ticks arrive at about
                    // 0, 1, 2 and 3 seconds and onFinish at about 4; a negative total emits
                    // nothing and finishes at once.
                    delay(1000)
                }
            }.buffer(10)
                .flowOn(Dispatchers.Main)
                .onCompletion { cause -> if (cause == null) onFinish() }
                .onEach {
                    // onFinish runs only on normal completion; a cancelled Job completes with a
                    // cause, so it is skipped.
                    onTick(it)
                }.flowOn(Dispatchers.Main) // onTick and onFinish touch views: they run on the main thread
                .launchIn(scope)
        }

        fun countDown(duration: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, lifecycleScope: LifecycleCoroutineScope): Job =
            countDownCoroutines(duration, onTick, onFinish, lifecycleScope)

        /** The form the voice room title calls: onFinish(true) once delayMillis have passed. */
        fun countDown(delayMillis: Long, onFinish: (Boolean) -> Unit, scope: LifecycleCoroutineScope): Job =
            scope.launch {
                // Cancelling the Job during this delay means onFinish is never called.
                delay(delayMillis)
                onFinish(true)
            }

        fun start(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, coroutineScope: LifecycleCoroutineScope): Job =
            countDownCoroutines(total, onTick, onFinish, coroutineScope)

        fun startCountDown(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, scope: LifecycleCoroutineScope): Job =
            countDownCoroutines(total, onTick, onFinish, scope)

        fun timer(periodTime: Long = 1000, scope: LifecycleCoroutineScope, timerListener: (Boolean) -> Unit): Job =
            timerCoroutines(periodTime, timerListener, scope)

        fun timerCoroutines(
            interval: Long = 1000,
            onCount: (Boolean) -> Unit,
            scope: LifecycleCoroutineScope
        ): Job {
            // Only cancellation ends this loop; the first true is sent immediately, then one per
            // interval.
            return flow {
                while (true) {
                    emit(true)
                    delay(interval)
                }
            }.flowOn(Dispatchers.Main)
                .onEach { onCount(it) }
                .flowOn(Dispatchers.Main) // onCount touches views and LiveData: it runs on the main thread
                .launchIn(scope)
        }
    }
}
