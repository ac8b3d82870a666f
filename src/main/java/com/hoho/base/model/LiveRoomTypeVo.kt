/*
 * Describes one selectable live room type with its name, roomType code, tags, optional setting and
 * theme, and a mutable selection flag. Each is... check compares roomType with one companion code,
 * so codes outside 5–8 match none.
 */
package com.hoho.base.model

import java.io.Serializable

/**
 * Because isSelect is a constructor var, toggling the selection changes equals and hashCode.
 */
data class LiveRoomTypeVo(
    val name: String,
    val roomType: Int,
    val setting: LiveRoomSettingVo? = null,
    val tagList: ArrayList<LiveRoomTagVo>,
    var isSelect: Boolean,
    val stickerPlayFunction: Boolean? = null,
    val themeVo: LiveRoomThemeVo?
) : Serializable {
    /** The form the room-type pickers use for isSelect. */
    var select: Boolean get() = isSelect; @JvmName("setSelectAlias") set(v) { isSelect = v }
    //公开房
    fun isPublic(): Boolean {
        return roomType == ROOMTYPE_PUBLIC
    }

    //私密房
    fun isPrivate(): Boolean {
        return roomType == ROOMTYPE_PRIVATE
    }

    //密码房
    fun isPassword(): Boolean {
        return roomType == ROOMTYPE_PASSWORD
    }
    fun isVoice(): Boolean {
        return roomType == ROOMTYPE_Voice
    }

    companion object {
        //公开
        const val ROOMTYPE_PUBLIC = 5

        //私密
        const val ROOMTYPE_PRIVATE = 6

        //密码
        const val ROOMTYPE_PASSWORD = 7

        //Voice房
        const val ROOMTYPE_Voice = 8
    }


}
