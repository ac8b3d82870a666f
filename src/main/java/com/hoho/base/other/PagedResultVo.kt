/*
 * Wraps a paged response as code, message and optional page; only a code of zero counts as
 * success.
 */
package com.hoho.base.other

import androidx.annotation.Keep

@Keep
data class PagedResultVo<T>(
    val code: Int?, val msg: String?, val data: PageResponseVo<T>? = null
) {
    val isSuccess: Boolean
        get() = code == 0

    override fun toString(): String {
        return "ResultVo(code=$code, msg=$msg, data=$data)"
    }
}
