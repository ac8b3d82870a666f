/*
 * Tab label paired with a count that falls back to 0 when omitted.
 */
package com.hoho.base.model

data class FriendTabVo(
    val title: String,
    val count: Int = 0
)
