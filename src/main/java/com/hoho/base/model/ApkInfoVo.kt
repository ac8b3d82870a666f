/*
 * Holds an APK's package name, size, version code and name, and md5. Gson can fill it from JSON,
 * and it can be written to and rebuilt from an Android Parcel.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApkInfoVo(
    @SerializedName("package")
    val apkPackageName: String,
    val size: Int,
    val versionCode: Int,
    val versionName: String,
    val md5: String,
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, and a null string comes back as
     * empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apkPackageName)
        parcel.writeInt(size)
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        parcel.writeString(md5)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ApkInfoVo> {
        override fun createFromParcel(parcel: Parcel): ApkInfoVo {
            return ApkInfoVo(parcel)
        }

        override fun newArray(size: Int): Array<ApkInfoVo?> {
            return arrayOfNulls(size)
        }
    }
}
