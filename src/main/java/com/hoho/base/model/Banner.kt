/*
 * Holds one banner record with image, link, link type and interval; every field is required and
 * non-null.
 */
package com.hoho.base.model

data class Banner(
    val content: String,
    val id: Long,
    val image: String,
    val intervalTime: Int,
    val link: String,
    val linkType: Int,
    val name: String
)
