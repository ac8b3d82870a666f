/*
 * Room table chat_user row keyed by userId, recording a close click and its time.
 */
package com.hoho.base.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_user")
data class ChatUserVo(
    @PrimaryKey
    var userId: String = "",
    var clickClose: Boolean = false,
    var clickCloseTime: Long = 0L
)
