/*
 * Holds one user's profile as returned by search and stored in the msg_friends table, keyed by
 * userId, and carries it between Android components as a Parcelable. Room persists only the
 * constructor fields not marked @Ignore; the @Ignore fields exist only in memory, and some of them
 * also travel through parcels. writeToParcel and the Parcel constructor must keep one identical
 * field order. Equality and hashing use userId alone, so copies with a different nickname or
 * status count as the same user.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "msg_friends")
data class SearchUserVo(
    var birthday: String? = "",
    var nickName: String? = "",
    var portrait: String? = "",
    var sex: Int,
    @PrimaryKey
    val userId: String,
    var userNo: String? = "",
    var onlineStatus: Int = -1,//后台返回 1 在线  3 不在线
    @SerializedName("onLineTime")
    var lastOnlineTime: Long = 0,//最后在线时间
    var relationType: Int = -1,//关系 0:未关注 1:关注 2:粉丝 3:好友 4:黑名单
    var frame: String? = null,
    var wealthIcon: String? = null,//财富图片
    var charmIcon: String? = null,//魅力图片
    @Ignore
    var userType: Int = 0,
    @Ignore
    var specialUserNo: String? = null,
    @Ignore
    var specialUserNoExpireTime: Long? = null,
) : Parcelable {

    /**
     * Creator Android uses to rebuild instances from a parcel; it also holds the status and
     * relation codes that onlineStatus and relationType are compared against.
     */
    companion object CREATOR : Parcelable.Creator<SearchUserVo> {
        override fun createFromParcel(parcel: Parcel): SearchUserVo {
            return SearchUserVo(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for the caller to fill.
         */
        override fun newArray(size: Int): Array<SearchUserVo?> {
            return arrayOfNulls(size)
        }

        /**
         * Values of onlineStatus; any other value, including the default -1, counts as not online
         * in isOnline.
         */
        const val OFF_LINE = 3
        const val ON_LINE = 1
        const val FRIEND_SHIP_FOLLOW = 1//已关注
        const val FRIEND_SHIP_FAN = 2//粉丝
        const val FRIEND_SHIP_FRIEND = 3//好友
        const val FRIEND_SHIP_BLACK = 4//黑名单
        const val FRIEND_SHIP_UN_FOLLOW = 0//未关注

    }


    /**
     * Kept only in memory: it is written to parcels but never stored by Room.
     */
    @Ignore
    var liveRoomId: Long = 0//所在的直播间id

    @Ignore
    var vip: Boolean = false

    @Ignore
    var isSelect = false

    @Ignore
    var canCall = false

    @Ignore
    var canLive = false

    /**
     * Builds a placeholder from a search key: the key goes into nickName and userId is kept. sex,
     * lastOnlineTime and userType are 0, onlineStatus and relationType are -1, and every other
     * string is empty.
     */
    constructor(searchKey: String?, userId: String) : this("", searchKey, "", 0, userId, "", -1, 0, -1, "", "", "", 0)

    /** The stored columns alone: the constructor Room reads rows with (the @Ignore fields keep their defaults). */
    constructor(birthday: String?, nickName: String?, portrait: String?, sex: Int, userId: String, userNo: String?, onlineStatus: Int,
                lastOnlineTime: Long, relationType: Int, frame: String?, wealthIcon: String?, charmIcon: String?) :
            this(birthday, nickName, portrait, sex, userId, userNo, onlineStatus, lastOnlineTime, relationType, frame, wealthIcon, charmIcon, 0)

    /**
     * Reads fields in the order writeToParcel writes them; a missing userId string becomes an
     * empty string, so the non-null primary key always has a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        // Booleans travel as single bytes, and any non-zero byte reads as true.
        isSelect = parcel.readByte() != 0.toByte()
        canCall = parcel.readByte() != 0.toByte()
        canLive = parcel.readByte() != 0.toByte()
        // remaining fields in the order writeToParcel writes them
        liveRoomId = parcel.readLong()
        userType = parcel.readInt()
        // This byte matches the final canLive byte that writeToParcel writes, which keeps the
        // reader aligned with the writer.
        canLive = parcel.readByte() != 0.toByte()
    }


    /**
     * Compares only userId, via TextUtils.equals. For an object that is not a SearchUserVo it
     * compares against null, and because userId is non-null the result is false.
     */
    override fun equals(other: Any?): Boolean {
        return TextUtils.equals(
            userId, if (other is SearchUserVo) {
                other.userId
            } else {
                null
            }
        )
    }

    /**
     * Matches equals by hashing userId alone, so hash-based collections treat entries with the
     * same userId as one.
     */
    override fun hashCode(): Int {
        return userId.hashCode()
    }

    //1 在线  3 不在线
    fun isOnline(): Boolean {
        return onlineStatus == ON_LINE
    }

    /**
     * True only for mutual friends (3); following (1) or fan (2) alone returns false.
     */
    fun isFriend(): Boolean {
        return relationType == FRIEND_SHIP_FRIEND
    }

    //userType 5主播
    fun isAnchor(): Boolean {
        // userType is not a Room column, so objects loaded from the database have 0 here and are
        // not anchors until it is set.
        return userType == 5
    }

    /**
     * This order is the parcel format; any added field must be written and read at the same
     * position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(nickName)
        parcel.writeString(portrait)
        parcel.writeInt(sex)
        parcel.writeString(userId)
        parcel.writeString(userNo)
        parcel.writeInt(onlineStatus)
        parcel.writeLong(lastOnlineTime)
        parcel.writeInt(relationType)
        parcel.writeString(frame)
        parcel.writeString(wealthIcon)
        parcel.writeString(charmIcon)
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeByte(if (canCall) 1 else 0)
        parcel.writeByte(if (canLive) 1 else 0)
        parcel.writeLong(liveRoomId)
        parcel.writeInt(userType)
        parcel.writeByte(if (canLive) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

}
