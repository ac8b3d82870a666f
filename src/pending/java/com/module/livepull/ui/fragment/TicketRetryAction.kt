package com.module.livepull.ui.fragment

class TicketRetryAction(private val fragment: LivePullFragment) : () -> Unit {
    override fun invoke() {
        // Requests the ticket again for the current room id.
        fragment.mLiveViewModel.requestTicket(fragment.getRoomId())
    }
}
