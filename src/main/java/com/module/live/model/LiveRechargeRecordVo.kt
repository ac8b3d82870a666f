/*
 * Holds one award record. Every field is nullable and defaults to null, so a record built without
 * some values keeps nulls that callers must check.
 */
package com.module.live.model

data class LiveRechargeRecordVo(
    /**
     * 奖励id
     */
    val awardId: Long? = null,
    /**
     * 奖励图片url
     */
    val awardImg: String? = null,
    /**
     * 奖励名称
     */
    val awardName: String? = null,
    /**
     * 奖励数量
     */
    val awardNum: Int? = null,
    /**
     * 奖励类型
     */
    val awardType: Int? = null,
    /**
     * 创建时间
     */
    val createTime: Long? = null,
    /**
     * 记录id
     */
    val recordId: Long? = null,
    /**
     * 关联id
     */
    val relId: Long? = null,
    /**
     * 用户id
     */
    val userId: Long? = null
)
