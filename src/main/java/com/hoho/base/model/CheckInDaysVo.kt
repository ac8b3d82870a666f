/*
 * Serializable check-in summary with a day count, a per-day list and today's flag, all nullable.
 */
package com.hoho.base.model

import java.io.Serializable

data class CheckInDaysVo(
    val days: Int? = 0,
    val list: List<DaysList>?=null,
    val todayCheckIn:Boolean? = false
):Serializable
