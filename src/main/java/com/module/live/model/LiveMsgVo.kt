/*
 * Models one live-room message: a numeric code naming its kind, an optional text, an untyped
 * payload, and two audit fields that fastjson reads and writes under their capitalised JSON keys.
 * The companion holds the integer kinds a code can be compared against. Its getData hands the
 * payload back as whatever type the caller asks for.
 */
package com.module.live.model

import com.alibaba.fastjson.annotation.JSONField

data class LiveMsgVo(
    val msg: String? = null,
    val code: Int,
    val data: Any? = null,
    @JSONField(name = "IMAuditContentType")
    var IMAuditContentType: String? = "Text",
    @JSONField(name = "IMAuditContent")
    var IMAuditContent: String? = null
) {

    companion object {

        val MSG_TYPE_TEXT: Int = 5000//文本
        val MSG_TYPE_ABOUT: Int = 5001
        val MSG_TYPE_VIP: Int = 5002//会员进入
        val MSG_TYPE_GIFT: Int = 5003//赠送礼物
        val MSG_TYPE_GZ: Int  = 5004//关注
        val MSG_TYPE_JOIN: Int = 5005//进入房间
        val MSG_TYPE_PAUSE: Int = 5006//暂停
        val MSG_TYPE_CLOSE: Int = 5007//关闭房间
        val MSG_TYPE_LIVE_SETTING: Int = 5018//房间设置
        val MSG_TYPE_BANNED: Int = 5019//禁言
        val MSG_TYPE_UPDATE_LIVE:Int = 5021//房间设置变化

        val MSG_TYPE_LIVE_WRAN: Int = 5022
        val MSG_TYPE_LIVE_KICK_OUT: Int = 5023

        val MSG_TYPE_LIVE_STAT: Int = 5024//房间暂停通知

        val MSG_TYPE_LIVE_CONTINUE_SERVICE: Int = 5025//房间继续直播默认展示

        val MSG_TYPE_LIVE_CALL: Int = 5026//连麦

        val MSG_TYPE_VOICE_GIFT: Int = 5027//连麦礼物 （进未知游戏） 与语音房合用该通道
        val MSG_TYPE_RED_PACKET: Int = 5028//直播间红包 (进未知游戏)
        val MSG_TYPE_RED_PACKET_SEND: Int = 5029//发直播间普通红包 (更新余额)

        val MSG_TYPE_PK_STAT:Int=5031//PK变化通知 进入pk---》等待pk --》匹配pk ---》开始pk结果通知
        val MSG_TYPE_PK_UPDATE:Int=5032//PK进度变化通知
        val MSG_TYPE_PK_END:Int=5033//PK结束结果

        val MSG_TYPE_HEARTBEAT:Int = 5100//请求心跳包
        val MSG_TYPE_HEARTBEAT_OPEN:Int = 5101//主播开始直播 推送心跳包
        val MSG_TYPE_HEARTBEAT_CLOSE:Int = 5102

        val MSG_TYPE_LIVE_LIKE:Int=5103//房间直播用户点赞

        val MSG_TYPE_RESTART_LIVE:Int = 5105//主播重新开始直播 需要观众端刷新直播数据

        val MSG_TYPE_LIVE_ROOM_CHAT_AREA_MSG: Int = 5106//聊天室区域信息（内部用户信息、系统信息、打赏）链表轮播
        val MSG_TYPE_RAINING_RED_PACKET_COUNT_DOWN: Int = 5107//雨天红包倒计时
        val MSG_TYPE_RAINING_RED_PACKET: Int = 5108//雨天红包
        val MSG_TYPE_LIVE_EMOJI: Int = 5109//表情包
        /**
         * Returns null for a null payload and otherwise casts it to T. Because T is not reified,
         * the cast is unchecked here, so a payload of the wrong type fails only later, where the
         * caller uses the result as T.
         */
        fun <T> getData(data: Any?): T? {
            return if (data == null) {
                null
            } else {
                data as T
            }
        }
    }
}
