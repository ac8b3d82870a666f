/*
 * Serializable reward entry; every field is nullable and defaulted, and only title can be
 * reassigned.
 */
package com.hoho.base.model

import java.io.Serializable

data class FirstRechargeItemVo(
    val count: Int? = 0,
    val icon: String? = null,
    val rewardType: Int? = 0,
    var title: String? = null,
    val awardCount: Int? = null,
    val awardCountType: Int? = null,
    val awardImg: String? = null,
    val awardName: String? = null,
) : Serializable
