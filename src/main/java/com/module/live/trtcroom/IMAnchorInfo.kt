/*
 * Holds an anchor's avatar, streamId, name and mute flag, and writes them to and reads them from a
 * Parcel by hand. Mute defaults to true.
 */
package com.module.live.trtcroom

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ClassTarget

/**
 * TRTC PK推流的主播信息
 */
@ClassTarget
data class IMAnchorInfo(
        var avatar: String? = null, //头像
        var streamId: String? = null, //streamId
        var name: String? = null, //昵称
        var mute: Boolean = true //是否静音
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel. Mute is stored as an
     * int, 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        out.writeString(streamId)
        out.writeString(name)
        out.writeInt(if (mute) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<IMAnchorInfo> {
        /**
         * Reads the three strings in the order they were written. Any nonzero int becomes mute =
         * true.
         */
        override fun createFromParcel(parcel: Parcel): IMAnchorInfo {
            return IMAnchorInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IMAnchorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
