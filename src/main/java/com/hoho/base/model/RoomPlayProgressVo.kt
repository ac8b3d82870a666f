/*
 * Pairs a pool type code with an integer progress value; both are required.
 */
package com.hoho.base.model

data class RoomPlayProgressVo(
    val poolProgress: Int,
    val poolType: Int,
)
