/*
 * Holds one gift's catalog data plus per-send state such as target, combo multipliers and effect
 * images, and carries it between Android components as a Parcelable. writeToParcel writes every
 * field in a fixed order. The Parcel constructor, which CREATOR calls, reads them back in that
 * same order, so adding or moving a field means changing both in step. convert2GiftAnimVo copies a
 * subset of fields into a GiftAnimVo, while isEffects and isLuckGift classify the gift from
 * presentLevel and presentType.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable
import gift.GiftAnimVo

data class GiftVo(
    val presentId: Long = 0L,
    val presentName: String = "",
    val price: Int = 0,
    val icon: String = "",
    val effectsImage: String? = null,
    var presentLevel: Int = 1,
    var presentType: Int = 1,
    val priceType: Int = 1,//付费类型
    val specialEffects: Int = 0, //有无特效
    var count: Int = 0, //礼物个数
    var isPopup: Boolean = false,
    var isStreamer: Boolean = false,
    var onlyDecorate: Boolean = false,//仅供装扮
) : Parcelable {

    var superLuckyDivide: Int? = null  //活动礼物时间系数

    var fastClickCount: Int = 1     //点击次数
    var targetAvatar: String = ""   //送礼对象
    var multipleEffectsImage: String =
        ""     //连击特效图片
    var multipleIcon: String =
        ""             //连击效果中的礼物图标
    var backgroundImage: String =
        ""         //连击背景图片
    var totalMultipleEffectsImage: String =
        ""    //大奖礼物余额羽毛——总额羽毛特效
    var key: String = ""
    var exp: String? = ""

    /**
     * Rebuilds the object from a parcel. The first twelve reads fill the primary parameters up to
     * isStreamer, and onlyDecorate keeps its default until it is read near the end. With a null
     * parcel every read falls back to zero, false or empty, so presentLevel, presentType and
     * fastClickCount end up 0 instead of their declared 1.
     */
    constructor(parcel: Parcel? = null) : this(
        parcel?.readLong() ?: 0L,
        parcel?.readString() ?: "",
        parcel?.readInt() ?: 0,
        parcel?.readString() ?: "",
        parcel?.readString(),
        parcel?.readInt() ?: 0,
        parcel?.readInt() ?: 0,
        parcel?.readInt() ?: 0,
        parcel?.readInt() ?: 0,
        parcel?.readInt() ?: 0,
        (parcel?.readByte() ?: 0.toByte()) != 0.toByte(),
        (parcel?.readByte() ?: 0.toByte()) != 0.toByte()
    ) {
        // This body runs after the primary constructor and all property initializers, including
        // those declared further down. That is why these assignments are not overwritten by the
        // defaults below.
        isSelect = (parcel?.readByte() ?: 0.toByte()) != 0.toByte()
        isAnim = (parcel?.readByte() ?: 0.toByte()) != 0.toByte()

        fastClickCount = parcel?.readInt() ?: 0
        targetAvatar = parcel?.readString() ?: ""
        targetId = parcel?.readLong() ?: 0L
        mcoin = parcel?.readDouble() ?: 0.0

        multipleEffectsImage = parcel?.readString() ?: ""
        multipleIcon = parcel?.readString() ?: ""
        multipleSpecialEffects = parcel?.readInt() ?: 0
        multiple = parcel?.readInt() ?: 0
        backgroundImage = parcel?.readString() ?: ""
        backgroundType = parcel?.readInt() ?: 0
        hitCombo = parcel?.readInt() ?: 0
        jumpCombo = parcel?.readInt() ?: 0
        currentStart = (parcel?.readByte() ?: 0.toByte()) != 0.toByte()
        totalMultiple = parcel?.readInt() ?: 0
        totalMultipleEffectsImage = parcel?.readString() ?: ""
        totalWinDiamond = parcel?.readInt() ?: 0
        key = parcel?.readString() ?: ""

        micSeatIndex = parcel?.readInt() ?: 0

        tagIcon = parcel?.readString() ?: ""
        // A null exp, tagIcon or userId written by writeToParcel comes back as an empty string
        // here, not as null.
        exp = parcel?.readString() ?: ""

        userId = parcel?.readString() ?: ""

        onlyDecorate = (parcel?.readByte() ?: 0.toByte()) != 0.toByte()
        // readValue pairs with writeValue, so a null superLuckyDivide stays null after the round
        // trip.
        superLuckyDivide = parcel?.readValue(Int::class.java.classLoader) as? Int
        bigRewardDiamond = parcel?.readString() ?: ""
    }

    var bigRewardDiamond: String = ""                //大奖礼物余额羽毛

    var isSelect: Boolean = false   //是否选中
    var isAnim: Boolean = false   //是否播放礼物动画
    var targetId: Long = 0         //送礼对象
    var mcoin: Double =
        0.0
    var multipleSpecialEffects: Int =
        0    //连击:是否有特效
    var multiple: Int =
        0                //连击倍率（倍）


    var backgroundType: Int =
        0       //连击背景图片显示类型
    var hitCombo: Int = 0              //音效控制
    var jumpCombo: Int = 0              //音效控制
    var currentStart: Boolean = false     //连击动画当前是否居中 静止状态外的效果
    var totalMultiple: Int = 0         //连击总倍率（倍）
    var totalWinDiamond: Int = 0            //连击总赢钻石/金币数量


    var micSeatIndex: Int = 0

    var tagIcon: String? = null
    var userId: String? = null

    /**
     * 转换为礼物动画数据
     */
    fun convert2GiftAnimVo(): GiftAnimVo {
        // Only seven fields are copied. The level, type and two flags land in mode, speed,
        // isReversed and isLooping respectively.
        val bean = GiftAnimVo()
        bean.name = icon
        bean.iconUrl = effectsImage
        bean.title = presentName
        bean.mode = presentLevel
        bean.speed = presentType
        bean.isReversed = isStreamer
        bean.isLooping = isPopup
        return bean
    }

    /**
     * Gives Java callers getIsPopup and setIsPopup names besides the generated isPopup() and
     * setPopup() accessors.
     */
    fun getIsPopup(): Boolean {
        return isPopup
    }

    fun setIsPopup(isPopup: Boolean) {
        this.isPopup = isPopup
    }

    fun getIsStreamer(): Boolean {
        return isStreamer
    }

    fun setIsStreamer(isStreamer: Boolean) {
        this.isStreamer = isStreamer
    }

    /**
     * 判断是否是特效礼物
     */
    fun isEffects(): Boolean {
        // Level 2 or 3 counts as an effects gift. The default level 1, or any other value, does
        // not.
        return presentLevel == 2 || presentLevel == 3
    }

    /**
     * Only presentType 2 is treated as a luck gift, so the default 1 is not.
     */
    fun isLuckGift(): Boolean {
        return presentType == 2
    }

    /**
     * The order here must match the reads in the Parcel constructor exactly. Booleans go out as
     * one byte, 1 or 0, and are read back with any nonzero byte meaning true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(presentId)
        parcel.writeString(presentName)
        parcel.writeInt(price)
        parcel.writeString(icon)
        parcel.writeString(effectsImage)
        parcel.writeInt(presentLevel)
        parcel.writeInt(presentType)
        parcel.writeInt(priceType)
        parcel.writeInt(specialEffects)
        parcel.writeInt(count)
        parcel.writeByte(if (isPopup) 1 else 0)
        parcel.writeByte(if (isStreamer) 1 else 0)
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeByte(if (isAnim) 1 else 0)
        parcel.writeInt(fastClickCount)
        parcel.writeString(targetAvatar)
        parcel.writeLong(targetId)
        parcel.writeDouble(mcoin)

        parcel.writeString(multipleEffectsImage)
        parcel.writeString(multipleIcon)
        parcel.writeInt(multipleSpecialEffects)
        parcel.writeInt(multiple)
        parcel.writeString(backgroundImage)
        parcel.writeInt(backgroundType)
        parcel.writeInt(hitCombo)
        parcel.writeInt(jumpCombo)
        parcel.writeByte(if (currentStart) 1 else 0)
        parcel.writeInt(totalMultiple)
        parcel.writeString(totalMultipleEffectsImage)
        parcel.writeInt(totalWinDiamond)
        parcel.writeString(key)

        parcel.writeInt(micSeatIndex)
        parcel.writeString(tagIcon)
        parcel.writeString(exp)

        parcel.writeString(userId)

        parcel.writeByte(if (onlyDecorate) 1 else 0)
        parcel.writeValue(superLuckyDivide)
        parcel.writeString(bigRewardDiamond)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * machinery looks up. newArray returns an all-null array for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<GiftVo> {
        override fun createFromParcel(parcel: Parcel): GiftVo {
            return GiftVo(parcel)
        }

        override fun newArray(size: Int): Array<GiftVo?> {
            return arrayOfNulls(size)
        }
    }
}
