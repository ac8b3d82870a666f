/*
 * Describes one activity entry, where every field has a default and intervalTime defaults to 3000.
 */
package com.hoho.base.model

data class Actives(
    val content: String = "",
    val follow: String = "",
    val followType: Int = 0,
    val id: Int = 0,
    val image: String = "",
    val intervalTime:Int = 3000,
    val name: String = ""
)
