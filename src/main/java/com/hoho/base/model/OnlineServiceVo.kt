/*
 * Holds a user's display profile; text fields default to null, while userId and userNo default to
 * 0.
 */
package com.hoho.base.model

data class OnlineServiceVo(
    val charmIcon: String? = null,
    val frame: String? = null,
    val nickName: String? = null,
    val portrait: String? = null,
    val sex: String? = null,
    val signature: String? = null,
    val userId: Long? = 0,
    val userNo: Long? = 0,
    val wealthIcon: String? = null
)
