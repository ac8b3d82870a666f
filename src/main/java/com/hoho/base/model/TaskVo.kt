/*
 * Describes one task with its awards, progress counts and identifiers; every property is nullable,
 * so readers need fallbacks for each.
 */
package com.hoho.base.model

import com.hoho.yy.im.chat.model.AwardVo

data class TaskVo(
    val awardId: Long?,
    val awards: List<AwardVo>?,
    val completeCount: Int?,
    val image: String?,
    val name: String?,
    val unitsName: String?,
    val follow: String?,
    val followType: Int?,
    val status: Int?,
    val taskDefId: Long?,
    val taskRunId: Long?,
    val totalCount: Int?,
    val type: Int?
)
