/*
 * Holds app-wide configuration (storage bucket settings, operation switches, message-type filters,
 * contact strings, recharge lists and emoji lists) and moves it between Android components with
 * hand-written Parcelable code. That code reads fields back in exactly the order writeToParcel
 * writes them. Nested value types follow the same pattern, and two of them use generated
 * parceling. The companion is both the Parcelable creator and a static gate: on every call it
 * loads the stored config from MmkvStore under "app_config" and reads one switch from
 * operateSwitchVo. It falls back to true when the config or the switch block is absent, and most
 * gates also show a toast when the action is blocked.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.hoho.base.R
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ToastUtils
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * Only bucketName, endpoint and pathPrefix lack defaults, so the three-argument call in
 * defaultConfig builds a full instance. imUserToUser is the only var, so it is the one field that
 * can be changed in place after construction.
 */
data class AppConfigVo(
    /** oss 配置  */
    val bucketName: String,
    val endpoint: String,
    val pathPrefix: String,
    /** 操作开关  */
    val operateSwitchVo: OptSwitchVo? = null,
    val emoji: String? = null,
    //im Userid 是否已经是 userNumber
    var imUserToUser: Boolean = false,
    val phoneAreas: ArrayList<PhoneCountryVo>? = null,
    val rechargeCountries: ArrayList<RechargeCountriesVo>? = null,
    val rechargeTags: ArrayList<RechargeTagsVo>? = null,
    val chatMsgWealthLevel : Int? = 0,
    val liveRoomMsgWealthLevel : Int? = 0,
    /**
     * 新秀谈信息条数
     */
    val liveRoomMsgLimit : Int? = 0,
    /**
     * 房间背景主题配置
     */
    val theme: PartyRoomBackgroundVo? = null,
    /**
     * 服务器时间
     */
    val currentTime: Long? = 0L,
    /**
     * 本地时间
     */
    val currentLocalTime: Long? = 0L,
    /**
     * 消息有效时间
     */
    val msgValidTime: Int = 0,

    /**
     * 是否解密
     */
    val decrypt: Boolean = false,

    /**
     * 机构结算联系兑我们
     */
    val institutionSettledContactUs: String? = null,
    /**
     * 机构结算联系WhatsApp
     */
    val institutionSettledWhatsapp: String? = null,
    /**
     * 官方联系联系兑我们
     */
    val officialContactContactUs: String? = null,
    /**
     * 官方联系联系WhatsApp
     */
    val officialContactWhatsapp: String? = null,

    /**
     * 直播间自定义消息配置开关
     */
    val liveRoomCustomMsgSwitch: Boolean = false,

    /**
     * im消息拦截显示
     */
    val imMsgTip: String? = null,

    /**
     * 魔法礼物连击时，是否启用连击界面
     */
    val magicPresentCombo: Boolean = false,

    /**
     * im消息类型屏蔽
     */
    val disabledMessageType: List<Int>? = null,

    /**
     * 直播间进场自动发送消息
     */
    val liveRoomTalks: List<String>? = null,

    //是否显示首冲活动入口
    val firstRechargeActivity: Boolean? = false,

    //首冲活动入口图标
    val firstRechargeActivityIcon: String? = null,

    //首冲活动入口图标类型 true:动态图 false:静态图
    val firstRechargeActivityIconType: Boolean? = false,

    val micEmoji: List<MicEmoji>? = null,

    /**
     * 礼物消息是否添加到IM 礼物排行榜中
     */
    val giftMessageSignOpen: Boolean? = false,
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them, so any reordering shifts every
     * later value. Nullable strings come back as an empty string: emoji written as null is read as
     * "". Int? and Long? fields come back as 0 rather than null. The seven fields declared after
     * magicPresentCombo are neither written nor read, so a parceled copy holds their declared
     * defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(OptSwitchVo::class.java.classLoader),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(PhoneCountryVo.CREATOR),
        parcel.createTypedArrayList(RechargeCountriesVo.CREATOR),
        parcel.createTypedArrayList(RechargeTagsVo.CREATOR),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(PartyRoomBackgroundVo::class.java.classLoader),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Lists go through writeTypedList, which records a length (or -1 for null) before the
     * elements, so createTypedArrayList on the read side can rebuild the list or return null.
     * Booleans become a single byte, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bucketName)
        parcel.writeString(endpoint)
        parcel.writeString(pathPrefix)
        // writeParcelable records the class name before the contents, which lets readParcelable
        // find OptSwitchVo's CREATOR through the given class loader; a null value is read back as
        // null.
        parcel.writeParcelable(operateSwitchVo, flags)
        parcel.writeString(emoji)
        parcel.writeByte(if (imUserToUser) 1 else 0)
        parcel.writeTypedList(phoneAreas)
        parcel.writeTypedList(rechargeCountries)
        parcel.writeTypedList(rechargeTags)
        parcel.writeInt(chatMsgWealthLevel ?: 0)
        parcel.writeInt(liveRoomMsgWealthLevel ?: 0)
        parcel.writeInt(liveRoomMsgLimit ?: 0)
        parcel.writeParcelable(theme, flags)
        parcel.writeLong(currentTime ?: 0L)
        parcel.writeLong(currentLocalTime ?: 0L)
        parcel.writeInt(msgValidTime)
        parcel.writeByte(if (decrypt) 1 else 0)
        parcel.writeString(institutionSettledContactUs)
        parcel.writeString(institutionSettledWhatsapp)
        parcel.writeString(officialContactContactUs)
        parcel.writeString(officialContactWhatsapp)
        parcel.writeByte(if (liveRoomCustomMsgSwitch) 1 else 0)
        parcel.writeString(imMsgTip)
        parcel.writeByte(if (magicPresentCombo) 1 else 0)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor; every describeContents in this
     * class does the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when code 1 is in disabledMessageType. A null list yields false because the safe
     * call gives null and null == true is false. The next four methods check codes 2 to 5 in the
     * same way.
     */
    fun onDisableSysMsg():Boolean{
        return disabledMessageType?.contains(1) == true
    }

    fun onDisableActionMsg():Boolean{
        return disabledMessageType?.contains(2) == true
    }

    fun onDisableGameMsg():Boolean{
        return disabledMessageType?.contains(3) == true
    }

    fun onDisableLuckMsg():Boolean{
        return disabledMessageType?.contains(4) == true
    }

    fun onDisableMagicMsg():Boolean{
        return disabledMessageType?.contains(5) == true
    }

    /**
     * Every switch defaults to true except consumerComplaintService, so an OptSwitchVo built with
     * no arguments permits all actions except that one.
     */
    data class OptSwitchVo(
        /** 帖子 - 允许评论  */
        val isCommentDynamic: Boolean = true,
        /** 帖子 - 允许转发  */
        val isForwardDynamic: Boolean = true,
        /** 帖子 - 支持发布  */
        val isPublicDynamic: Boolean = true,
        /** 首页- 允许开启列表  */
        val isShowRoomMsg: Boolean = true,
        /** 首页 - 开启房间通知消息  */
        val isShowRoomNotice: Boolean = true,
        /** 编辑资料 - 头像可编辑  */
        val isUpdateHead: Boolean = true,
        /** 编辑资料 - 昵称可编辑  */
        val isUpdateNickName: Boolean = true,
        /** 编辑资料 - 开屏照片可编辑  */
        val isUpdatePhoto: Boolean = true,
        /** 房间信息 - 房间图标可编辑  */
        val isUpdateRoomHead: Boolean = true,
        /** 房间信息- 房间名称可编辑  */
        val isUpdateRoomName: Boolean = true,
        /** 编辑资料 - 个人签名可编辑  */
        val isUpdateSignature: Boolean = true,
        /** 私密房 - 开关  */
        val privateLiveOpen: Boolean = true,
        /** 是否允许机器认证  */
        val machineVerify: Boolean = true,
        /** 客户投诉服务开关：true-有效，false-无效  */
        val consumerComplaintService: Boolean = false,
    ) : Parcelable {

        /**
         * Reads fourteen bytes in declaration order, matching writeToParcel one to one; any
         * nonzero byte is read as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (isCommentDynamic) 1 else 0)
            parcel.writeByte(if (isForwardDynamic) 1 else 0)
            parcel.writeByte(if (isPublicDynamic) 1 else 0)
            parcel.writeByte(if (isShowRoomMsg) 1 else 0)
            parcel.writeByte(if (isShowRoomNotice) 1 else 0)
            parcel.writeByte(if (isUpdateHead) 1 else 0)
            parcel.writeByte(if (isUpdateNickName) 1 else 0)
            parcel.writeByte(if (isUpdatePhoto) 1 else 0)
            parcel.writeByte(if (isUpdateRoomHead) 1 else 0)
            parcel.writeByte(if (isUpdateRoomName) 1 else 0)
            parcel.writeByte(if (isUpdateSignature) 1 else 0)
            parcel.writeByte(if (privateLiveOpen) 1 else 0)
            parcel.writeByte(if (machineVerify) 1 else 0)
            parcel.writeByte(if (consumerComplaintService) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android's parcel reading finds it as the static creator field.
         * readParcelable in the outer constructor reaches OptSwitchVo through this object.
         */
        companion object CREATOR : Parcelable.Creator<OptSwitchVo> {
            override fun createFromParcel(parcel: Parcel): OptSwitchVo {
                return OptSwitchVo(parcel)
            }

            override fun newArray(size: Int): Array<OptSwitchVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The strings are non-null, so a null read from the parcel becomes "" to satisfy the
     * constructor.
     */
    data class PhoneCountryVo(
        val code: Int,
        val en: String,
        val icon: String,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(en)
            parcel.writeString(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PhoneCountryVo> {
            override fun createFromParcel(parcel: Parcel): PhoneCountryVo {
                return PhoneCountryVo(parcel)
            }

            override fun newArray(size: Int): Array<PhoneCountryVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both strings are nullable and are read back as they are, so a null code or name survives a
     * round trip. isSelect is a var so that selection state can be toggled on the same instance.
     */
    data class RechargeCountriesVo(
        val code: String? = null,
        val name: String?,
        var isSelect: Boolean
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeByte(if (isSelect) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RechargeCountriesVo> {
            override fun createFromParcel(parcel: Parcel): RechargeCountriesVo {
                return RechargeCountriesVo(parcel)
            }

            override fun newArray(size: Int): Array<RechargeCountriesVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RechargeTagsVo(
        val tagId: Int?=0,
        val name: String?=null,
        val image: String?=null,
        var isSelect: Boolean
    ) : Parcelable {
        /**
         * readValue paired with writeValue keeps a null tagId intact, which readInt could not do.
         * For example, a null tagId writes a null marker, readValue returns null, and as? Int
         * yields null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(tagId)
            parcel.writeString(name)
            parcel.writeString(image)
            parcel.writeByte(if (isSelect) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RechargeTagsVo> {
            override fun createFromParcel(parcel: Parcel): RechargeTagsVo {
                return RechargeTagsVo(parcel)
            }

            override fun newArray(size: Int): Array<RechargeTagsVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class PartyRoomBackgroundVo(
        /** 房间背景主题图片  */
        val partyRoomBackgroundList: ArrayList<String>,
        /** 房间背景主题zip包下载地址  */
        val zipResourceUrl: String? = null,
        /** 房间背景主题zip包  */
        val zipResourceMd5: String? = null,
    ) : Parcelable

    /**
     * Parceled by generated code. It reaches a parcel only when written on its own, because the
     * outer writeToParcel does not write micEmoji.
     */
    @Parcelize
    data class MicEmoji(
        /**
         * 麦位表情类型 1：麦上表情，2：表情数字
         */
        val emojiType: Int? = null,

        val icon: String? = null,
        val url: String? = null,

        // 麦位表情
        val resultIcon: List<String>? = null,

        //数字表情起始数字
        val startNumber: Int? = null,

        //数字表情结束数字
        val endNumber: Int? = null,

        val numberResultIcon:String? =null,
    ):Parcelable

    /**
     * Serves both as the Parcelable creator and as the holder of static config helpers, which
     * Kotlin callers reach through AppConfigVo.
     */
    companion object CREATOR : Parcelable.Creator<AppConfigVo> {
        /**
         * Fills only the three storage fields, and every other field takes its declared default.
         * For example, disabledMessageType is null, so every onDisable check on this instance
         * returns false.
         */
        fun defaultConfig(): AppConfigVo {
            return AppConfigVo(
                "sz-mw-dev",
                "https://oss-cn-shenzhen.aliyuncs.com",
                "https://sz-mw-dev.oss-cn-shenzhen.aliyuncs.com/",
                )
        }

        /**
         * The JVM name avoids a clash: the property's default getter would be getLocalAppConfig(),
         * the same signature as the function below. Java callers see it as localAppConfigValue().
         */
        @get:JvmName("localAppConfigValue") val localAppConfig: AppConfigVo? get() = getLocalAppConfig()
        fun getLocalAppConfig(): AppConfigVo? {
            // Reads and deserializes the stored object on every call, with no caching in this
            // class, so each gate below performs one storage read. A null result is treated by the
            // gates as no config.
            return MmkvStore.getObject("app_config", AppConfigVo::class.java)
        }

        /**
         * Shows the string resource as a toast only when the action is blocked, then returns the
         * flag unchanged so the caller can branch on it.
         */
        private fun isCan(isCan: Boolean, @StringRes msgResId: Int): Boolean {
            if (!isCan) {
                ToastUtils.showResSafely(msgResId)
            }
            return isCan
        }

        /**
         * 是否可发布动态
         */
        fun isCanPublishDynamic(): Boolean {
            // Example: a stored config with isPublicDynamic false shows the publicDynamicMsg toast
            // and returns false. With no stored config, or a null operateSwitchVo, it returns true
            // and shows nothing.
            val isCan = getLocalAppConfig()?.operateSwitchVo?.isPublicDynamic ?: true
            return isCan(isCan, R.string.publicDynamicMsg)
        }

        /**
         * 是否可评论动态
         */
        fun isCanCommentDynamic(): Boolean {
            val isCan = getLocalAppConfig()?.operateSwitchVo?.isCommentDynamic ?: true
            return isCan(isCan, R.string.commentDynamicMsg)
        }

        /**
         * 是否可分享动态
         */
        fun isCanShareDynamic(): Boolean {
            val isCan = getLocalAppConfig()?.operateSwitchVo?.isForwardDynamic ?: true
            return isCan(isCan, R.string.forwardDynamicMsg)
        }

        /**
         * 是否可展示房间消息
         */
        fun isCanShowRoomMsg(): Boolean {
            val isCan = getLocalAppConfig()?.operateSwitchVo?.isShowRoomMsg ?: true
            return isCan(isCan, R.string.showRoomMsgMsg)
        }

        /**
         * 是否可展示房间通知消息
         */
        fun isCanShowRoomNotice(): Boolean {
            val isCan = getLocalAppConfig()?.operateSwitchVo?.isShowRoomNotice ?: true
            return isCan(isCan, R.string.showRoomNoticeMsg)
        }

        /**
         * 是否可更新昵称
         */
        fun isCanUpdateNickName(): Boolean {
            val isCan = getLocalAppConfig()?.operateSwitchVo?.isUpdateNickName ?: true
            return isCan(isCan, R.string.updateNickNameMsg)
        }

        /**
         * 是否可更新头像
         */
        @get:JvmName("canUpdateAvatar") val isCanUpdateAvatar: Boolean get() = isCanUpdateAvatar()

        /**
         * The property above is exposed to Java as canUpdateAvatar because its default getter
         * name, isCanUpdateAvatar, would clash with this function.
         */
        fun isCanUpdateAvatar(): Boolean {
            val isCan = getLocalAppConfig()?.operateSwitchVo?.isUpdateHead ?: true
            return isCan(isCan, R.string.updateHeadMsg)
        }

        /**
         * 是否可更新签名
         */
        fun isCanUpdateSign(): Boolean {
            val isCan = getLocalAppConfig()?.operateSwitchVo?.isUpdateSignature ?: true
            return isCan(isCan, R.string.updateSignatureMsg)
        }

        /**
         * 是否可更新开屏照片
         */
        fun isCanUpdatePhoto(): Boolean {
            val isCan = getLocalAppConfig()?.operateSwitchVo?.isUpdatePhoto ?: true
            return isCan(isCan, R.string.updatePhotoMsg)
        }

        /**
         * 是否可更新房间封面
         */
        fun isCanUpdateRoomCover(): Boolean {
            val isCan = getLocalAppConfig()?.operateSwitchVo?.isUpdateRoomHead ?: true
            return isCan(isCan, R.string.updateRoomHeadMsg)
        }

        /**
         * 是否可更新房间名称
         */
        fun isCanUpdateRoomName(): Boolean {
            val isCan = getLocalAppConfig()?.operateSwitchVo?.isUpdateRoomName ?: true
            return isCan(isCan, R.string.updateRoomNameMsg)
        }

        /**
         * 是否允许机器认证
         */
        fun isCanMachineVerify(): Boolean {
            // Shows no toast, unlike the editing gates; a missing config or switch block yields
            // true.
            return getLocalAppConfig()?.operateSwitchVo?.machineVerify ?: true
        }

        /**
         * 客户投诉服务开关
         */
        fun isConsumerComplaintService(): Boolean {
            // Falls back to true when no config or switch block is stored, whereas an OptSwitchVo
            // built without this argument holds false.
            return getLocalAppConfig()?.operateSwitchVo?.consumerComplaintService ?: true
        }

        /**
         * Delegates to the secondary constructor, so that constructor's read order decides how the
         * parcel is interpreted.
         */
        override fun createFromParcel(parcel: Parcel): AppConfigVo {
            return AppConfigVo(parcel)
        }

        /**
         * Returns an all-null array of the requested size, as Parcel expects for typed arrays.
         */
        override fun newArray(size: Int): Array<AppConfigVo?> {
            return arrayOfNulls(size)
        }
    }

}
