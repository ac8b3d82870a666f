/*
 * Describes one magic present with its price fields kept as strings and an optional nested item
 * list. After construction, only onlyDecorate can change.
 */
package com.hoho.base.model

import java.util.ArrayList

data class MagicPresentVo(
    val bigRewardDiamond: String = "0",
    val icon: String = "",
    val presentId: Long = 0L,
    val presentName: String = "",
    val price: String="",
    val priceType: Int = 0,
    val itemVoList: ArrayList<PresentBaseVo> ?= null,
    //当前礼物是否只是用来装扮的；true：只是用来装扮的
    var onlyDecorate: Boolean = false
)
