/*
 * Bus event carrying joinApply and quitApply flags, the two-flag counterpart of
 * SocietyTipOneEvent.
 */
package com.hoho.base.bus

/**
 * @Description: 社团编辑时的已加入提示
 */
data class SocietyTipTwoEvent(
    val joinApply: Boolean, val quitApply: Boolean
) : BusEvent() {
    companion object {
        val SOCIETY_TIP_TWO = "society_tip_two"
    }
}
