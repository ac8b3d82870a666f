/*
 * A coroutine context element that doubles as an exception handler and discards every exception it
 * receives; the caller supplies its key.
 */
package com.module.live.ui.widget.gifView

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {


    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are intentionally ignored.
    }
}
