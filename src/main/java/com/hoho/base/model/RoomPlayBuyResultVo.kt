/*
 * Single-field purchase result; coin has no default and must always be supplied.
 */
package com.hoho.base.model

data class RoomPlayBuyResultVo(
    val coin: Int,       //剩余钻石
)
