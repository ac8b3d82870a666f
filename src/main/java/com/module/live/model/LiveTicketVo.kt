/*
 * Read-only plain class without generated equals, so instances compare by reference.
 */
package com.module.live.model

class LiveTicketVo(
    val createTime: Long,
    val nickName: String,
    val portrait: String,
    val price: String,
    val sex: String,
    val userId: String,
    val userNo: String
)
