/*
 * Holds two nullable counts, num and maxNum, each defaulting to zero.
 */
package com.module.live.model

data class TurntableInitVo(
    val num: Int? = 0,
    val maxNum: Int? = 0,
)
