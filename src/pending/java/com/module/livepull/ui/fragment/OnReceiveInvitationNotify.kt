package com.module.livepull.ui.fragment

internal class OnReceiveInvitationNotify constructor(
    private val fragment: LivePullFragment
) : Function0<Unit> {
    override fun invoke() {
        // Writes true on every call; no invitation details are passed.
        fragment.getLiveViewModel().newInvitationEvent().value = true
    }
}
