/*
 * Wraps a single required Long, presentValue, which has no default.
 */
package com.module.live.model

data class MicUpVo(
    val presentValue: Long
)
