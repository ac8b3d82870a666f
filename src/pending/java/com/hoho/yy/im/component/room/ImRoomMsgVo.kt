/*
 * Holds a room message's sender details and optional typed payloads, with identity based on msgId
 * when one is present.
 */
package com.hoho.yy.im.component.room

import android.text.TextUtils

open class ImRoomMsgVo(
    var msgId: String? = "",
    var code: Int = 0,
    var msg: String? = "",
    var nickname: String? = "",
    var userId: String? = "",
    var wealth: String? = "",
    var charm: String? = "",
    var avatar: String? = "",
    var enter: ImRoomCustom.Enter? = null,
    var welcome: ImRoomCustom.Welcome? = null,
    var tip: ImRoomCustom.Tip? = null,
    var ait: ImRoomCustom.Ait? = null,
    var gift: ImRoomCustom.Gift? = null,
    var face: ImRoomCustom.SeatFace? = null
) {

    override fun equals(other: Any?): Boolean {
        if (other is ImRoomMsgVo) {
            // Two messages are equal only when both msgIds are non-empty and match; otherwise
            // equality falls back to object identity.
            if (TextUtils.isEmpty(other.msgId) || TextUtils.isEmpty(msgId)) {
                return super.equals(other)
            }
            if (other.msgId == msgId) {
                return true
            }
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Agrees with equals: a non-empty msgId hashes by id, otherwise the identity hash is used.
        if (!TextUtils.isEmpty(msgId)) {
            return msgId.hashCode()
        }
        return super.hashCode()
    }
}
