/*
 * Holds check-in items; today, isCheckIn and isDisabled default to 0 or false when omitted.
 */
package com.hoho.base.model

data class CheckinVo(
    val canReissue: Boolean,
    val days: Int,
    val today: Int=0,
    val isCheckIn: Boolean=false,
    val isDisabled: Boolean=false,
    val result: List<CheckinItem>
)
