/*
 * A coroutine exception handler tied to a RechargeTipsDialog that takes any exception it receives
 * and hands its message to the dialog's logWithMode under a Google Play tag.
 */
package com.hoho.base.ui.widget.dialog

import com.hoho.base.ext.logWithMode
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GooglePlayExceptionHandler(private val dialog: RechargeTipsDialog) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    dialog.logWithMode("谷歌支付", "启动谷歌支付异常${exception.message}", "GooglePlayService")
  }
}
