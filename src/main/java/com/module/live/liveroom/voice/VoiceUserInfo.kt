package com.module.live.liveroom.voice

import java.io.Serializable

/**
 * 语音房用户信息
 */
data class VoiceUserInfo(
    var userId:String? = null,
    var userName:String? = null,
    var avatarURL:String? = null,
) : Serializable
