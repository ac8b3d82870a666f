/*
 * Serializable record of an optional time window and id, with a required active flag.
 */
package com.hoho.base.model

import java.io.Serializable

data class TimeDetails(
    val endTime: Long? = null,
    val startTime: Long? = null,
    val timeDetailId: String? = null,
    val validTime: Long? = null,
    val isActive: Boolean
): Serializable
