/*
 * Immutable holder of call statistics; counts and rates are Strings, the two times Longs.
 */
package com.hoho.home.module

class AnchorVo(

    val callCount: String,

    val callTime: Long,

    val onlineTime: Long,

    val validCallCount: String,

    val averageCallDration: String,

    val callCompletingRate: String,

    val totalCallDays: String

)
