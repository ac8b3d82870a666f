/*
 * Pairs a required fee with an optional settings list that defaults to null.
 */
package com.module.live.model

data class TurntableSettingVo(
    val fee: Int,
    val list: List<PlaySettingDto>? = null
)
