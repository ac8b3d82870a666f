/*
 * Serializable award item record whose fields are all nullable, with defaults.
 */
package com.hoho.base.model

import java.io.Serializable

/**
 * Only isSelect and isCheckIn are var, so they can change after creation.
 */
data class DaysList(
    val awardType: Int? = 0,
    val itemId: Long? = 0,
    val itemImg: String?= null,
    val itemName: String? = null,
    val num: Int? = 0,
    val vipDouble: Boolean? = false,
    var isSelect: Boolean? = false,
    var isCheckIn:Boolean? = false,
):Serializable
