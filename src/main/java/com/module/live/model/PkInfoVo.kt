/*
 * Serializable PK state: two nullable sides, total, prepare, penalty and remaining times, status,
 * id, type and invite type, each with a default.
 */
package com.module.live.model

import java.io.Serializable

data class PkInfoVo(
    val pkPartOne: PKPart? = null,
    val pkPartTwo: PKPart? = null,

    val pkTime: Long? = 0,//PK总时间
    val prepareTime: Long? = 0,//准备时间
    val penaltyTime: Long? = 0,//惩罚时间
    val pkRemainTime: Long? = 0,//剩余PK时间

    val pkStatus: Int? = 0,//PK状态


    val pkId: Long? = 0,
    val type: Int? = 0,
    val inviteType: Int? = 0,

) : Serializable
