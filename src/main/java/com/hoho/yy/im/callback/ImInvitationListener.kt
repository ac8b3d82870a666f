/*
 * Invitation-only listener whose five hooks all default to empty bodies, so a subclass overrides
 * just the events it handles without taking on the other IM callbacks.
 */
package com.hoho.yy.im.callback

abstract class ImInvitationListener {

    companion object {
        private val TAG = ImInvitationListener::class.java.simpleName
    }

    open fun onReceiveNewInvitation(
        inviteID: String?,
        inviter: String?,
        groupId: String?,
        inviteeList: List<String>?,
        data: String?
    ) {
    }

    open fun onInviteeAccepted(inviteID: String?, invitee: String?, data: String?) {
    }

    open fun onInviteeRejected(inviteID: String?, invitee: String?, data: String?) {
    }

    open fun onInvitationCancelled(inviteID: String?, inviter: String?, data: String?) {
    }

    /**
     * inviteeList is a MutableList here, unlike the read-only List in ImEventListener's matching
     * hook.
     */
    open fun onInvitationTimeout(inviteID: String?, inviteeList: MutableList<String>?) {
    }
}
