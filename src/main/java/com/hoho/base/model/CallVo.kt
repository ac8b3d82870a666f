/*
 * Describes a call by id, price text, numeric room id and gift list.
 */
package com.hoho.base.model

import java.util.ArrayList

data class CallVo (
    val callId: String,
    val price: String,
    val roomId: Int,
    val presentList: ArrayList<GiftVo>
)
