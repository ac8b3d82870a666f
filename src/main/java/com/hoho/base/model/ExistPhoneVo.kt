/*
 * Holds a single exist boolean, with data-class equality and copy.
 */
package com.hoho.base.model

data class ExistPhoneVo(
    val exist: Boolean
)
