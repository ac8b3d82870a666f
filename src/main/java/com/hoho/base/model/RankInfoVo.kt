/*
 * Pairs a description string with a list of rank entries.
 */
package com.hoho.base.model

data class RankInfoVo (
    val desc: String,
    val ranks: List<RankVo>
)
