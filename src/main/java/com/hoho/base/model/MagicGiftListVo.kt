/*
 * Holds one integer, number, as a data class value.
 */
package com.hoho.base.model

data class MagicGiftListVo(
    val number: Int
)
