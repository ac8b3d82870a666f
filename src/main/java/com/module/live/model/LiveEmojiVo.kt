/*
 * Describes one live-room emoji with its type, icon paths, number and mic seat.
 */
package com.module.live.model

/**
 * Extends Data, and every field defaults to null.
 */
data class LiveEmojiVo(
    val emojiType: Int? = null,
    val resultIcon: String? = null, //路径
    val url: String? = null, //路径
    val number: String? = null,//编号
    val micPosition: Int? = null,//麦位
    val count: Int? = null,

) : Data()
