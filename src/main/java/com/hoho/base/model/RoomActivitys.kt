/*
 * Serializable, read-only value holder for one room activity whose fields are all required.
 */
package com.hoho.base.model

import java.io.Serializable

data class RoomActivitys(
    val id: Int,
    val name: String,
    val image: String,
    val followType: String,
    val content: String,
    val follow: String,
    val intervalTime: String
) : Serializable
