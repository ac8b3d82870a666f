/*
 * Groups countries under a name and id in a mutable java.util.ArrayList.
 */
package com.hoho.base.model

import java.util.ArrayList

data class CountriesCategoryVo(
    val groupName: String,
    val groupId: Int,
    val countries: ArrayList<CountriesList>
)
