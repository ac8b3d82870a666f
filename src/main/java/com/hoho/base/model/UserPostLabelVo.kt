/*
 * Plain holder for a post author's profile fields; userId may be null.
 */
package com.hoho.base.model

data class UserPostLabelVo(
    val birthday: String,
    val nickName: String,
    val portrait: String,
    val sex: Int,
    val tags: String,
    val userId: String?,
)
