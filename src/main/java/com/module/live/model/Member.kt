/*
 * Room member entry whose five non-null fields must all be supplied.
 */
package com.module.live.model

data class Member(
    val avatar: String,
    val frame: String,
    val gift: Int,
    val mute: Boolean,
    val name: String
)
