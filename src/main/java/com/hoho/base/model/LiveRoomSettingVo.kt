/*
 * Serializable pair of live-room feature switches; pkFunction defaults to null when not given.
 */
package com.hoho.base.model

import java.io.Serializable

data class LiveRoomSettingVo(
    val callFunction: Boolean,
    val pkFunction: Boolean? = null
): Serializable
