/*
 * Tag entry whose isSelect is the only var; as a constructor field, it changes equals and
 * hashCode.
 */
package com.hoho.base.model

data class Children(
    val category: String,
    val children: Any,
    val isDeleted: Boolean,
    val isDisabled: Boolean,
    val name: String,
    val pid: Int,
    val sort: Int,
    val tagId: Int,
    var isSelect:Boolean,
)
