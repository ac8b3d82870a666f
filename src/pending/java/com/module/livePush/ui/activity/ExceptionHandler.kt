package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(key: CoroutineExceptionHandler.Key, val activity: AnchorLivePushActivity) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Only the message is logged. The stack trace is dropped and the activity is left running.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logDebug(activity, "CoroutineExceptionHandler--->${exception.message}")
    }
}
