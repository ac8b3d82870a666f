/*
 * Holds temporary access credentials; the expiration is kept as an unparsed string.
 */
package com.hoho.base.model

data class OssTokenVo(
    val accessKeyId: String,
    val accessKeySecret: String,
    val expiration: String,
    val securityToken: String
)
