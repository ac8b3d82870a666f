/*
 * Holds a resource id, a display name and an integer type code as one immutable value.
 */
package com.hoho.base.model

data class ShareVo(
    val res: Int,
    val name: String,
    val type: Int
)
