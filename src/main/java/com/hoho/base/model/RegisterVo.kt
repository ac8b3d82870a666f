/*
 * Holds a user's login tokens, timestamps and id, which Room stores as one row per userId in the
 * userInfo table.
 */
package com.hoho.base.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "userInfo")
data class RegisterVo(
    val accessToken: String,
    val createTime: Long,
    val expireTime: Long,
    /**
     * 刷新Token
     */
    val refreshToken: String,
    val userSig: String,
    @PrimaryKey
    val userId: String,
) {
    /**
     * GUEST_KEY
     */
    @Ignore
    var guestKey: String? = null
}
