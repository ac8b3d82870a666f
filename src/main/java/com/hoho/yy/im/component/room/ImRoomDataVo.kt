/*
 * Room summary: introduction text plus a member count that defaults to zero.
 */
package com.hoho.yy.im.component.room

data class ImRoomDataVo(
    val memberCount: Int = 0,
    val introduction: String
)
