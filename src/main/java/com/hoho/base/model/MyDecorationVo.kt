/*
 * Serializable holder for one decoration item, with its price options in priceVoList and flags for
 * selection, use, sale and expiry. Most fields are required constructor arguments. The var fields,
 * such as isSelect and isUse, can change after construction.
 */
package com.hoho.base.model

import java.io.Serializable

@Deprecated("2.25.0商城和我的装扮重构后，后续版本尽量统一用DecorateVo")
class MyDecorationVo constructor(
    val background: String,
    val decorateId: String,
    var decorateUserId: String? = null,
    var decorateName: String?,
    var decorateType: Int? = null,
    var effectsImage: String? = null,
    val effectsImageName: String,
    val effectsTime: String,
    var expireTime: Long? = 0,
    val frame: String,
    var icon: String? = null,
    val priceVoList: List<DecoratePriceVo>?,
    val sort: String,
    var specialEffects: Int? = null,
    var isSelect: Boolean = false,
    var onSale: Boolean? = null,
    var status: Int,
    val isExpire: Boolean,
    var isUse: Boolean = false,
    val mountBackground: String?,
    val mountBackgroundType: Int? = 0,
    val decorateUserStatus: Int? = 0,
    val description: String?,
) : Serializable
