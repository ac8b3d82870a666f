/*
 * Identifies the room a floating notice refers to, with its image and name.
 */
package com.hoho.yy.im.chat.model

data class FloatNoticeRoomVo(
	val roomId: Long,
	val roomImage: String,
	val roomName: String,
	val roomNo: String
)
