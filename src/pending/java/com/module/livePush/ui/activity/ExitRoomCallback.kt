package com.module.livePush.ui.activity

import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.utils.ToastUtils

import room.RoomActions

class ExitRoomCallback(private val seat: VoiceRoomSeatVo) : RoomActions.Callback {
    override fun onResult(code: Int, msg: String) {
        // Only code 0 shows the leave toast; every other result stays silent.
        if (code == 0) {
            ToastUtils.show("${seat.userName} leaves room")
        }
    }
}
