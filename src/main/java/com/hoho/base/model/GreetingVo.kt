/*
 * Holds one greeting as read from JSON, plus playback state declared in the class body rather than
 * the constructor.
 */
package com.hoho.base.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps JSON keys to differently named properties, e.g. "isDefault" fills isApply.
 */
open class GreetingVo(
    @SerializedName(value = "greetingId") val id: Long,
    @SerializedName(value = "greetingText") val text: String,
    var type: Int,
    @SerializedName(value = "isDefault") var isApply: Boolean = false,
    @SerializedName(value = "image") val pic: String? = null,
    @SerializedName(value = "voice") val voiceUrl: String? = null,
    val duration: Int = 0,
) {

    /**
     * Codes stored in type: text only, text with a picture, or voice.
     */
    companion object {
        const val GREETING_TEXT = 1
        const val GREETING_TEXT_AND_PIC = 2
        const val GREETING_VOICE = 3
    }

    /**
     * Playback UI state is not part of the JSON mapping, so every new instance starts with false
     * and 0.
     */
    var isPlaying = false
    var playProgress = 0
}
