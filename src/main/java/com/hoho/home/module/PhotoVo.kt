/*
 * Describes one image by its URL together with its width and height.
 */
package com.hoho.home.module

data class PhotoVo(
    val height: Int,
    val url: String,
    val width: Int,
)
