/*
 * Carries one optional URL string, which is null when not supplied.
 */
package com.module.live.model

data class TurntableStartVo(
    val turntableUrl: String? = null,
)
