/*
 * Banner entry with a type, optional room ID, tip text and optional portrait.
 */
package com.hoho.base.model

data class GifBannerVo(
    var type: Int,
    var roomID: Long?,
    var tip: String,
    var portrait: String?)
