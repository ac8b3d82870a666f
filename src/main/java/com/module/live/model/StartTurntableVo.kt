/*
 * Immutable holder for a single required, non-null turntable URL string.
 */
package com.module.live.model

data class StartTurntableVo(
    val turntableUrl: String
)
