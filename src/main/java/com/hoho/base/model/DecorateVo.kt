/*
 * Holds one decoration item's images, type, price list, expiry and selection or use flags, and
 * converts it into a MyDecorationVo. Android can pass it between components either through the
 * Parcelable code that @Parcelize generates or through Serializable. The flags isSelect, onSale,
 * status and isUse are vars and can change after the item is built.
 */
package com.hoho.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 装扮静态类
 */
@Parcelize
class DecorateVo(
    val background: String,//背景
    val decorateId: String,//装扮id
    val decorateUserId: String,//用户装扮id
    val decorateName: String,//装扮名称
    val decorateType: Int,//装扮类型，1头像、2进场特效、3聊天气泡、4头像边框
    val effectsImage: String,//特效图
    val effectsImageName: String,//设计图
    val effectsTime: String,//特效时长
    val expireTime: Long? = 0,//截止时间
    val frame: String,//帧
    val icon: String,//图标
    val priceVoList: ArrayList<DecoratePriceVo>?,
    val sort: String,//序号
    //0:不使用(头像框/聊天气泡)/静态(头像), 1宝箱/	飘屏/动态(头像框)
    val specialEffects: Int,//特效方式
    var isSelect: Boolean = false,//是否选择
    var onSale: Boolean? = null,//是出售 true没开始
    var status: Int,//状态，1使用,2关闭
    val isExpire: Boolean,//是否过期了
    var isUse: Boolean = false,//是否使用了该装扮
    val mountBackground: String?,//礼物背景：入场特效背景，文字+文字颜色，文字底色，位置和字体待定
    val mountBackgroundType: Int? = 0, //挂饰背景类型，0默认 1坐骑 2空间商城
    val decorateUserStatus: Int? = 0,//装扮状态，0默认 1待升级 2待入库
    val description: String?//装扮描述
) : Serializable, Parcelable {
    /**
     * The MyDecorationVo is built from the values this item holds at the time of the call. If this
     * item's var flags change later, the result does not change with them, but priceVoList is
     * handed over as the same list reference.
     */
    fun toMyDecorationVo(): MyDecorationVo {
        // Arguments go in by position in declaration order. Many neighbouring parameters are
        // Strings, so if the two parameter lists ever differ in order, values would silently land
        // in the wrong fields.
        return MyDecorationVo(
            background,
            decorateId,
            decorateUserId,
            decorateName,
            decorateType,
            effectsImage,
            effectsImageName,
            effectsTime,
            expireTime,
            frame,
            icon,
            priceVoList,
            sort,
            specialEffects,
            isSelect,
            onSale,
            status,
            isExpire,
            isUse,
            mountBackground,
            mountBackgroundType,
            decorateUserStatus,
            description
        )
    }
}
