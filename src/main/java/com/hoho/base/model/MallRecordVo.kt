/*
 * A mall gift record that reports its list layout type through itemType, so one adapter can show
 * it as a history row or a data row.
 */
package com.hoho.base.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class MallRecordVo : MultiItemEntity {
    var typeId: Int = LAYOUT_DATA_ITEM
    var createTime: Long = 0
        private set
    val image: String = ""
    val userId: String = ""
    val gameName: String = ""
    val giftId: String = ""
    val giftCode: String = ""
    val giftUserId: String = ""
    val giftName: String = ""
    val giftCodeId: String = ""
    val giftContent: String = ""

    companion object {
        const val LAYOUT_HISTORY_ITEM = 100

        /** 数据 */
        const val LAYOUT_DATA_ITEM = 101
    }

    /**
     * Read from typeId on each access, so reassigning typeId changes the layout reported; a new
     * record reports LAYOUT_DATA_ITEM (101).
     */
    override val itemType: Int get() = typeId
}
