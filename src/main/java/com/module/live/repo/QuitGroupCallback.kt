/*
 * Passes the SDK quit result to the caller's lambdas: success is logged and given fixed text, and
 * errors pass straight through.
 */
package com.module.live.repo

import app.log.Logger
import com.tencent.imsdk.v2.V2TIMCallback

class QuitGroupCallback(
    val success: (Any) -> Unit,
    val fail: (Int, String?) -> Unit
) : V2TIMCallback {
    override fun onSuccess() {
        Logger.debug("退出房间成功----")
        success("退出房间成功")
    }

    override fun onError(code: Int, msg: String?) {
        fail(code, msg)
    }
}
