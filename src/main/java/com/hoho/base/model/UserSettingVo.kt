/*
 * Carries a user's message, teenager and first-time flags plus a nullable user ID between Android
 * components as a Parcelable.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable

data class UserSettingVo(
    val isMessage: Boolean,
    var isTeenager:Boolean,
    val isFirst:Boolean  = false,
    val userId: String?
) : Parcelable {
    /**
     * Reads the three flag bytes and the ID in the exact order writeToParcel writes them; any
     * nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isMessage) 1 else 0)
        parcel.writeByte(if (isTeenager) 1 else 0)
        parcel.writeByte(if (isFirst) 1 else 0)
        // A null userId is written as null and reads back as null.
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSettingVo> {
        override fun createFromParcel(parcel: Parcel): UserSettingVo {
            return UserSettingVo(parcel)
        }

        override fun newArray(size: Int): Array<UserSettingVo?> {
            return arrayOfNulls(size)
        }
    }
}
