/*
 * Plain decoration record with no Serializable or Parcelable support.
 */
package com.hoho.base.model

/**
 * Six non-null fields must be passed; expireTime defaults to 0, and isUserDecorate, the only var,
 * defaults to false.
 */
data class DecorateLiveRoomItemVo(
    val decorateName: String, // 装扮名称
    val decorateType: Int,
    val decorateUserId: Long, // 	用户id
    val effectsImage: String, // 特效图
    val icon: String, // icon
    val specialEffects: Int, // 装扮是否有特效
    val expireTime: Long? = 0,
    var isUserDecorate:Boolean = false
)
