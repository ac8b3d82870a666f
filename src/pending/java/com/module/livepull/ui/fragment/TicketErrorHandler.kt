package com.module.livepull.ui.fragment

import com.hoho.base.utils.ToastUtils

class TicketErrorHandler(private val fragment: LivePullFragment) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // On 508014 the countdown stops while recharge is offered, with retry and
        // countdown-restart actions.
        if (code != null && 508014 == code) {
            fragment.getTicketsLayout()?.cancelCountDown()
            fragment.getLiveDialogManager()?.let { dialogManager ->
                val action1 = TicketRetryAction(fragment)
                val action2 = TicketCountdownRestartAction(fragment)
                dialogManager.showRechargeDialog(action1, action2)
            }
        }
        ToastUtils.showSafely(msg.toString())
    }
}
