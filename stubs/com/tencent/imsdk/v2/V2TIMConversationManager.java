// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
// Conversations are kept per user by the hub (V2TIMManager); "c2c_<userID>" and "group_<groupID>" ids.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    private static V2TIMManager hub() {
        return V2TIMManager.getInstance();
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        hub().conversationListener = listener;
    }

    /** Pinned first, then the newest last message first; nextSeq is the index where the next page starts. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        for (V2TIMManager.Conv c : hub.convs(me).values()) all.add(c.info);
        all.sort((a, b) -> {
            if (a.pinned != b.pinned) return a.pinned ? -1 : 1;
            long ta = a.lastMessage == null ? 0 : a.lastMessage.timestamp;
            long tb = b.lastMessage == null ? 0 : b.lastMessage.timestamp;
            return Long.compare(tb, ta);
        });
        V2TIMConversationResult result = new V2TIMConversationResult();
        // Unlike the real SDK, whose nextSeq is an opaque cursor to hand back unchanged, this stub
        // treats it as a list index and clamps a negative or too large value into range.
        int from = (int) Math.max(0, Math.min(nextSeq, all.size()));
        int to = Math.min(all.size(), from + Math.max(count, 0));
        result.conversationList.addAll(all.subList(from, to));
        result.nextSeq = to;
        result.finished = to >= all.size();
        hub.ok(callback, result);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMManager.Conv c = hub.convs(me).get(conversationID);
        if (c == null) {
            hub.fail(callback, 6017, "conversation not found: " + conversationID);
            return;
        }
        hub.ok(callback, c.info);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        hub.convs(me).remove(conversationID);
        hub.ok(callback);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMManager.Conv c = hub.convs(me).get(conversationID);
        if (c == null) {
            hub.fail(callback, 6017, "conversation not found: " + conversationID);
            return;
        }
        c.info.draftText = draftText;
        V2TIMManager.getMessageManager().changed(me, c, false);
        hub.ok(callback);
    }
}
