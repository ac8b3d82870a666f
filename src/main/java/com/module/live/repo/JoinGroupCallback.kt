/*
 * Adapts the SDK join callback to the caller's lambdas: success receives an empty string, while
 * errors are logged, then forwarded unchanged.
 */
package com.module.live.repo

import com.hoho.base.ext.logDebug
import com.tencent.imsdk.v2.V2TIMCallback

class JoinGroupCallback(
    val success: (Any) -> Unit,

    val fail: (Int, String?) -> Unit
) : V2TIMCallback {
    override fun onSuccess() {
        success("")
    }

    override fun onError(code: Int, msg: String?) {
        logDebug(this, "enterGroup---onError--code--$code---msg---$msg")
        fail(code, msg)
    }
}
