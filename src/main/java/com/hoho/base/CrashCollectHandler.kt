/*
 * Installs itself as the default uncaught-exception handler and keeps the earlier one. On a crash
 * it waits two seconds, finishes all activities and kills the process.
 */
package com.hoho.base

import android.content.Context
import com.hoho.base.ext.logDebug

class CrashCollectHandler : Thread.UncaughtExceptionHandler {
    var context: Context? = null
    var defaultUncaughtHandler: Thread.UncaughtExceptionHandler? = null

    fun init(pContext: Context) {
        context = pContext
        defaultUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread?, throwable: Throwable?) {
        logDebug(this, "uncaughtException---->" + throwable?.message + ",Thread=" + thread?.name)
        // hasException is true for any non-null throwable, so the earlier handler runs only when
        // the throwable is null and a handler was saved.
        if (hasException(throwable) || defaultUncaughtHandler == null) {
            try {
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            BaseApp.Companion.instance.finishActivities()
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        } else {
            defaultUncaughtHandler?.uncaughtException(thread, throwable)
        }
    }

    fun hasException(throwable: Throwable?): Boolean {
        if (throwable == null) {
            return false
        }
        return true

    }


    companion object {
        /**
         * Single shared instance, created on first access under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CrashCollectHandler() }
    }
}
