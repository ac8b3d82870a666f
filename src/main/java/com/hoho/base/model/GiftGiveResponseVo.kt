/*
 * Gift-send response pairing encrypted payload fields with a list of GiftGiveResultVo results.
 */
package com.hoho.base.model

import java.util.ArrayList

data class GiftGiveResponseVo(
    val encryptContent: String,
    val encryptData: String,
    val msgKey: String,
    val timestamp: Int,
    val list: ArrayList<GiftGiveResultVo>
)
