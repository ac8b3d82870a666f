/*
 * Immutable seat state; every field, including member, is required and non-null.
 */
package com.module.live.model

data class Seat(
    val id: Int,
    val lock: Boolean,
    val member: Member,
    val mute: Boolean,
    val no: Int,
    val status: Int
)
