/*
 * Serializable group record with its id, name, number, image, member count, admin images and
 * gifts.
 */
package com.hoho.base.model

import java.io.Serializable

/**
 * Only groupId is var, so it alone can change after construction.
 */
data class GuildGroupInfoVo(
    val admins: List<String>, //	管理员头像
    val gifts: List<GuildGift>,
    val userId:Long,
    val laborUnionId:String, //	群id
    val laborUnionImage:String, //	群头像
    val laborUnionName:String, //	群名称
    val laborUnionNo:String, //	群号
    val userCount:String, //	群人数
    var groupId: String
): Serializable
