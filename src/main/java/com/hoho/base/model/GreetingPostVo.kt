/*
 * Mutable greeting payload where only type is required; without a voice, duration stays 0.
 */
package com.hoho.base.model

data class GreetingPostVo(
    var type: Int,//问候语音类型
    var greetingText: String? = null,
    var image: String? = null,
    var voice: String? = null,//语音
    var duration: Int = 0,//语音
)
