/*
 * Holds the result of giving a gift as parsed by Gson: diamond change, gift value, encrypted
 * payload fields, signing data and the returned presents.
 */
package com.hoho.base.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key "list" into gift. specialUserNo, specialUserNoExpireTime and signVersion
 * have no defaults, so every constructor call must supply them.
 */
data class GiftGiveResultV2Vo(
    val changeDiamond: Long? = 0,
    val presentValue: Long = 0,
    val encryptData: String? = null,
    val encryptContent: String? = null,
    val msgKey: String? = null,
    val timestamp: Long? = 0,
    @field:SerializedName(value = "list") val gift: List<PresentVo>? = null,
    val isVip: Boolean? = null,
    val specialUserNo: String?,
    val specialUserNoExpireTime: String?,
    val signVersion: Int
)
