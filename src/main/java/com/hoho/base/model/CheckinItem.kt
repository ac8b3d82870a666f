/*
 * Immutable value holder for one check-in entry; equality compares all six fields.
 */
package com.hoho.base.model

data class CheckinItem(
    val canReissue: Boolean,
    val costGold: Int,
    val day: Int,
    val exp: Int,
    val gold: Int,
    val type: Int
)
