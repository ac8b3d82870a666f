package com.hoho.base.model

/**
 * 相册存储表
 */
data class AlbumCreateVo(
    val url: String
)
