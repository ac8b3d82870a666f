/*
 * One floating notice made of the sending user, present, room and receiving user, all non-null.
 */
package com.hoho.yy.im.chat.model

data class FloatNoticeVo(
	val fromUser: FloatNoticeUserVo,
	val present: FloatNoticepResentVo,
	val room: FloatNoticeRoomVo,
	val toUser: FloatNoticeUserVo
)
