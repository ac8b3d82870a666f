/*
 * Pairs a banner and a room with a type code for multi-item lists.
 */
package com.hoho.base.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeRecommendVo(
    val banner: Banner,
    val room: Room,
    val type: Int
) : MultiItemEntity {
    /**
     * Returns type unchanged, so the adapter picks each item's view type from it.
     */
    override val itemType: Int get() {
        return type
    }
}
