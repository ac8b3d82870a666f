/*
 * Immutable value class carrying a command ID, two user ID strings and an index.
 */
package com.module.live.model

data class TrtcCmdMsgVo(
    val cmdID: Int,
    val formUserID: String,
    val toUserId: String,
    val index: Int,
)
