package com.hoho.base.model

/**
 * One present shown in a guide: every field is nullable or defaulted, and only isSelect can
 * change.
 */
data class GuidePresentVo constructor(
    val presentId: Long? = 0,
    val presentName: String? = null,
    val icon: String? = null,
    val priceType: Int? = null, //价格类型
    val price: Int? = null, //单价,
    var isSelect: Boolean = false
)
