/*
 * Holds one red-packet record; every field is nullable and has a default, so an instance can be
 * built from any subset of fields.
 */
package com.module.live.model

data class CharitableRecordVo(
    val createTime: Long? = null,//创建时间(s)
    val isSuper: Boolean? = false,//是否幸运用户
    val num: Int?=0,//红包个数
    val redPacketId: String?=null,//红包id
    val totalAmount: Int? = 0,//总金额
    val amount:Int? = 0,
    val fromUserId: Long? = 0L,//得红包用户ID
    val isBest: Boolean? = false, //是否捐赠者
    val recordId: Long?=0L,
    val sceneType: Int?=0,
    val userId:Long?=0L,
    val nickName: String? = null
)
