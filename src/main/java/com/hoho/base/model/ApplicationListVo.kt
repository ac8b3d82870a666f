/*
 * Parcelable record with nullable text fields, whose Parcel code @Parcelize generates; mute
 * defaults to true.
 */
package com.hoho.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplicationListVo(
    var uId: String?,
    var sex: Int,
    var name: String?,
    var Avatar: String?,
    var inviteID: String?,
    var data: String?,
    var mute: Boolean = true
) : Parcelable
