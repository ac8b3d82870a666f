/*
 * Base listener for IM events where every hook is open with an empty or log-only body, so a
 * subclass overrides just the events it needs and inherits harmless defaults for the rest. The
 * hooks cover login state, connection changes, incoming one-to-one and group messages, read
 * receipts, group tips, membership and attribute changes, revocations, and the five invitation
 * events that ImInvitationListener also declares. The class holds no state; TAG is the only value
 * the logging defaults share.
 */
package com.hoho.yy.im.callback

import app.log.Logger as LogWriter
import app.log.Logger
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupTipsElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMUserInfo

abstract class ImEventListener {

    companion object {
        /**
         * Reads ImEventListener::class directly, so the tag stays this class's simple name even
         * when logged from a subclass.
         */
        private val TAG = ImEventListener::class.java.simpleName
    }

    /**
     * desc defaults to null; an override cannot redeclare that default and inherits it from this
     * declaration.
     */
    open fun onLogin(loginRlt: Int, desc: String? = null) {
    }

    open fun onWifiNeedAuth(name: String?) {
        Logger.v(TAG, "onWifiNeedAuth, wifi name:$name")
    }

    open fun onLoginOut() {
    }

    /**
     * timMsg is non-null, so a caller must drop null messages before dispatching; the default only
     * logs the message's toString.
     */
    open fun onNewMessages(code: Int, timMsg: V2TIMMessage) {
        Logger.v(TAG, "onNewMessages:$timMsg")
    }

    open fun onConnected() {
        Logger.v(TAG, "onConnected")
    }

    open fun onDisconnected(code: Int, desc: String?) {
        Logger.v(TAG, "onDisconnected, code:$code|desc:$desc")
    }

    open fun onUserSigExpired() {
        Logger.v(TAG, "onUserSigExpired")
    }

    open fun onForceOffline() {
        Logger.v(TAG, "onForceOffline")
    }

    /**
     * The safe call means a null list logs "size:null" instead of throwing.
     */
    open fun onRefreshConversation(conversations: List<V2TIMConversation>?) {
        Logger.v(TAG, "onRefreshConversation, size:${conversations?.size}")
    }

    /**
     * One-to-one custom data arrives as a non-null String, while the group variant below takes a
     * nullable ByteArray.
     */
    open fun onRecvC2CCustomMessage(
        code: Int,
        sender: String?,
        messageInfo: V2TIMUserInfo?,
        customData: String,
    ) {
    }

    open fun onRecvGroupTextMessage(
        groupId: String?,
        sender: String?,
        messageInfo: V2TIMGroupMemberInfo?,
        text: String?
    ) {
    }

    open fun onRecvGroupCustomMessage(
        groupId: String?,
        sender: String?,
        messageInfo: V2TIMGroupMemberInfo?,
        customData: ByteArray?
    ) {
    }

    open fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
        LogWriter.info("onNewMessages:${receiptList.size}", TAG)
    }

    open fun onGroupTipsEvent(elem: V2TIMGroupTipsElem) {
        Logger.v(TAG, "onGroupTipsEvent, groupid:${elem.groupID}|type:${elem.type}")
    }

    open fun onVideoJump(
        code: Int,
        sdkAppId: String?,
        callerId: String?,
        json: String?
    ) {
    }

    open fun onRecvMessageRevoked(msgId: String?) {
    }

    open fun onMemberEnter(groupId: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
    }

    open fun onMemberLeave(groupId: String?, member: V2TIMGroupMemberInfo?) {
    }

    open fun onGroupAttributeChanged(groupId: String?, groupAttributeMap: MutableMap<String, String>?) {
    }

    open fun onGroupInfoChanged(groupId: String?, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
    }

    open fun onGroupDismiss(groupId: String?) {
    }

    /**
     * These five invitation hooks mirror ImInvitationListener, except that onInvitationTimeout
     * here takes a read-only List rather than a MutableList.
     */
    open fun onReceiveNewInvitation(
        inviteID: String?,
        inviter: String?,
        groupID: String?,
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

    open fun onInvitationTimeout(inviteID: String?, inviteeList: List<String>?) {
    }

}
