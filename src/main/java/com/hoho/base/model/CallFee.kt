/*
 * Carries a call's charge amounts plus its current and start times as strings.
 */
package com.hoho.base.model

data class CallFee (
    val diamond: Long,
    val now: String,
    val price: Long,
    val startTime: String,
    val mcoin: Double
)
