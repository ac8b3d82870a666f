/*
 * Bus event carrying a single joinApply flag, with SOCIETY_TIP_ONE as its key.
 */
package com.hoho.base.bus

/**
 * @Description: 社团编辑时的已加入提示
 */
data class SocietyTipOneEvent(
    val joinApply: Boolean
) : BusEvent() {
    companion object {
        val SOCIETY_TIP_ONE = "society_tip_one"
    }
}
