/*
 * Holds one search result's labor union fields plus room and user counts, with data-class equality
 * and copy.
 */
package com.hoho.base.model

data class SearchSocietyVo(
    val laborUnionId: Long,
    val laborUnionImage: String,
    val laborUnionName: String,
    val laborUnionNo: Long,
    val roomCount: Int,
    val status: Int,
    val userCount: Int,
)
