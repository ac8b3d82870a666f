/*
 * One recommended country: its code, name and image string, all required.
 */
package com.hoho.base.model

data class RecommendCountriesVo(
    val code: String,
    val name: String,
    val img: String
)
