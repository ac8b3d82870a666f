/*
 * Pairs one decoration type with user ids, which default to an empty list.
 */
package com.hoho.base.model

import java.util.ArrayList

data class DecorateUserBody(
    val decorateType: Int,
    var decorateUserIds: List<Long> = ArrayList()
)
