package com.hoho.base.model

/** A list item wrapped with its selected state, for single-choice lists. */
data class SelectVo<T>(val data: T, var isSelect: Boolean = false)
