/*
 * Holds the daily recharge activity state: awards, countdown, recharge total, remaining draws and
 * thresholds.
 */
package com.module.live.model

import java.util.ArrayList

/**
 * Every field defaults to null, so any of them may be absent.
 */
data class LiveDailyTotalActVo(
    val awards: List<DailyAwards>? = null,
    /*
   * 倒计时
   * */
    val countdown: Long? = null,
    /*
    * 累计充值
    * **/
    val sumRecharge: Int? = null,

    /*
    * 剩余可抽奖次数
    * * */
    val remainDrawNum: Int? = null,
    val rechargeThreshold: ArrayList<Int>?=null



)
