/*
 * Immutable holder of an id, a title and an integer value, compared by all three.
 */
package com.module.livepull.ui.activity

data class PagerItem(
    val id: Int,
    val title: String,
    val value: Int
)
