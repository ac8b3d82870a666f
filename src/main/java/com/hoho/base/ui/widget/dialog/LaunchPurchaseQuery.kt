/*
 * A callable that, on each call, launches onSkuQueryPurchasesAsync on the dialog's
 * googlePlayService inside the dialog's lifecycleScope, so the query is bound to the dialog's
 * lifecycle.
 */
package com.hoho.base.ui.widget.dialog

import androidx.lifecycle.lifecycleScope
import com.hoho.base.ext.logWithMode
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchPurchaseQuery(
    private val dialog: RechargeTipsDialog,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // A new handler is built on each call so a failing query is logged, not rethrown; its
        // message goes to logWithMode on the supplied scope, not on the dialog.
        val exceptionHandler =
                object :
                        AbstractCoroutineContextElement(CoroutineExceptionHandler),
                        CoroutineExceptionHandler {
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        scope.logWithMode(
                                "谷歌支付",
                                "onSkuQueryPurchasesAsync 异常${exception.message}",
                                "GooglePlayService"
                        )
                    }
                }
        dialog.lifecycleScope.launch(exceptionHandler) {
            dialog.googlePlayService.onSkuQueryPurchasesAsync()
        }
    }
}
