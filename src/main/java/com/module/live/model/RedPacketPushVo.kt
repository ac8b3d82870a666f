/*
 * Red packet push payload extending Data, with sender and room details.
 */
package com.module.live.model

/**
 * 红包推送
 * */
class RedPacketPushVo(val redPacketId: Long? = null,
                      val type: Int? = null,
                      val portrait: String? = null, //头像
                      val roomId: Long? = null,
                      var nickName: String = "",
                      var userId: String = "",
                      val roomType: Int = 0
): Data() {

    /**
     * Every room type except 8 counts as live.
     */
    fun isLiveType() = roomType != 8

}
