/*
 * A plain class, not a data class, so equality is by identity; cmdID defaults to 0, data to null.
 */
package com.module.live.model

class TRTCCutomMsgVo(
    val cmdID: Int? = 0,
    val data: Any? = null,
)
