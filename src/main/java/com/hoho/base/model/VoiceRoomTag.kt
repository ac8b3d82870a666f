/*
 * Pairs a voice-room tag name with a mutable selected flag.
 */
package com.hoho.base.model

data class VoiceRoomTag(
    var isSelect: Boolean,
    var name: String
)
