/*
 * Holds a live room's details as one immutable value: stream addresses, seat and play lists,
 * online and queue counts, tag data and flags. As a data class, it compares all of these fields
 * for equality and copying.
 */
package com.module.live.model

/**
 * Every property is non-null and has no default, so Kotlin code must pass all 25 values.
 */
data class LiveCreateVo(
    val actives: List<Active>,
    val audioToken: String,
    val chatTip: String,
    val collect: Boolean,
    val first: Boolean,
    val isLock: Boolean,
    val notification: String,
    val onlineCount: Int,
    val plays: List<Play>,
    val pullStreamUrl: String,
    val pushStreamUrl: String,
    val queueCount: Int,
    val roomId: Long,
    val roomImage: String,
    val roomName: String,
    val roomNo: Int,
    val roomType: Int,
    val seats: List<Seat>,
    val subTagId: String,
    val tagId: Int,
    val tagName: String,
    val tagPId: Int,
    val userId: String,
    val wealthDayTop: List<String>,
    val pushStat:Boolean
)
