/*
 * Serializable room state covering identity, display settings, seats, plays, activities and guild
 * info, with var fields that can be updated in place.
 */
package com.hoho.base.model

import com.hoho.yy.im.component.room.ImRoomSeatVo
import java.io.Serializable

/**
 * Java serialization of this object fails at runtime unless ImRoomSeatVo, RoomPlayVo and
 * GuildGroupInfoVo are serializable too.
 */
class RoomDataVo(
    val roomId: Long,
    var roomImage: String,
    var roomName: String,
    val roomNo: Long,

    /**
     * 房间模式，取值见 ROOM_TYPE_* 常量
     */
    var roomType: Int,
    //房主id
    val userId: Long,
    var collect: Boolean,
    val chatTip: String,
    val first: Boolean,
    var onlineCount: Int,
    var isLock: Boolean,
    val audioToken: String,
    var tagName: String,
    var notification: String,
    var queueCount: Int = 0,
    var seats: MutableList<ImRoomSeatVo>? = mutableListOf(),
    var tagPId: Int = 0,
    var wealthDayTop: List<String>,
    val plays: List<RoomPlayVo>? = null,
    val actives: List<RoomActivitys>? = null,
    var guildGroupInfoVo: GuildGroupInfoVo
) : Serializable {
    /**
     * The allowed roomType codes run from 1 to 3.
     */
    companion object {
        const val ROOM_TYPE_GAME_PLAY = 1
        const val ROOM_TYPE_ENTERTAIN = 2
        const val ROOM_TYPE_AA = 3
    }
}
