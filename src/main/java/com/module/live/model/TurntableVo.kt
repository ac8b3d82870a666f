/*
 * Wraps an optional TurntableDataVo with a game ID and type, both defaulting to zero.
 */
package com.module.live.model

data class TurntableVo(
    val gameId: Long? = 0,
    val type: Int? = 0,
    val data: TurntableDataVo? = null
)
