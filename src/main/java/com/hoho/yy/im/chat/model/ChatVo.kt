/*
 * Holds one conversation's display and settings state and passes it between Android components as
 * a Parcelable. writeToParcel writes the twelve fields in declaration order, with each Boolean
 * stored as one byte. The secondary constructor reads them back in that same order, and CREATOR
 * builds instances through it. The companion also holds the constants for the conversation type.
 */
package com.hoho.yy.im.chat.model

import android.os.Parcel
import android.os.Parcelable

class ChatVo(
    var chatName: String?,
    var chatId: String?,
    var type: Int = 1,  //群组、C2C、系统
    var isTopChat: Boolean = false,
    var isBlack: Boolean = false,
    var isOfflinePush: Boolean = true, //是否接收离线推送
    var chatAvatar: String? = null,
    var laborUnionNo: String? = null, //工会编号
    var isAnchor : Boolean  = false, //是否主播
    var onlineStatus : Int = 0,  // 在线状态
    var draftText: String? = null, //草稿
    var userType : Int = 0 //用户类型
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, because adding or moving a field on only
     * one side shifts every later value. Any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatName)
        parcel.writeString(chatId)
        parcel.writeInt(type)
        parcel.writeByte(if (isTopChat) 1 else 0)
        parcel.writeByte(if (isBlack) 1 else 0)
        parcel.writeByte(if (isOfflinePush) 1 else 0)
        parcel.writeString(chatAvatar)
        parcel.writeString(laborUnionNo)
        parcel.writeByte(if (isAnchor) 1 else 0)
        parcel.writeInt(onlineStatus)
        parcel.writeString(draftText)
        parcel.writeInt(userType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Offline push, avatar, union number, anchor flag and online status are left out of this
        // text.
        return "ChatVo(chatName=$chatName, chatId=$chatId, type=$type, isTopChat=$isTopChat, isBlack=$isBlack，draftText=$draftText,userType=$userType)"
    }

    companion object CREATOR : Parcelable.Creator<ChatVo> {
        /**
         * These are values for type, whose default of 1 equals C2C.
         */
        const val INVALID = 0
        const val C2C = 1  //单聊
        const val GROUP = 2  //群聊
        const val SYSTEM = 3  //系统消息
        override fun createFromParcel(parcel: Parcel): ChatVo {
            return ChatVo(parcel)
        }

        /**
         * The slots start null and are filled during unparceling.
         */
        override fun newArray(size: Int): Array<ChatVo?> {
            return arrayOfNulls(size)
        }
    }

}
