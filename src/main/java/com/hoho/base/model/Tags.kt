/*
 * Holds one tag and its child tags as a recursive tree of the same type.
 */
package com.hoho.base.model

data class Tags(
    val tagId: Int,
    val name: String? = "",
    val image: String? = "",
    val mark: String? = "",
    val children: List<Tags>,
    val pid: Int
)
