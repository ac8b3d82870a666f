/*
 * Parcelable record of a live room's anchor, user, cover, name and end time, which Parcelize lets
 * pass between Android components.
 */
package com.module.live.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveOfflineVo(
    val anchorId: Long? = 0,
    val coverFrame: String? = null,
    val coverFrameType: Int? = 0,
    val endTime: Long? = null,
    val roomId: Long? = null,
    val roomImage: String? = null,
    val roomName: String? = null,
    val userId: Long? = 0
) : Parcelable
