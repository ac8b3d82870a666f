/*
 * Holds one guide tag's name, category, Children list, sort value, pid, flags and image.
 */
package com.hoho.base.model

data class GuideTagVoItem(
    val category: String,
    val children: List<Children>,
    val isDeleted: Boolean,
    val isDisabled: Boolean,
    val name: String,
    val pid: Long,
    val sort: Int,
    val tagId: Int,
    val image: String
)
