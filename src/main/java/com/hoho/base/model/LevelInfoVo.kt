/*
 * Holds level progress: experience figures as strings, plus current and next LevelVo.
 */
package com.hoho.base.model

data class LevelInfoVo(
    val currentExp: String,
    val diffExp: String,
    val expRate: String,
    val level: LevelVo,
    val levelListVos: String,
    val nextLevel: LevelVo
)
