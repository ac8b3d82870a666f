/*
 * Describes one gift push in a live room: sender, receivers, gift, room and payment details.
 */
package com.module.live.model

import com.hoho.base.model.GiftVo

//直播间礼物推送
data class LiveMsgGiftVo(
    val toUser: LiveMsgUser? = null,
    val formUser: LiveMsgUser? = null,
    val present: GiftVo? = null,
    val room: LiveMsgRoom? = null,
    var gifKey:String = "",
    var toUserList: List<LiveMsgUser> = ArrayList(),

    val encryptContent: String? = null,
    val encryptData: String? = null,
    val timestamp: Long? = 0L,
    val currencyType: String? = null,
    val currencyIcon: String? = null,
    val giftCoin: Long? = 0L
) : Data() {
    val key: String get() {//礼物id与发送者id组成的key
        // A null present or formUser puts the text "null" in that half, so gift 5 with no sender
        // gives "5_null".
        return "${present?.presentId}_${formUser?.userId}"
    }
}
