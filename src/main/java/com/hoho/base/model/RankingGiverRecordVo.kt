/*
 * Holds one ranking entry for a giver. Every field is nullable, so readers must handle absent
 * values.
 */
package com.hoho.base.model

data class RankingGiverRecordVo(
    val age: Int?,
    val anchorId: String?,
    val countryImg: String?,
    val day: String?,
    val id: String?,
    val nickName: String?,
    val portrait: String?,
    val sex: Int?,
    val type: Int?,
    val userId: String?,
    val userNo: String?,
    val value: Long?,
    val wealthIcon: String?,
    val wealthLevel: Int?,
)
