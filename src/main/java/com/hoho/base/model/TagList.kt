/*
 * A tag identifier and name, which default to 0 and an empty string.
 */
package com.hoho.base.model

data class TagList(
    val tagId: Int = 0,
    val tagName: String = ""
)
