/*
 * Defines the abstract voice-room service: RTC setup, entering and leaving a room, seat
 * operations, microphone and speaker switches, CDN publishing and room extras. One-off results
 * come back either through ResultCallback or through lambdas taking a nullable code and message.
 * Ongoing seat and room events go to the VoiceRoomCallback passed to setCallback. The companion
 * object hands out and destroys the service through VoiceRoomImpl.instance.
 */
package com.module.live.liveroom

import androidx.lifecycle.Lifecycle
import com.module.live.liveroom.voice.VoiceUserInfo
import callback.ResultCallbacks.ResultCallback

/**
 * 语音房服务
 * 功能说明：
 * 1. 房间管理：加入、离开语音房间
 * 2. 麦位管理：上麦、踢人下麦、麦位静音、麦位详情等操作
 * 3. 用户状态：麦克风开关、用户信息查询
 * 4. 音频设置：扬声器开关、编码参数设置
 *
 * 使用流程：
 * 1. 调用 sharedInstance() 获取服务实例
 * 2. 调用 initRtc() 初始化服务
 * 3. 调用 enterRoom() 加入房间
 * 4. 使用各种功能方法（上麦等）
 * 5. 调用 leaveRoom() 离开房间
 */
abstract class VoiceRoomService {
    /**
     * Unlike enterRoom, which takes a userSig, this step receives a token together with the
     * numeric app id and the caller's lifecycle.
     */
    abstract fun initRtc(
        lifecycle: Lifecycle,
        userId: String?,
        appId: Int,
        token: String
    )



    /**
     * 麦位事件监听
     */
    abstract fun setCallback(roomCallback: VoiceRoomCallback)

    /**
     * 查询用户信息
     */
    abstract fun queryUserInfos(
        userIds: List<String?>?,
        callback: (Int, String?, List<VoiceUserInfo>?) -> Unit
    )

    /**
     * 设置编码参数
     *
     * @param maxWidth 宽
     * @param maxHeight 高
     * @param info 配置参数
     */
    abstract fun setEncoderParams(maxWidth: Int, maxHeight: Int, info: String)

    /**
     * 更新房间扩展字段
     */
    abstract fun updateRoomExtras(
        extras: Map<String, String>
    )

    /**
     * 请求房间状态详情
     */
    abstract fun fetchRoomState(callback: (Int?, String?) -> Unit)


    /**
     * 上麦
     */
    abstract fun takeSeat(
        seatIndex: Int,
        timeout: Long?,
        callback: ResultCallback
    )



    /**
     * 踢用户下麦
     */
    abstract fun kickSeatUser(userId: Int, callback: ResultCallback)

    /**
     * 停止推流到cdn
     */
    abstract fun stopPublishing()



    /**
     * 设置扬声器开关
     *
     * @param enable 是否开启扬声器
     */
    abstract fun setSpeakerEnabled(enable: Boolean)

    /**
     * 开关静音
     */
    abstract fun setMicEnabled(mute: Boolean)

    /**
     * The role is passed as a string, and the signature is supplied on each room entry rather than
     * at init.
     */
    abstract fun enterRoom(roomId: String, role: String, userSig: String)


    /**
     * 离开房间
     * @param callback
     */
    abstract fun leaveRoom(callback: ResultCallback)

    /**
     * 是否加入了语音房间
     */
    abstract fun isInRoom(): Boolean

    /**
     * 切换用户角色
     */
    abstract fun switchRole()

    abstract fun resetRoom()

    /**
     * 获取麦位状态
     */
    abstract fun getSeatStatus(
        seatIndex: Int,
        callback: ResultCallback
    ): Int

    /**
     * 麦位设置是否静音
     */
    abstract fun setSeatMute(
        seatIndex: Int,
        isLock: Boolean,
        callback: (Int?, String?) -> Unit
    )

    /**
     * 设置麦位数量
     *
     * @param count 麦位总数
     */
    abstract fun setSeatCount(count: Int)

    /**
     * 查询麦位详情
     */
    abstract fun requestSeatInfo(
        delaySeconds: Int,
        callback: (Int?, String?) -> Unit
    )

    /**
     * 更新麦位状态
     */
    abstract fun updateSeatState(
        seatIndex: Int,
        status: Boolean,
        callback: (Int?, String?) -> Unit
    )

    /**
     * 开始推流到cdn
     *
     */
    abstract fun startPublishing(
        streamId: String,
        type: Int = 0
    )

    abstract fun setAudioMuted(roomId: String?, enable: Boolean)

    /**
     * Reports its outcome through the same nullable code and message pair used by setSeatMute,
     * requestSeatInfo and updateSeatState.
     */
    abstract fun checkPermission(
        callback: (Int?, String?) -> Unit
    )

    /**
     * Both helpers go straight to VoiceRoomImpl.instance, so fetching and destroying act on
     * whatever object that property holds at the time of the call.
     */
    companion object {
        // 销毁共享实例
        fun destroySharedInstance() {
            VoiceRoomImpl.instance.destroy()
        }

        // Synchronized on the companion object, so concurrent sharedInstance calls run one at a
        // time.
        @Synchronized
        fun sharedInstance(): VoiceRoomService {
            return VoiceRoomImpl.instance
        }
    }

}
