/*
 * Holds one page of gifts as a list of GiftVo entries.
 */
package com.hoho.base.model

data class GiftPagesVo (
    val giftList:List<GiftVo>
)
