/*
 * Pairs a login and an avatar URL with a mutable itemType, which stays ITEM_NORMAL unless
 * reassigned.
 */
package com.hoho.msg.model

import androidx.annotation.Keep

@Keep
data class MsgVo(
    val login: String,
    val avatar_url: String,
) {

    companion object {
        const val ITEM_NORMAL = 1
        const val ITEM_SYSTEM = 2
    }

    // 用于区分不同类型的 Item
    var itemType: Int = ITEM_NORMAL
}
