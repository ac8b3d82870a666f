/*
 * Parcelable decoration record; @Parcelize generates its parcel code from the constructor
 * properties.
 */
package com.hoho.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is a nullable var defaulting to null, so an empty instance is allowed.
 */
@Parcelize
data class DecorateListVo(
    var decorateId: String? = null, // 装扮ID
    var expireTime: Long? = null, // 过期时间
    var decorateType: Int? = null,
    var decorateName: String? = null, // 装扮名称
    var icon: String? = null, // icon 图标
    var specialEffects: Int? = null, // 装饰是否有特效
    var effectsImage: String? = null // 特效图
) : Parcelable
