/*
 * Runs tasks on one process-wide cached thread pool. The nested Holder object creates the
 * singleton on first access, and the executor getter creates the pool on first use.
 */
package com.hoho.yy.im.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TaskExecutor private constructor() {

    companion object {
        @JvmStatic
        val instance: TaskExecutor = Holder.instance

        private object Holder {
            val instance = TaskExecutor()
        }
    }

    private var executor: ExecutorService? = null
        get() {
            if (field == null) {
                field = Executors.newCachedThreadPool()
            }
            return field
        }

    fun execute(runnable: Runnable) {
        executor?.execute(runnable) ?: kotlin.run { Thread(runnable).start() }
    }

}
