/*
 * Groups a list of target user ids with one room id.
 */
package com.hoho.base.model

import java.util.ArrayList

/**
 * Each instance gets its own empty mutable id list when none is passed.
 */
data class GiftValuePostData(
    var toUserIds: MutableList<Long> = ArrayList(),
    var roomId: Long
)
