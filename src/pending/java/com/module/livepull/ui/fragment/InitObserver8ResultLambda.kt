package com.module.livepull.ui.fragment

import com.hoho.base.ext.dispatchResultVoWithDefaults
import com.hoho.net.ApiResult

/** Dispatches a request result to the toast callbacks of initObserver(). */
internal object InitObserver8ResultLambda : Function1<ApiResult<*>, Unit> {
    override operator fun invoke(result: ApiResult<*>) {
        // Both callbacks are stateless objects, so this dispatcher holds no fragment reference and
        // one instance serves every result.
        result.dispatchResultVoWithDefaults(
            onSuccess = InitObserver8ToastLambda,
            onError = InitObserver8ErrorLambda,
        )
    }
}
