/*
 * Holds a coded reply and sends it to exactly one of two callbacks.
 */
package com.hoho.base.model

class ResponseBean<T>(val code: Int = 0, val msg: String = "", val t: T? = null) {
    fun result(success: (T?) -> Unit = {}, error: (Int, String) -> Unit = { _, _ -> }) {
        // Only code 0 counts as success, and success may receive a null t.
        if (code == 0) {
            success(t)
        } else {
            error(code, msg)
        }
    }
}
