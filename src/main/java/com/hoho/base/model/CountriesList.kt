/*
 * Country entry; isSelect defaults to false, stays mutable and takes part in equality.
 */
package com.hoho.base.model

data class CountriesList(
    val code: String,
    val img: String,
    val name: String,
    var isSelect: Boolean = false,
)
