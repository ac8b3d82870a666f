/*
 * Describes one gift entry with its coin cost, remaining count and status. It is Serializable, so
 * it can be passed as a whole object.
 */
package com.hoho.base.model

import java.io.Serializable

data class GiftListInfoVo(
    val gameName: String,
    val giftContent: String,
    val giftId: Long,
    val giftName: String,
    val giftRemainCount: Int,
    val giftSceneId: Long,
    val goldCoin: Int,
    val image: String,
    val status: Int
) : Serializable {


}
