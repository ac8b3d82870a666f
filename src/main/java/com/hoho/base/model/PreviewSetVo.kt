/*
 * Preview option whose type holds one of the companion codes 0 to 6, with checks only for mirror,
 * beauty, ticket and password.
 */
package com.hoho.base.model

data class PreviewSetVo(
		val icon: Int,
		val name: String,
		val type: Int,
		val RoundTipShow:Boolean = false
) {

	fun isMirror() = type == MIRROR

	fun isBeauty() = type == BEAUTY

	fun isTicket() = type == TICKET

	fun isPassword() = type == PASSWORD

	companion object {
		const val MIRROR = 0
		const val BEAUTY = 1
		const val TICKET = 2
		const val PASSWORD = 3
		const val SETTING = 4
		const val STICKER = 5
		const val THEME = 6
	}
}
