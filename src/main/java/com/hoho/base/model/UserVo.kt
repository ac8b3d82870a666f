/*
 * Holds a user's profile as a data class that Android can pass between components as a Parcelable.
 * writeToParcel flattens the values, and the companion CREATOR rebuilds them through the parcel
 * constructor. Both sides depend on reading values back in exactly the order they were written, so
 * a field added or moved must change in both places together. The class also converts to and from
 * UserInfoVo, carrying over the basic profile fields and filling the rest with zeros, nulls or
 * defaults. It also decodes the photo JSON into a PhotoList list.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.hoho.base.utils.GsonUtils

/**
 * Fields from birthday through photo have no default and must always be supplied. The rest have
 * defaults, so callers such as userInfoVo2UserVo can name only the values they have.
 */
data class UserVo (
    var birthday: Long?,
    var nickName: String,
    var onlineStatus: Int,
    val onlineStatusChangeTime: Long?,
    var portrait: String?,
    val sex: Int,
    var signature: String?,
    val tags: String?,
    val userId: String,
    val userNo: String,
    var photo: String?, //写真，PhotoList 的 JSON 数组
    var phone: String = "",
    var country: String? = "",
    val charmHomeIcon: String = "",
    var charmIcon: String = "",
    val charmLevel: Int = 0,
    val charmTitleIcon: String = "",
    val wealthHomeIcon: String = "",
    var wealthIcon: String = "",
    var wealthLevel: Int = 0,
    val wealthTitleIcon: String = "",
    var oldTag: Boolean = false,  //是否是老用户
    val userType: Int = 0, //用户类型
    var messageCount: Int = 0, //未读消息
    var maxMessageCount: Int = 0, //消息条数最大限制
    var isVip: Boolean = false, //是否是vip
    val firstLoginDiamond: Int = 0,
    var isFrozen: Boolean = false,
    var canCall: Boolean = false, // 音视频通话权限
    var canLive: Boolean = false, // 发起直播权限
    var mount: String? = null, //坐骑
    var mountAnimationEffect: String? = null, //动效
    var mountBackground: String? = null, //背景
    var mountSpecialEffects: Int = 0, //骑乘效果
    var idCheck: Int = 0, //实名认证状态
    /** 绑定类型 **/
    var bindTypes: ArrayList<String>? = null,
    /** 是否具备创建派对房的权限 **/
    var partyLiveAuthority: Boolean = false,
    /** 头像框图标 **/
    var frameIcon: String? = null,
    /** 头像框 **/
    var frame: String? = null,
    val isPresident: Boolean? = false,
    /** 装扮 **/
    var decorateList: List<MyDecorationVo>? = null
) : Parcelable {

    /**
     * Returns false when bindTypes is null. Otherwise it is true as soon as any listed code is
     * present; for example ["3","7"] gives true and ["1","2"] gives false.
     */
    fun isBind():Boolean{
        // 绑定类型包含 5、6、9、7 任一即视为已绑定
       return bindTypes?.let {
        it.contains("5") || it.contains("6") || it.contains("9") || it.contains("7")
        }?:false
    }

    /**
     * Returns null when photo is null, and also when Gson throws while parsing it.
     */
    fun toPhotoList(): MutableList<PhotoList>? {
        return if (photo == null) null else try {
            // The anonymous TypeToken keeps the generic element type, so Gson builds PhotoList
            // objects rather than untyped maps.
            GsonUtils.getGson()
                .fromJson(photo, object : TypeToken<MutableList<PhotoList>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Arguments are passed by position, so their order must match UserInfoVo's constructor. The
     * values this class does not hold are sent as 0 or null.
     */
    fun toUserInfoVo(): UserInfoVo {
        return UserInfoVo(
            birthday,
            0,
            0,
            0,
            nickName,
            onlineStatus,
            portrait,
            null,
            null,
            null,
            0,
            null,
            sex,
            signature,
            userId,
            userNo
        )
    }

    companion object CREATOR : Parcelable.Creator<UserVo> {
        /**
         * onlineStatusChangeTime becomes 0 and photo and tags become null, while every other
         * defaulted field keeps its default value.
         */
        fun userInfoVo2UserVo(userInfoVo: UserInfoVo): UserVo {
            return UserVo(
                userInfoVo.birthday,
                nickName = userInfoVo.nickName,
                onlineStatus = userInfoVo.onlineStatus,
                portrait = userInfoVo.portrait,
                sex = userInfoVo.sex,
                signature = userInfoVo.signature,
                userId = userInfoVo.userId,
                userNo = userInfoVo.userNo,
                onlineStatusChangeTime = 0,
                photo = null,
                tags = null
            )
        }

        /**
         * The parcel constructor reads each string with a fallback to "", so a null written by
         * writeString comes back as an empty string. createStringArrayList returns null for a list
         * that was written as null, so a null bindTypes stays null.
         */
        override fun createFromParcel(parcel: Parcel): UserVo {
            return UserVo(parcel)
        }

        /**
         * The framework uses this null-filled array when it unparcels arrays of UserVo.
         */
        override fun newArray(size: Int): Array<UserVo?> {
            return arrayOfNulls(size)
        }
    }

    // 读取顺序与 writeToParcel 的写入顺序一致
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
        , parcel.readString() ?: "" // phone
        , parcel.readString() ?: "" // country
        , parcel.readString() ?: "" // charmHomeIcon
        , parcel.readString() ?: "" // charmIcon
        , parcel.readInt() // charmLevel
        , parcel.readString() ?: "" // charmTitleIcon
        , parcel.readString() ?: "" // wealthHomeIcon
        , parcel.readString() ?: "" // wealthIcon
        , parcel.readInt() // wealthLevel
        , parcel.readString() ?: "" // wealthTitleIcon
        , parcel.readByte() != 0.toByte() // oldTag
        , parcel.readInt() // userType
        , parcel.readInt() // messageCount
        , parcel.readInt() // maxMessageCount
        , parcel.readByte() != 0.toByte() // isVip
        , parcel.readInt() // firstLoginDiamond
        , parcel.readByte() != 0.toByte() // isFrozen
        , parcel.readByte() != 0.toByte() // canCall
        , parcel.readByte() != 0.toByte() // canLive
        , parcel.readString() ?: "" // mount
        , parcel.readString() ?: "" // mountAnimationEffect
        , parcel.readString() ?: "" // mountBackground
        , parcel.readInt() // mountSpecialEffects
        , parcel.readInt() // idCheck
        , parcel.createStringArrayList() // bindTypes
        , parcel.readByte() != 0.toByte() // partyLiveAuthority
        , parcel.readString() ?: "" // frameIcon
        , parcel.readString() ?: "" // frame
    )

    /**
     * Each boolean is written as a single byte, 1 or 0, and is read back as true for any non-zero
     * byte.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null birthday is written as 0, so after a round trip it reads back as 0, not null. The
        // same applies to onlineStatusChangeTime below.
        parcel.writeLong(birthday ?: 0)
        parcel.writeString(nickName)
        parcel.writeInt(onlineStatus)
        parcel.writeLong(onlineStatusChangeTime ?: 0)
        parcel.writeString(portrait)
        parcel.writeInt(sex)
        parcel.writeString(signature)
        parcel.writeString(tags)
        parcel.writeString(userId)
        parcel.writeString(userNo)
        parcel.writeString(photo)
        parcel.writeString(phone)
        parcel.writeString(country)
        parcel.writeString(charmHomeIcon)
        parcel.writeString(charmIcon)
        parcel.writeInt(charmLevel)
        parcel.writeString(charmTitleIcon)
        parcel.writeString(wealthHomeIcon)
        parcel.writeString(wealthIcon)
        parcel.writeInt(wealthLevel)
        parcel.writeString(wealthTitleIcon)
        parcel.writeByte(if (oldTag) 1 else 0)
        parcel.writeInt(userType)
        parcel.writeInt(messageCount)
        parcel.writeInt(maxMessageCount)
        parcel.writeByte(if (isVip) 1 else 0)
        parcel.writeInt(firstLoginDiamond)

        // 写入本地状态属性
        parcel.writeByte(if (isFrozen) 1 else 0)
        parcel.writeByte(if (canCall) 1 else 0)
        parcel.writeByte(if (canLive) 1 else 0)

        // 写入坐骑信息
        parcel.writeString(mount)
        parcel.writeString(mountAnimationEffect)
        parcel.writeString(mountBackground)
        parcel.writeInt(mountSpecialEffects)

        // idCheck sits between mountSpecialEffects and bindTypes in both the write order and the
        // read order.
        parcel.writeInt(idCheck)

        // 写入绑定信息
        parcel.writeStringList(bindTypes)

        parcel.writeByte(if (partyLiveAuthority) 1 else 0)

        parcel.writeString(frameIcon)

        // frame is the last value read by the parcel constructor. Any new field must be appended
        // after it, both here and in that constructor.
        parcel.writeString(frame)

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
