/*
 * Holds a nonce and pull stream URL, both nullable and defaulting to null.
 */
package com.module.live.model

data class RegeneratePullVo(
    val nonce: String? = null,
    val pullStreamUrl: String? = null,
)
