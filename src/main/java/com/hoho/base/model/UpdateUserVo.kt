/*
 * Profile update fields: strings default to null, onlineStatus and sex to 0, and only birthday and
 * photo can be reassigned.
 */
package com.hoho.base.model

data class UpdateUserVo(
    var birthday: String? = null,
    val country: String? = null,
    val cover: String? = null,
    val language: String? = null,
    val nickName: String? = null,
    val onlineStatus: Int = 0,
    val portrait: String? = null,
    val sex: Int = 0,
    val signature: String? = null,
    var photo: String? = null,
)
