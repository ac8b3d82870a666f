/*
 * Builds TRTC transcoding (stream mixing) configs for a voice room: one places a single user over
 * the whole canvas, the other places two hosts side by side, the second possibly from another
 * room. Each call creates a new config and a new mixUsers list, so returned configs share no
 * state. The single-user size and bitrate depend on one app switch, while the pair layout is
 * fixed.
 */
package com.module.live.liveroom

import com.hoho.base.ext.logDebug
import com.hoho.base.utils.AppUtils
import com.tencent.trtc.TRTCCloudDef

/**
 * 混流配置：
 *   - 单人上麦：开关打开时使用 360×640，否则使用 540×960
 *   - 双人混流：720×642 画布，两个画面左右拼接
 */
object VoiceRoomStreamConfigs {

    /**
     * 单人上麦混流配置
     */
    fun buildSingleUserConfig(userId: String?, roomId: String?): TRTCCloudDef.TRTCTranscodingConfig {
        // With the switch on the canvas is 360×640 at 550 kbps, otherwise 540×960 at 850 kbps;
        // both keep the same 9:16 shape, since 360/640 and 540/960 are both 0.5625.
        val isSmallScreen = AppUtils.isAlwaysEnabled()
        val width = if (isSmallScreen) 360 else 540
        val height = if (isSmallScreen) 640 else 960
        val videoBitrate = if (isSmallScreen) 550 else 850
        val audioSampleRate = 48000
        val audioBitrate = 64
        val audioChannels = 1
        val frameRate = 15
        // The frame rate, keyframe interval and mono 48 kHz, 64 kbps audio are the same for both
        // sizes.
        val gop = 1

        val config = TRTCCloudDef.TRTCTranscodingConfig()
        config.videoWidth = width
        config.videoHeight = height
        config.videoGOP = gop
        config.videoFramerate = frameRate
        config.videoBitrate = videoBitrate
        config.audioSampleRate = audioSampleRate
        config.audioBitrate = audioBitrate
        config.audioChannels = audioChannels

        // The only mix user sits at the origin with the canvas's own width and height, so its
        // picture covers the whole output. No mode is set on this config, unlike the pair config,
        // so the class default stays in effect.
        val mixUser = TRTCCloudDef.TRTCMixUser()
        mixUser.userId = userId
        mixUser.roomId = roomId
        mixUser.zOrder = 0
        mixUser.x = 0
        mixUser.y = 0
        mixUser.width = width
        mixUser.height = height

        config.mixUsers = ArrayList<TRTCCloudDef.TRTCMixUser>()
        config.mixUsers.add(mixUser)
        return config
    }


    /**
     * PK 专用混流配置（支持主播 <-> 主播 双镜头混流）
     *
     * 左侧显示当前房间的主播A，右侧显示跨房的主播B。
     */
    fun buildPairUserConfig(
        roomId: String?,
        userId: String? = null,       // 主播A的userId
        remoteUserId: String? = null, // 主播B的userId
        remoteRoomID: String? = null  // 主播B所在房间号（跨房混流）
    ): TRTCCloudDef.TRTCTranscodingConfig {
        // Logs the remote room and user ids before they go into the right-hand mix user.
        logDebug(this, "remoteRoomID-------->$remoteRoomID")
        logDebug(this, "remoteUserId-------->$remoteUserId")
        val config = TRTCCloudDef.TRTCTranscodingConfig()

        // ------------------- 整体视频参数（混流画布大小） -------------------
        config.videoWidth = 720
        // 642 is also the height of each half, so each host gets a 360×642 area.
        config.videoHeight = 642

        // 码率、帧率、关键帧间隔
        config.videoBitrate = 1500    // kbps
        config.videoFramerate = 20
        config.videoGOP = 2

        // 音频参数（双声道、48kHz）
        config.audioSampleRate = 48000
        config.audioBitrate = 64
        // Compared with the single-user config, this one uses stereo, 1500 kbps video, 20 fps and
        // a keyframe interval of 2.
        config.audioChannels = 2   // 双声道

        // ✅ 使用手动模式，自由控制混流布局
        config.mode = TRTCCloudDef.TRTC_TranscodingConfigMode_Manual

        // ------------------- 初始化混流用户列表 -------------------
        config.mixUsers = ArrayList<TRTCCloudDef.TRTCMixUser>()

        // ------------------- 定义主播 A（左侧） -------------------
        val trtcMixUserA = TRTCCloudDef.TRTCMixUser()
        trtcMixUserA.userId = userId
        // zOrder 控制叠放层级（数大的在上层）
        // 坐标系原点在画布左上角，右下为正向
        trtcMixUserA.zOrder = 0
        trtcMixUserA.x = 0
        trtcMixUserA.y = 0
        // Half of the 720-wide canvas: A spans x 0 to 359 over the full height.
        trtcMixUserA.width = 360
        trtcMixUserA.height = 642
        trtcMixUserA.roomId = null   // 表示A主播在当前房间流
        config.mixUsers.add(trtcMixUserA)

        // ------------------- 定义主播 B（右侧） -------------------
        val trtcMixUserB = TRTCCloudDef.TRTCMixUser()
        trtcMixUserB.userId = remoteUserId // 主播B的userId
        trtcMixUserB.zOrder = 0          // 同层级混排
        // B starts where A ends (0 + 360), and its 360 width reaches exactly 720, so the two areas
        // neither overlap nor leave a gap, which is why equal zOrder is enough.
        trtcMixUserB.x = 360             // 紧贴左侧画面，左右拼接
        trtcMixUserB.y = 0
        trtcMixUserB.width = 360         // 右侧区域宽度设为 360
        trtcMixUserB.height = 642
        // When remoteRoomID is left at its null default, B's roomId is null, the same value A
        // uses.
        trtcMixUserB.roomId = remoteRoomID // 主播B所在的房间号（跨房）
        config.mixUsers.add(trtcMixUserB)

        // ------------------- 完成配置 -------------------
        return config
    }

}
