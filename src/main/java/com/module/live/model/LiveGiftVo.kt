/*
 * Holds gift settings with default values, and copy() builds a base-module GiftVo from the current
 * values.
 */
package com.module.live.model

import com.hoho.base.model.GiftVo

/**
 * 礼物实体类
 * */
class LiveGiftVo {
    var isPopup =  false
    var isStreamer =  false
    var targetAvatar: String = ""
    var presentId = 0L
    var price = 0
    var fastClickCount = 1
    val presentName = ""
    val icon = ""
    val effectsImage: String? = ""
    var specialEffects = 0
    var presentLevel = 1
    var presentType = 1
    val priceType = 1
    var count = 1

    /**
     * Fields are passed by position into the GiftVo constructor, so their order must match its
     * parameters. targetAvatar and fastClickCount are then set on the new item separately.
     */
    fun copy(): GiftVo? {
        val item =
            GiftVo(presentId,
                presentName,
                price,
                icon,
                effectsImage,
                presentLevel,
                presentType,
                priceType,
                specialEffects,
                count,
                isPopup,
                isStreamer,
            )
        item.targetAvatar = targetAvatar
        item.fastClickCount = fastClickCount
        return item
    }
}
