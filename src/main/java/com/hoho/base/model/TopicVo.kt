/*
 * Topic record passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep one field order, the nine constructor fields then isSelect, or values
 * shift on read. A shorter constructor builds a topic from id and name alone, with the other
 * fields empty or zero.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable

data class TopicVo(
    val content: String,
    val cover: String,
    val dynamicCount: Int,
    val hotCount: Int,
    val logo: String,
    val sex: Int,
    val subTitle: String,
    val topicId: Long,
    val topicName: String
):Parcelable{
    /**
     * Selection state declared outside the constructor, so equals, hashCode and copy ignore it,
     * yet it still travels through the parcel.
     */
    var isSelect = false

    constructor(topicId: Long, topicName: String) : this(
        "",
        "",
        0,
        0,
        "",
        0,
        "",
        topicId,
        topicName
    )

    // Missing strings in the parcel fall back to empty
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: ""
    ) {
        // Read last because writeToParcel writes it after topicName; any nonzero byte means
        // selected.
        isSelect = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(cover)
        parcel.writeInt(dynamicCount)
        parcel.writeInt(hotCount)
        parcel.writeString(logo)
        parcel.writeInt(sex)
        parcel.writeString(subTitle)
        parcel.writeLong(topicId)
        parcel.writeString(topicName)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding a TopicVo from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TopicVo> {
        override fun createFromParcel(parcel: Parcel): TopicVo {
            return TopicVo(parcel)
        }

        override fun newArray(size: Int): Array<TopicVo?> {
            return arrayOfNulls(size)
        }
    }

}
