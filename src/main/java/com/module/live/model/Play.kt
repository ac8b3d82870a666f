/*
 * Immutable value type with four non-null fields and generated equality.
 */
package com.module.live.model

data class Play(
    val playIcon: String,
    val playId: Int,
    val playName: String,
    val playType: Int
)
