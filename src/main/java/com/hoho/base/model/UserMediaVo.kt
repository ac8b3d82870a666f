/*
 * Describes one album photo or video, with an optional lock flag and locked URL, and passes it
 * between Android components as a Parcelable; the parcel read and write order must match.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * image : 1
 * video : 2
 */
data class UserMediaVo(
    // 相册
    val albumId: Long,
    val cover: String,
    val high: Int,
    val width: Int,
    val type: Int,
    val url: String,
    val isLock:Boolean = false,
    val lockUrl:String = ""
) : Parcelable {

    /**
     * Body property, so equals, copy and the parcel skip it; unparceled entries start unselected.
     */
    var isSelect: Boolean = false
    val pvCount: Int? = 0

    /**
     * URL-only entry; type is 0, neither image nor video.
     */
    constructor(url: String) : this(0, "", 0, 0, 0, url)

    /**
     * Reads in writeToParcel's order; null strings become empty, any nonzero byte means locked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(albumId)
        parcel.writeString(cover)
        parcel.writeInt(high)
        parcel.writeInt(width)
        parcel.writeInt(type)
        parcel.writeString(url)
        parcel.writeByte(if (isLock) 1 else 0)
        parcel.writeString(lockUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserMediaVo> {
        override fun createFromParcel(parcel: Parcel): UserMediaVo = UserMediaVo(parcel)
        override fun newArray(size: Int): Array<UserMediaVo?> = arrayOfNulls(size)


        /**
         * Takes width before high but hands them to the constructor as high, width; type is fixed
         * at 1, or 2 in createVideoMedia.
         */
        fun createPhotoMedia(url: String, width: Int, high: Int,isLock:Boolean = false,lockUrl:String = "") =
            UserMediaVo(
                0L, "", high, width, 1, url,isLock,lockUrl
            )

        fun createVideoMedia(
            cover: String,
            url: String,
            width: Int,
            high: Int,
            isLock:Boolean = false,
            lockUrl:String = ""
        ) = UserMediaVo(
            0L, cover, high, width, 2, url, isLock, lockUrl
        )
    }
}
