/*
 * A background choice in a list, whose layout a multi-type adapter picks from itemType.
 */
package com.hoho.base.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class LiveBgVo(
    override val itemType: Int,
    val url: String? = null,
    /**
     * 是否是自定义图片（审核中）
     */
    var isWaitCheck: Boolean = false,

    /**
     * 是否是使用
     */
    var isUse: Boolean = false
) : MultiItemEntity {
    /**
     * itemType is either a background image or the upload entry.
     */
    companion object{
        const val ITEM_BG = 1
        const val ITEM_UP_LOAD = 2
    }
}
