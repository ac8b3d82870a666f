/*
 * Serializable offer with nullable, defaulted fields; its item list serializes because
 * FirstRechargeItemVo is Serializable too.
 */
package com.hoho.base.model

import java.io.Serializable
import java.util.ArrayList

data class FirstRechargeVo(
    val itemList: ArrayList<FirstRechargeItemVo>? = null,
    val requireDiamond: Int? = 0,
    val status: Int? = 0,
    val price: Float? = null,
    val priceStr: String? = null,
) : Serializable
