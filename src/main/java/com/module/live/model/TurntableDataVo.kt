/*
 * Turntable state holder whose numeric fields default to zero and whose user list defaults to
 * null.
 */
package com.module.live.model

data class TurntableDataVo(
    val amount: Int? = 0,
    val poolAmount: Int? = 0,
    val prepareTime: Long? = 0,
    val num: Int? = 0,
    val maxNum: Int? = 0,
    val msgSeq: Int? = 0,
    val roomId: Long? = 0,
    val minNum: Int? = 0,
    val status: Int? = 0,
    val users: List<Users>? = null,
)
