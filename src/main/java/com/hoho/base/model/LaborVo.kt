/*
 * Carries a user's labor union application state and live room cover state, with helpers that turn
 * the numeric status codes into checks, and Parcelable support so it can be passed between Android
 * components.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable

data class LaborVo(
    var laborUnionId: String? = null,
    var laborUnionName: String? = null,
    /**
     * 状态，-1 未申请，0 申请中，1 已开播，2 拒绝
     */
    var status: Int? = null,
    var type: Int? = null,
    var userId: String? = null,
    var rejectType: Int? = null,
    var rejectReason: String? = null,
    var invitedCode: String? = null,
    /**
     * 直播封面
     */
    var liveRoomCover: String? = null,
    /**
     * 直播封面状态， -1未上传 0 上传中 1 已通过
     */
    var liveRoomCoverStatus: Int? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; nullable Ints come back through
     * readValue, so a written null stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
    )

    /**
     * Each status helper compares against one fixed code; a null status makes all four return
     * false.
     */
    fun isNoApply() = status == -1

    fun isApplyProcessing() = status == 0

    fun isLive() = status == 1

    fun isApplyReject() = status == 2

    /**
     * Both -1 and 2 count as no cover here; null matches none of the three cover checks.
     */
    fun onCoverStatusNo() = liveRoomCoverStatus == -1 || liveRoomCoverStatus == 2
    fun onCoverStatusIng() = liveRoomCoverStatus == 0
    fun onCoverStatusOk() = liveRoomCoverStatus == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(laborUnionId)
        parcel.writeString(laborUnionName)
        parcel.writeValue(status)
        parcel.writeValue(type)
        parcel.writeString(userId)
        parcel.writeValue(rejectType)
        parcel.writeString(rejectReason)
        parcel.writeString(invitedCode)
        parcel.writeString(liveRoomCover)
        parcel.writeValue(liveRoomCoverStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field, so the companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<LaborVo> {
        override fun createFromParcel(parcel: Parcel): LaborVo {
            return LaborVo(parcel)
        }

        override fun newArray(size: Int): Array<LaborVo?> {
            return arrayOfNulls(size)
        }
    }
}
