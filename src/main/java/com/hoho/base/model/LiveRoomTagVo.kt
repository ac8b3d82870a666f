package com.hoho.base.model

import java.io.Serializable

//Live- Room Tag 标签
//Live Room Tag Label
data class LiveRoomTagVo (
    val name: String,
    val tagId: Int,
    val ticketPrice: String,
    var roomType: Int,
    var isSelect: Boolean
): Serializable {
    /** The form the room-type pickers use for isSelect. */
    var select: Boolean get() = isSelect; @JvmName("setSelectAlias") set(v) { isSelect = v }
}
