/*
 * Abstract callback holding a single final, empty onSuccess hook for ImRoomMsgVo.
 */
package com.hoho.yy.im.component.room.callback

import com.hoho.yy.im.component.room.ImRoomMsgVo

abstract class ImRoomMessageListener {
    fun onSuccess(msg: ImRoomMsgVo) {

    }
}
