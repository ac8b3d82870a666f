/*
 * Upload outcome as a code and message; code 0 means success, and any other code means failure.
 */
package com.hoho.lib.upload.sdk

data class OssRust(
    val code: Int = SUCCESS_CODE,
    val msg: String = "OK"
) {
    val isSuccess: Boolean get() = code == SUCCESS_CODE

    companion object {
        private const val SUCCESS_CODE = 0
        private const val FAILURE_CODE = -1

        fun success(msg: String): OssRust = OssRust(SUCCESS_CODE, msg)

        fun failure(msg: String): OssRust = OssRust(FAILURE_CODE, msg)
    }
}
