// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
// Invitations live in the hub; each step (invite, accept, reject, cancel, timeout) reaches the
// signalling listeners of the logged-in user when it is the other party. An invitation that is not
// online-only also leaves a custom message in the C2C conversation, whose getSignalingInfo is set.
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMSignalingManager {

    static class Invitation {
        String inviteID;
        String inviter;
        String groupID;
        List<String> invitees = new ArrayList<>();
        List<String> pending = new ArrayList<>();
        String data;
        int timeout;
        boolean onlineUserOnly;
    }

    final Map<String, Invitation> invitations = new HashMap<>();

    /** The IM service's callback to the app's server once an invitation is answered. */
    public interface AnswerCallback {
        void onAnswered(String inviter, String invitee, String data, boolean accepted);
    }

    /**
     * Unlike the SDK's class, which has no such hook, this stub calls it once for each accept or
     * reject, on the answering thread and before the inviter's listeners are posted.
     */
    public static volatile AnswerCallback serverCallback;

    private static V2TIMManager hub() {
        return V2TIMManager.getInstance();
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !hub().signalingListeners.contains(listener)) hub().signalingListeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        hub().signalingListeners.remove(listener);
    }

    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, int timeout,
                         V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return null;
        }
        if (invitee == null || invitee.isEmpty()) {
            hub.fail(callback, 6017, "invitee is empty");
            return null;
        }
        if (hub.blocked(invitee, me)) {
            hub.fail(callback, 20007, "the invitee has blocked the inviter");
            return null;
        }
        Invitation inv = new Invitation();
        inv.inviteID = hub.nextMsgID();
        inv.inviter = me;
        inv.invitees.add(invitee);
        inv.pending.add(invitee);
        inv.data = data;
        inv.timeout = timeout;
        inv.onlineUserOnly = onlineUserOnly;
        invitations.put(inv.inviteID, inv);
        record(inv, me, invitee, V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_INVITE, data);
        if (hub.isHere(invitee)) {
            List<String> list = new ArrayList<>(inv.invitees);
            for (V2TIMSignalingListener l : hub.signalingListeners) {
                hub.post(() -> l.onReceiveNewInvitation(inv.inviteID, me, null, list, data));
            }
        }
        if (timeout > 0) {
            hub.postDelayed(() -> timeout(inv), timeout * 1000L);
        }
        hub.ok(callback);
        return inv.inviteID;
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        Invitation inv = invitations.get(inviteID);
        if (me == null || inv == null || !me.equals(inv.inviter)) {
            hub.fail(callback, 8010, "no such invitation of this user: " + inviteID);
            return;
        }
        invitations.remove(inviteID);
        for (String invitee : inv.pending) {
            record(inv, me, invitee, V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_CANCEL_INVITE, data);
            if (hub.isHere(invitee)) {
                for (V2TIMSignalingListener l : hub.signalingListeners) hub.post(() -> l.onInvitationCancelled(inviteID, me, data));
            }
        }
        hub.ok(callback);
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, data, callback, true);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, data, callback, false);
    }

    private void answer(String inviteID, String data, V2TIMCallback callback, boolean accepted) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        Invitation inv = inviteID == null ? null : invitations.get(inviteID);
        if (me == null || inv == null || !inv.pending.contains(me)) {
            hub.fail(callback, 8010, "no such invitation for this user: " + inviteID);
            return;
        }
        inv.pending.remove(me);
        if (inv.pending.isEmpty()) invitations.remove(inviteID);
        record(inv, me, inv.inviter, accepted ? V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_ACCEPT_INVITE
                : V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_REJECT_INVITE, data);
        AnswerCallback server = serverCallback;
        if (server != null) server.onAnswered(inv.inviter, me, data, accepted);
        if (hub.isHere(inv.inviter)) {
            for (V2TIMSignalingListener l : hub.signalingListeners) {
                if (accepted) hub.post(() -> l.onInviteeAccepted(inviteID, me, data));
                else hub.post(() -> l.onInviteeRejected(inviteID, me, data));
            }
        }
        hub.ok(callback);
    }

    private void timeout(Invitation inv) {
        if (invitations.get(inv.inviteID) != inv || inv.pending.isEmpty()) return;
        invitations.remove(inv.inviteID);
        V2TIMManager hub = hub();
        List<String> late = new ArrayList<>(inv.pending);
        for (String invitee : late) {
            record(inv, inv.inviter, invitee, V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_INVITE_TIMEOUT, inv.data);
        }
        boolean here = hub.isHere(inv.inviter);
        for (String invitee : late) here |= hub.isHere(invitee);
        if (here) {
            for (V2TIMSignalingListener l : hub.signalingListeners) l.onInvitationTimeout(inv.inviteID, late);
        }
    }

    /** Test hook: the invitations waiting for userID's answer, their data by id (an online-only one leaves no message). */
    public Map<String, String> pendingFor(String userID) {
        Map<String, String> data = new LinkedHashMap<>();
        for (Invitation inv : invitations.values()) if (inv.pending.contains(userID)) data.put(inv.inviteID, inv.data);
        return data;
    }

    /** The signalling step carried by message, or null when it carries none. */
    public V2TIMSignalingInfo getSignalingInfo(V2TIMMessage msg) {
        // This reads only the field that record sets, so a custom message built elsewhere with the
        // same JSON gives null here, while the SDK's getSignalingInfo reads the signalling step
        // from the message's custom data.
        return msg == null ? null : msg.signalingInfo;
    }

    /** Leaves a message for the step in the C2C conversation of from and to, unless online-only. */
    private void record(Invitation inv, String from, String to, int actionType, String data) {
        if (inv.onlineUserOnly) return;
        V2TIMSignalingInfo info = new V2TIMSignalingInfo();
        info.inviteID = inv.inviteID;
        info.inviter = inv.inviter;
        info.groupID = inv.groupID;
        info.inviteeList = new ArrayList<>(inv.invitees);
        info.data = data;
        info.timeout = inv.timeout;
        info.actionType = actionType;
        JSONObject json = new JSONObject();
        try {
            json.put("businessID", 1);
            json.put("inviteID", info.inviteID);
            json.put("inviter", info.inviter);
            json.put("actionType", actionType);
            json.put("inviteeList", new JSONArray(info.inviteeList));
            json.put("data", data == null ? "" : data);
            json.put("timeout", info.timeout);
        } catch (Exception ignored) {
        }
        V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(json.toString().getBytes(StandardCharsets.UTF_8));
        m.signalingInfo = info;
        String before = hub().ownActingAs();
        hub().setActingAs(from);
        try {
            V2TIMManager.getMessageManager().sendMessage(m, to, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null);
        } finally {
            hub().setActingAs(before);
        }
    }
}
