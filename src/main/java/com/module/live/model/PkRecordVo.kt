package com.module.live.model

import java.io.Serializable

/**
 * Description: 爆灯历史记录
 */
data class PkRecordVo(
    //创建时间
    val createTime: Long?=0,
    //主播昵称
    val nickName: String?=null,
    //主播头像
    val portrait: String?=null,
    //主播用户id
    val userId: Long?=0,
    //邀请人昵称
    val peerNickName: String?=null,
    //邀请人头像
    val peerPortrait: String?=null,
    //邀请人用户id
    val peerUserId: Long?=0,
    //0发起 1邀请
    val type: Int?=0,
    //1赢 2输
    val result: Int?=0,
    //pk记录id
    val pkId: Long?=0,
) : Serializable
