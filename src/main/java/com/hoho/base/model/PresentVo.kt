/*
 * Gson-mapped record of one user's present data; SerializedName maps the JSON keys nickName,
 * portrait and present onto name, avatar and gift.
 */
package com.hoho.base.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class PresentVo(
    val presentValue: Long = 0L,
    val userId: Long = 0L,
    @SerializedName("nickName")
    val name: String? = null,
    @SerializedName("portrait")
    var avatar: String? = null,
    val mcoin: Double? = null,
    var micSeats: Int? = null,
    val key: String? = null,
    @SerializedName("present")
    val gift: GiftVo? = null,
    val wonPresentDiamond: Int = 0,
    val wonPresentList: ArrayList<PresentBaseVo>? = null)
