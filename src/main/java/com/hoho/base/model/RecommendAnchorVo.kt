/*
 * Recommended anchor entry; choose is mutable and defaults to true.
 */
package com.hoho.base.model

data class RecommendAnchorVo(
    val nickName: String,
    val userId: String,
    val userNo: String,
    val cover: String,
    var choose: Boolean = true
)
