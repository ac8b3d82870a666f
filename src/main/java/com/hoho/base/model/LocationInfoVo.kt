/*
 * Holds one location's coordinates and address parts, plus page-side selection flags and a random
 * id, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same field order. The constructor reads the nine constructor values
 * first, then the two flags, then the id. defaultVo builds the entry marked as default.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * Location info value object
 */
data class LocationInfoVo(var latitude: Double = 0.0, var longitude: Double = 0.0,
                          var addrStr: String?="", var country: String?="", var province: String?="", var city: String?="",
                          var district: String?="", var street: String?="", var town: String?="") : Parcelable {
    /**
     * Each instance gets a fresh random id, and the Parcel constructor replaces it with the
     * written one, so a parcel round trip keeps the same id.
     */
    var uuid: String? = UUID.randomUUID().toString()
    var isSelect: Boolean = false //页面选择
    var isDefault: Boolean = false //页面需要显示的一个

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
        // The flags and id come after the nine constructor values, in the same order as the writes
        // below. Reordering either side shifts every later field.
        isSelect = parcel.readByte() != 0.toByte()
        isDefault = parcel.readByte() != 0.toByte()
        uuid = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(addrStr)
        parcel.writeString(country)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(street)
        parcel.writeString(town)
        // Booleans are written as bytes 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationInfoVo> {
        override fun createFromParcel(parcel: Parcel): LocationInfoVo {
            return LocationInfoVo(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfoVo?> {
            return arrayOfNulls(size)
        }

        // 不显示地址
        fun defaultVo():LocationInfoVo{
            return LocationInfoVo(city = "不显示地址").apply { this.isDefault = true }
        }
    }

}
