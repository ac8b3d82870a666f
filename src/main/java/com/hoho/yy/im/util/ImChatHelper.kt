package com.hoho.yy.im.util

import android.os.Handler
import android.os.Looper

/**
 * Runs IM work on the main thread. The instance exists once init() has run (ImSdkImpl.init).
 */
class ImChatHelper private constructor() {

    companion object {
        val handler = Handler(Looper.getMainLooper())

        var instance: ImChatHelper? = null
            private set

        fun init() {
            if (instance == null) instance = ImChatHelper()
        }

        @JvmName("obtainInstance")
        fun getInstance(): ImChatHelper {
            init()
            return instance!!
        }
    }

    fun post(block: () -> Unit) {
        handler.post(block)
    }

    /** Runs at once when called on the main thread, else posts there. */
    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    fun runOnMainThread(block: () -> Unit) = runOnMain(block)

    fun runWhenReady(block: () -> Unit) = post(block)
}
