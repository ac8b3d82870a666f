package com.hoho.base.model

/**
 * Only isDismiss and combEnd can change after construction. The gift data stays fixed.
 */
data class LiveGiftData(
    //礼物数据
    val mGiftGivePostData: GiftGivePostData,
    //礼物数据
    val mGiftVo: GiftVo,
    //是否关闭显示
    var isDismiss: Boolean,
    //数字翻倍逻辑
    val isGiftDouble: Boolean,
    //是否结束
    var combEnd: Boolean = false
)
