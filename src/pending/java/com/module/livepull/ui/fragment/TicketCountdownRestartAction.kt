package com.module.livepull.ui.fragment

class TicketCountdownRestartAction(private val fragment: LivePullFragment) : () -> Unit {
    override fun invoke() {
        // Restarts the countdown cancelled before recharge; does nothing without a layout.
        fragment.getTicketsLayout()?.restartCountDown()
    }
}
