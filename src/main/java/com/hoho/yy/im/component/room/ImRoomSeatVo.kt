/*
 * Holds one voice-room seat's state: status, mute and lock flags, user id, seat position and
 * seated member. The companion supplies status values and numeric action codes for muting,
 * locking, switching, leaving and taking seats.
 */
package com.hoho.yy.im.component.room

import java.io.Serializable

data class ImRoomSeatVo(
    var status: Int = SEAT_STATUS_UNUSED,
    var mute: Boolean = false, // 是否被闭麦,
    var lock: Boolean = false,
    // UserId
    var id: String? = "",
    // 麦位的位置
    var no: String? = "",
    var member: ImRoomUserVo? = null
) : Serializable {
    companion object {
        /**
         * Values for status; a new seat defaults to unused.
         */
        val SEAT_STATUS_UNUSED = 0
        val SEAT_STATUS_USER = 1

        /**
         * 开启麦位的麦
         */
        val SEAT_TYPE_OPEN_MUTE = 1

        /**
         * 关闭麦位的麦
         */
        val SEAT_TYPE_CLOSE_MUTE = 2

        /**
         * 开启麦位的锁定
         */
        val SEAT_TYPE_OPEN_LOCK = 3

        /**
         * 关闭麦位的锁定
         */
        val SEAT_TYPE_CLOSE_LOCK = 4

        /**
         * 切换麦位
         */
        val SEAT_TYPE_CHANGE_UP = 5

        /**
         * 下麦
         */
        val SEAT_TYPE_DOWN = 6

        /**
         * 自己开麦
         */
        val SEAT_TYPE_MY_OPEN_MUTE = 7

        /**
         * 自己关麦
         */
        val SEAT_TYPE_MY_CLOSE_MUTE = 8

        /**
         * 由观众上麦
         */
        val SEAT_TYPE_UP: Int = 9
    }

    /**
     * Copies vo into a new seat but always resets lock to false; member is shared by reference,
     * and a null vo throws from !!.
     */
    fun clone(vo: ImRoomSeatVo?): ImRoomSeatVo {
        val imRoomSeatVo = ImRoomSeatVo()

        imRoomSeatVo.status = vo!!.status
        imRoomSeatVo.mute = vo.mute
        imRoomSeatVo.lock = false
        imRoomSeatVo.id = vo.id
        imRoomSeatVo.no = vo.no
        imRoomSeatVo.member = vo.member

        return imRoomSeatVo
    }
}
