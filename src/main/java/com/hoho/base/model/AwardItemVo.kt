/*
 * Describes one reward entry; every field is nullable and defaults to null, so readers must handle
 * missing values.
 */
package com.hoho.base.model

data class AwardItemVo(
    val icon: String? = null,
    val itemName: String? = null,
    val rewardType: Int? = null,
    val rewardCount: Int? = null,
    val activeTime: Int? = null
)
