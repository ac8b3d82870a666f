/*
 * Plain user record; all fields are nullable, and userId defaults to 0.
 */
package com.module.live.model

data class Users(
    val nickName: String? = null,
    val portrait:  String? = null,
    val userId:  Long? = 0
)
