/*
 * Holds one red-packet award with its record and red-packet ids, all nullable.
 */
package com.hoho.base.model

import com.hoho.yy.im.chat.model.AwardVo

data class RainingRedPacketAward(
    val award: AwardVo?,
    val recordId: Int?,
    val redPacketId: Int?
)
