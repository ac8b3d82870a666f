/*
 * Holds a mutable award flag and this month's coin total.
 */
package com.hoho.base.model

data class AnchorEarningHomeVo(
    var isLiveTimeAward: Boolean,
    var thisMonthCoin: Long
)
