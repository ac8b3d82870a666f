/*
 * Ignores successful API results and shows a failed result's error message as a toast, with the
 * defaults helper handling dispatch.
 */
package com.module.livePush.ui.activity

import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult

internal val ApiResultHandler: (ApiResult<*>) -> Unit = { result ->
    result.dispatchResultWithDefaults(
        onSuccess = {},
        onError = { _, msg -> ToastUtils.show(msg.toString()) },
    )
}
