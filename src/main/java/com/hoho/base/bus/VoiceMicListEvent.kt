package com.hoho.base.bus

import com.hoho.base.model.VoiceRoomSeatVo

/**
 * @Description: 更新麦上列表
 */
data class VoiceMicListEvent(val list: List<VoiceRoomSeatVo>) : BusEvent()
