/*
 * Groups one decoration category's items with the item currently selected from them.
 */
package com.hoho.base.model

data class DecorateLiveRoomVo(
    //竖麦或横麦选中的单个装饰物
    var currentDecorate: DecorateLiveRoomItemVo?,
    //竖麦或横麦的所有装饰物
    val decorateList: List<DecorateLiveRoomItemVo>?,
    val decorateType: Int,
    val decorateCategoryName: String,
) {
    val type get() = decorateType
    /**
     * Null whenever currentDecorate is null.
     */
    val icon get() = currentDecorate?.icon
}
