/*
 * Holds the comment, follow and like counts, and msgCount adds them up again on every read.
 */
package com.hoho.msg.model

import androidx.annotation.Keep

@Keep
data class MsgNoticeCountVo(
    var commentCount: Int,
    var followCount: Int,
    var likeCount: Int,
)
{
    val msgCount get() = commentCount + followCount + likeCount
}
