/*
 * Holds one item as res, name, type and tip and writes it into an Android Parcel by hand.
 * writeToParcel and Creator must use the same field order, or values are read back into the wrong
 * fields.
 */
package com.module.live.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ClassTarget

/**
 * 直播弹框底部更多
 */
@ClassTarget
data class LivePullMore(val res: Int,
                        val name:String,
                        val type:Int,
                        val tip:Boolean = false): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(res)
        out.writeString(name)
        out.writeInt(type)
        // tip is written as 1 or 0, and Creator reads any nonzero value back as true.
        out.writeInt(if (tip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LivePullMore> {
        override fun createFromParcel(parcel: Parcel): LivePullMore {
            return LivePullMore(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LivePullMore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LivePullMore> = Creator()
    }
}
