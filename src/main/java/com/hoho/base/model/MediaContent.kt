/*
 * Immutable description of one media item: its type, URL and pixel width and height.
 */
package com.hoho.base.model

data class MediaContent(
    val height: Int,
    val type: String,
    val url: String,
    val width: Int,
)
