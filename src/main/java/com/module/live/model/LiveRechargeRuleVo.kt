/*
 * Pairs a rule string with a list of DailyAwards, both nullable and defaulting to null.
 */
package com.module.live.model

data class LiveRechargeRuleVo(
    /**
     * 规则字符串
     */
    val rule: String? = null,
    /**
     * 每日奖励
     */
    val dayRechargeAwards: List<DailyAwards>? = null
)
