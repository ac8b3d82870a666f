/*
 * Serializable record of a day's live time slots; every field defaults to null.
 */
package com.hoho.base.model

import java.io.Serializable

data class LiveTimeVo(
    val day: String? = null,
    val timeDetails: List<TimeDetails>? = null,
    val timeId: String? = null,
    val validTime: Long? = null//有效期
): Serializable
