/*
 * Immutable check-in result; data class equality and copy cover all six fields.
 */
package com.hoho.base.model

data class CheckinResultVo(
    val exp: Int,
    val goldCoin: Int,
    val level: Int,
    val days: Int,
    val isSign: Boolean,
    val upgrade: Boolean
)
