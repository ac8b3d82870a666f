/*
 * Holds a banner record that carries follow and followType strings in place of link fields; every
 * field is required.
 */
package com.hoho.base.model

data class BannerVo(
    val content: String,
    val follow: String,
    val followType: String,
    val id: Int,
    val image: String,
    val name: String
)
