/*
 * Pairs a tag string with a mutable flag that marks whether it is selected.
 */
package com.hoho.base.model

data class Appraisal(val tag: String, var isSelect: Boolean)
