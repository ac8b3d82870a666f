/*
 * Pairs a media type code with its list of UserMediaVo items; neither has a default.
 */
package com.hoho.base.model

data class UploadUserMediaBodyVo(
    val type: Int,
    val items: List<UserMediaVo>,
)
