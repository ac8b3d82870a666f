/*
 * Describes a user shown in a floating notice, either as sender or as recipient.
 */
package com.hoho.yy.im.chat.model

data class FloatNoticeUserVo(
	val nickName: String,
	val portrait: String,
	val sex: String,
	val userId: String,
	val userNo: String
)
