/*
 * Holds one recommended anchor room entry from search so Android can pass it between components as
 * a Parcelable. writeToParcel flattens the fields in constructor order, and the nested Creator,
 * exposed through the static CREATOR field, reads them back in that same order to rebuild the
 * instance.
 */
package com.hoho.home.module

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ClassTarget

@ClassTarget
data class SearchRecommendAnchorVo(
    val hotCount: Long,
    val isLock: Boolean,
    val onlineCount: Long,
    var roomId: Long,
    var roomImage: String,
    val roomName: String,
    val roomNo: String,
    val roomType: Int,
    val tagBgImage: String? = null,
    val tagId: Int,
    val tagName: String,
    val userId: String,
    var isShowPassWord: Boolean,
    var userName: String,
    var portrait: String,
    var tagImage: String,
    var countryImage: String? = null,
    var notification: String? = null,
    var haveRedPacket: Boolean,
) : Parcelable {
    /**
     * Parcel stores no field names, so this write order must match the argument order in
     * createFromParcel; moving one write without its read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.hotCount)
        // Booleans are written as 1 or 0, and the reader takes any nonzero int as true.
        out.writeInt(if (this.isLock) 1 else 0)
        out.writeLong(this.onlineCount)
        out.writeLong(this.roomId)
        out.writeString(this.roomImage)
        out.writeString(this.roomName)
        out.writeString(this.roomNo)
        out.writeInt(this.roomType)
        out.writeString(this.tagBgImage)
        out.writeInt(this.tagId)
        out.writeString(this.tagName)
        out.writeString(this.userId)
        out.writeInt(if (this.isShowPassWord) 1 else 0)
        out.writeString(this.userName)
        out.writeString(this.portrait)
        out.writeString(this.tagImage)
        out.writeString(this.countryImage)
        out.writeString(this.notification)
        out.writeInt(if (this.haveRedPacket) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SearchRecommendAnchorVo> {
        override fun createFromParcel(parcel: Parcel): SearchRecommendAnchorVo {

            // The three nullable strings are read without !!, but a null read for any other string
            // field throws NullPointerException.
            return SearchRecommendAnchorVo(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SearchRecommendAnchorVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRecommendAnchorVo> = Creator()
    }
}
