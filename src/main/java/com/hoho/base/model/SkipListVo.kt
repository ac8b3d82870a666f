/*
 * Pairs an integer item with a mutable choose flag that starts unset.
 */
package com.hoho.base.model

data class SkipListVo(
    val item: Int, var choose: Boolean = false
)
