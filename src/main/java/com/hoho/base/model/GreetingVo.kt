package com.hoho.base.model

import u7.JsonName

/**
 * JsonName maps JSON keys to differently named properties, e.g. "isDefault" fills isApply.
 */
open class GreetingVo(
    @JsonName(value = "greetingId") val id: Long,
    @JsonName(value = "greetingText") val text: String,
    var type: Int,
    @JsonName(value = "isDefault") var isApply: Boolean = false,
    @JsonName(value = "image") val pic: String? = null,
    @JsonName(value = "voice") val voiceUrl: String? = null,
    val duration: Int = 0,
) {

    /**
     * Values expected in type.
     */
    companion object {
        const val GREETING_TEXT = 1
        const val GREETING_TEXT_AND_PIC = 2
        const val GREETING_VOICE = 3
    }

    /**
     * Playback state lives outside the constructor, starting stopped at progress 0.
     */
    var isPlaying = false
    var playProgress = 0
}
