/*
 * Describes one album photo, with two flags that stay mutable after construction.
 */
package com.hoho.base.model

data class AlbumVo(
    val albumId:Long = 0L,
    val url: String = "",//原图地址
    val cover:String = "",//key
    val userId: String = "",
    var isAlbum: Boolean = true,
    var isChoose: Boolean = false

)
