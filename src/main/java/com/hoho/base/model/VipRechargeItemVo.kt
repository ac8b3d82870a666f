/*
 * Recharge option holding a month label and a mutable selection state that defaults to 0.
 */
package com.hoho.base.model

class VipRechargeItemVo(val month: String, var select: Int = 0)
