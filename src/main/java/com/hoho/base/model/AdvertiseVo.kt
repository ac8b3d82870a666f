/*
 * Holds one advertisement record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes all nineteen fields in declaration order, strings with writeString and ints
 * with writeInt. The Parcel constructor, reached through CREATOR, reads them back in exactly that
 * order. Both sequences must change together, or every later field is read from the wrong
 * position.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable

data class AdvertiseVo(
    val channels: String?,
    val content: String?,
    val endTime: String?,
    val filter1: Int,
    val filter2: String?,
    val follow: String?,
    val followType: Int,
    val id: Int,
    val image: String?,
    val intervalTime: Int,
    val name: String?,
    val opOrder: Int,
    val opStatus: Int,
    val operatorId: Int,
    val pushTime: String?,
    val pushType: String?,
    val startTime: String?,
    val target: String?,
    val pathPrefix: String? = null
) : Parcelable {
    /**
     * Mirrors the writeToParcel order exactly; readString may return null, which the nullable
     * String properties accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channels)
        parcel.writeString(content)
        parcel.writeString(endTime)
        parcel.writeInt(filter1)
        parcel.writeString(filter2)
        parcel.writeString(follow)
        parcel.writeInt(followType)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeInt(intervalTime)
        parcel.writeString(name)
        parcel.writeInt(opOrder)
        parcel.writeInt(opStatus)
        parcel.writeInt(operatorId)
        parcel.writeString(pushTime)
        parcel.writeString(pushType)
        parcel.writeString(startTime)
        parcel.writeString(target)
        parcel.writeString(pathPrefix)
    }

    /**
     * Returning 0 means no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The named companion object is compiled to the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AdvertiseVo> {
        override fun createFromParcel(parcel: Parcel): AdvertiseVo {
            return AdvertiseVo(parcel)
        }

        /**
         * Returns size null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<AdvertiseVo?> {
            return arrayOfNulls(size)
        }
    }
}
