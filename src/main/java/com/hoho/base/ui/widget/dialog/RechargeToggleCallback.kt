/*
 * Forwards a toggle's checked state to the recharge list adapter's highlight setting.
 */
package com.hoho.base.ui.widget.dialog

internal class RechargeToggleCallback(private val dialog: RechargeTipsDialog) : (Boolean) -> Unit {
    override fun invoke(isToggleChecked: Boolean) {
        dialog.rechargeListAdapter.setHighlighted(isToggleChecked)
    }
}
