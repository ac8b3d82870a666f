/*
 * Carries one user's search-result fields, all with defaults, and implements Serializable so
 * instances can be written through Java serialization.
 */
package com.hoho.home.module

import com.hoho.base.model.MyDecorationVo

import java.io.Serializable

/**
 * relationType is the only var, so the follow relation can change in place; roomId alone is
 * non-null, defaulting to 0.
 */
data class SearchAnchorVo(
    val charmIcon: String? = null, //魅力圖示
    val wealthIcon: String? = null,//財富圖標
    val charmLevel: Int? = 0,//魅力等級
    val nickName: String? = null, //暱稱
    val onlineStatus: Int? = 0, //在綫狀態
    val portrait: String? = null,//頭像
    var relationType: Int? = 0, //和當前用戶的关注关系
    val roomId: Long = 0,//房間ID
    val sex: Int? = 0, //性別
    val userId: String? = null,//用戶ID
    val userNo: Int? = 0,//用戶號碼
    val vip: Boolean? = null,
    val specialUserNo: String? = null,
    val specialUserNoExpireTime: Long? = null,
    val decorateList: List<MyDecorationVo>? = null
) : Serializable
