/*
 * Generic response wrapper; isSuccess holds only when code is exactly zero.
 */
package com.hoho.base.other

import androidx.annotation.Keep

@Keep
data class ResultVo<out T>(
    val code: Int?, val msg: String?, val data: T? = null
) {
    val isSuccess: Boolean
        get() = code == 0
}
