/*
 * Login result with access and refresh tokens, a userSig, and Long create and expire times.
 */
package com.hoho.base.model

data class PhoneLoginVo(
    val accessToken: String,
    val createTime: Long,
    val expireTime: Long,
    val refreshToken: String,
    val userSig: String,
    val userId:Int
)
