package com.hoho.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One video/photo of a user's album as the feed and the album screens show it. While locked, the
 * player shows detailCover/detailUrl and the lock overlay (type = coin kind, price); unlocking
 * replaces them with the unlocked cover/url.
 */
@Parcelize
data class VideoDetailVo(
    var albumId: Long? = null,
    var type: Int? = null,
    var url: String? = null,
    var cover: String? = null,
    var detailUrl: String? = null,
    var detailCover: String? = null,
    var price: Int? = null,
    var lock: Boolean = false,
    var albumLock: Boolean? = null,
    var like: Boolean = false,
    var likeCount: Int = 0,
    var pvCount: Long? = null,
    var userId: String = "",
    var nickName: String? = null,
    var portrait: String? = null,
    var countryName: String? = null,
    var countryImg: String? = null,
    var onlineStatus: Int? = null,
    var liveRoomId: Long = 0L,
    var canCall: Boolean = false,
    /** Selection mark in the user's own album list; not sent by the server. */
    var isSelect: Boolean = false,
) : Parcelable {
    var isLock: Boolean get() = lock
        @JvmName("unlockAs") set(value) { lock = value }

    /** Takes over the state another copy of this media has now (after an unlock or a like), keeping this object in its list. */
    fun copyFrom(other: VideoDetailVo) {
        url = other.url; cover = other.cover; detailUrl = other.detailUrl; detailCover = other.detailCover
        lock = other.lock; albumLock = other.albumLock; like = other.like; likeCount = other.likeCount; pvCount = other.pvCount
    }

    companion object {
        /** The "add" tile at the head of the user's own media grid: an item without media. */
        fun addItemVo() = VideoDetailVo()
    }
}

