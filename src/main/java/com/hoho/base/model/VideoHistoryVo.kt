/*
 * Holds one user's video-history entry, with a mutable itemType that separates normal rows from a
 * 'more' row.
 */
package com.hoho.base.model

data class VideoHistoryVo(
    val userId: Long,
    val userNo: Long,
    val portrait: String,
    val nickName: String,
    val onlineStatus: Int,
    val createTime: Long,
    val frame: String){
    var itemType = ITEM_NORMAL
    var isLoad = true

    companion object {
        const val ITEM_NORMAL = 1
        const val ITEM_MORE = 2
        /**
         * All fields are zero or empty, so only itemType marks this placeholder.
         */
        fun moreVideoVo() : VideoHistoryVo = VideoHistoryVo(0, 0, "", "", 0, 0, "").apply {
            itemType = ITEM_MORE
        }
    }
}
