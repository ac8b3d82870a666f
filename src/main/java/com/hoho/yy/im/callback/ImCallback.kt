/*
 * Result contract for IM calls: a success payload of any type, or a failure code with its message.
 */
package com.hoho.yy.im.callback

interface ImCallback {
    fun onSuccess(data: Any?)
    fun onFailure(code: String?, errorCode: Int, errorMsg: String?)
}
