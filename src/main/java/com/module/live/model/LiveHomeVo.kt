/*
 * Holds one live room entry as a parcelable value with a hand-written Parcel encoding.
 * writeToParcel writes the constructor properties in declaration order, and
 * Creator.createFromParcel reads them back by position in the same order, so adding, removing or
 * reordering a property means changing both in step. Nullable numbers and booleans are preceded by
 * an int marker (0 for null, 1 for present), while strings rely on writeString/readString to carry
 * null. Equality and hashing look only at roomId and userId, so entries with differing display
 * fields can still match.
 */
package com.module.live.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ClassTarget
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.UserVo

/**
 * Three flags (turntable, pking, isShowBlack) default to false instead of null, so a freshly built
 * entry writes marker 1 and value 0 for them.
 */
@ClassTarget
data class LiveHomeVo(
    val hotCount: Long? = null,
    val isLock: Boolean? = null,
    val onlineCount: Long? = null,
    var roomId: Long? = null,
    var roomImage: String? = null,
    val roomName: String? = null,
    val roomNo: String? = null,
    val roomType: Int? = null,
    val tagBgImage: String? = null,
    val tagEffectType: Int? = null,
    val tagId: Int? = null,
    val tagName: String? = null,
    val userId: String? = null,
    val userNo: String? = null,
    val specialUserNo: String? = null,
    val specialUserNoExpireTime: Long? = null,
    var isShowPassWord: Boolean? = null,
    var userName: String? = null,
    var portrait: String? = null,
    var tagImage: String? = null,
    var countryImage: String? = null,
    var notification: String? = null,
    var haveRedPacket: Boolean? = null,
    var turntable: Boolean? = false,
    var pking: Boolean? = false,
    var isShowBlack: Boolean? = false,
    var coverFrameType: Int? = null,
    var coverFrame: String? = null,
    var decorateList : MutableList<MyDecorationVo>? = null,
    var seatUserList : MutableList<UserVo>? = null,
) : Parcelable {
    /** Whether the long-press "block" mask shows on this room's cover (same flag as isShowBlack). */
    @set:JvmName("showBlackAssign") var showBlack: Boolean?
        get() = isShowBlack
        set(value) { isShowBlack = value }


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the form Android's Parcelable
         * lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LiveHomeVo> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    // Two entries are equal only when both room id and user id are set and match.
    override fun equals(other: Any?): Boolean {
        if (other !is LiveHomeVo) return false
        // A null on either side fails the check, so two entries lacking a roomId never compare
        // equal even if every other field matches.
        if (roomId != null && other.roomId != null && roomId == other.roomId) {
            if (userId != null && other.userId != null && userId == other.userId) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        // Adds the two hashes instead of mixing them. For example, roomId 5L and userId "a" give 5
        // + 97 = 102, and a null id contributes 0. Entries that are equal share both ids, so they
        // always get the same hash.
        var result = roomId?.hashCode() ?: 0
        result += userId?.hashCode() ?: 0
        return result
    }

    class Creator : Parcelable.Creator<LiveHomeVo> {
        /**
         * Needed because each list is filled as ArrayList of nullable elements and then cast to a
         * non-null element list.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = LiveHomeVo(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<MyDecorationVo?>(count).apply {
                    // Decorations travel through Java serialization, not Parcelable, so
                    // MyDecorationVo must stay Serializable and match what writeSerializable
                    // stored.
                    repeat(count) { add(parcel.readSerializable() as MyDecorationVo?) }
                } as MutableList<MyDecorationVo>
            },
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<UserVo?>(count).apply {
                    // Uses this class's class loader to resolve UserVo. A null item written for
                    // the list is read back as null despite the non-null element type.
                    repeat(count) { add(parcel.readParcelable<UserVo>(LiveHomeVo::class.java.classLoader)) }
                } as MutableList<UserVo>
            },
        )


        /**
         * Creates the empty array that Parcelable array reads fill in.
         */
        override fun newArray(size: Int) = arrayOfNulls<LiveHomeVo>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, hotCount 42 writes the ints and long 1, 42, and a null hotCount writes only
        // 0. The reader relies on that marker to know whether a long follows.
        hotCount.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeLong(it)} }
        // A present boolean is written as a second int, 1 for true and 0 for false, after the
        // presence marker.
        isLock.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if (it) 1 else 0)} }
        onlineCount.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeLong(it)} }
        roomId.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeLong(it)} }
        // No marker here: writeString records null itself, and readString returns it.
        out.writeString(roomImage)
        out.writeString(roomName)
        out.writeString(roomNo)
        roomType.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(it)} }
        out.writeString(tagBgImage)
        tagEffectType.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(it)} }
        tagId.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(it)} }
        out.writeString(tagName)
        out.writeString(userId)
        out.writeString(userNo)
        out.writeString(specialUserNo)
        specialUserNoExpireTime.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeLong(it)} }
        isShowPassWord.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if (it) 1 else 0)} }
        out.writeString(userName)
        out.writeString(portrait)
        out.writeString(tagImage)
        out.writeString(countryImage)
        out.writeString(notification)
        haveRedPacket.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if (it) 1 else 0)} }
        turntable.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if (it) 1 else 0)} }
        pking.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if (it) 1 else 0)} }
        isShowBlack.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if (it) 1 else 0)} }
        coverFrameType.also { if (it == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(it)} }
        out.writeString(coverFrame)
        // A list is written as marker, size, then its items. A two-item list gives 1, 2, item,
        // item, and an empty list gives 1, 0, so empty and null survive the round trip as
        // different values.
        decorateList.also { list ->
            when(list) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    // The size must be written before the items, because the reader uses it to
                    // know how many items to read.
                    out.writeInt(list.size)
                    list.forEach {
                        // writeSerializable is paired with the readSerializable call in
                        // createFromParcel. Switching one side to another method breaks reading.
                        out.writeSerializable(it)
                    }
                }
            }
        }
        seatUserList.also { list ->
            when(list) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeInt(list.size)
                    list.forEach {
                        // Passes the caller's flags on to each UserVo so nested writes follow the
                        // same write mode.
                        out.writeParcelable(it, flags)
                    }
                }
            }
        }
    }

    /**
     * Lists every constructor property by hand. The showBlack property is left out because it only
     * mirrors isShowBlack.
     */
    override fun toString() =
        """LiveHomeVo(hotCount=$hotCount, isLock=$isLock, onlineCount=$onlineCount, roomId=$roomId, roomImage=$roomImage, roomName=$roomName, roomNo=$roomNo, roomType=$roomType, tagBgImage=$tagBgImage, tagEffectType=$tagEffectType, tagId=$tagId, tagName=$tagName, userId=$userId, userNo=$userNo, specialUserNo=$specialUserNo, specialUserNoExpireTime=$specialUserNoExpireTime, isShowPassWord=$isShowPassWord, userName=$userName, portrait=$portrait, tagImage=$tagImage, countryImage=$countryImage, notification=$notification, haveRedPacket=$haveRedPacket, turntable=$turntable, pking=$pking, isShowBlack=$isShowBlack, coverFrameType=$coverFrameType, coverFrame=$coverFrame, decorateList=$decorateList, seatUserList=$seatUserList)"""
}
