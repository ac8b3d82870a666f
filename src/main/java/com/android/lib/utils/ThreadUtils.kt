package com.android.lib.utils

import android.os.Handler
import android.os.Looper

/** Main-thread helpers: check, run or post on the UI thread. */
object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmName("getMainHandlerAlias10")
    fun getMainHandler(): Handler = mainHandler

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @get:JvmName("isMainThreadValue")
    val isMainThread: Boolean
        get() = isMainThread()

    /** Runs at once on the main thread, otherwise posts it there. */
    fun runOnUiThread(action: () -> Unit) {
        if (isMainThread()) action() else mainHandler.post(action)
    }

    /** Always queues the action on the main thread. */
    fun post(action: () -> Unit) {
        mainHandler.post(action)
    }
}
