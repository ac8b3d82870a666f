// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
// Messages are stored per user in the hub (V2TIMManager) and delivered to the listeners of the
// logged-in user when it is the receiver.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps every user's messages in the hub's per-user stores and hands them to this process's
 * listeners only when the logged-in user is the receiver. Nothing goes over a network, so stores
 * and conversations change at once, before the posted callback runs.
 */
public class V2TIMMessageManager {

    private static V2TIMManager hub() {
        return V2TIMManager.getInstance();
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !hub().advancedMsgListeners.contains(listener)) hub().advancedMsgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        hub().advancedMsgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        File f = imagePath == null ? null : new File(imagePath);
        if (f == null || !f.isFile()) return null;
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem();
        m.imageElem.path = imagePath;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, o);
        String base = UUID.nameUUIDFromBytes((imagePath + f.length() + f.lastModified()).getBytes()).toString();
        // The SDK uploads the image, and the service makes the thumbnail and large versions. This
        // stub uploads nothing: all three entries get the local file's own size, dimensions and
        // file URL.
        int[] types = {V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN, V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB, V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE};
        for (int type : types) {
            V2TIMImageElem.V2TIMImage img = new V2TIMImageElem.V2TIMImage();
            img.type = type;
            img.uuid = type + "_" + base;
            img.width = Math.max(o.outWidth, 0);
            img.height = Math.max(o.outHeight, 0);
            img.size = (int) f.length();
            img.url = f.toURI().toString();
            img.source = imagePath;
            m.imageElem.imageList.add(img);
        }
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        File f = soundPath == null ? null : new File(soundPath);
        if (f == null || !f.isFile()) return null;
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        m.soundElem = new V2TIMSoundElem();
        m.soundElem.path = soundPath;
        m.soundElem.duration = duration;
        m.soundElem.dataSize = (int) f.length();
        // The uuid is made from the path, size and modification time rather than assigned on
        // upload as in the SDK, and no upload takes place.
        m.soundElem.uuid = UUID.nameUUIDFromBytes((soundPath + f.length() + f.lastModified()).getBytes()).toString();
        return m;
    }

    /**
     * Sends to receiver (C2C) or to groupID (group). Returns the message id. An onlineUserOnly message
     * is delivered but kept in no store.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // In this stub, priority and offlinePushInfo are ignored. The SDK uses them for group
        // message priority and for the content of offline push notifications.
        V2TIMManager hub = hub();
        String sender = hub.actingUser();
        if (message == null) {
            hub.fail(callback, 6017, "message is null");
            return null;
        }
        if (message.msgID == null) message.msgID = hub.nextMsgID();
        if (sender == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            hub.fail(callback, 6014, "not logged in");
            return message.msgID;
        }
        V2TIMUserFullInfo profile = hub.profile(sender);
        message.sender = sender;
        message.nickName = profile.nickName;
        message.faceUrl = profile.faceUrl;
        // The timestamp comes from this device's clock, not from the service's clock as in the
        // SDK.
        message.timestamp = System.currentTimeMillis() / 1000;
        message.self = true;
        message.read = true;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        if (groupID != null && !groupID.isEmpty()) {
            V2TIMManager.Group g = hub.groups.get(groupID);
            if (g == null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                hub.fail(callback, 10010, "group not found: " + groupID);
                return message.msgID;
            }
            V2TIMGroupMemberFullInfo me = g.members.get(sender);
            if (me == null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                hub.fail(callback, 10007, "not a member of group " + groupID);
                return message.msgID;
            }
            if (me.muteUntil * 1000 > System.currentTimeMillis()) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                hub.fail(callback, 10017, "muted in group " + groupID);
                return message.msgID;
            }
            message.groupID = groupID;
            message.userID = null;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            for (String member : new ArrayList<>(g.members.keySet())) {
                V2TIMMessage copy = member.equals(sender) ? message : message.copyFor(member);
                if (!onlineUserOnly) store(member, "group_" + groupID, V2TIMConversation.V2TIM_GROUP, groupID, copy, !member.equals(sender));
                // A group message sent as this user from elsewhere (runAs: another device, or the server on its behalf) reaches this device too.
                if (!member.equals(sender) || hub.actingAs() != null) deliver(member, copy);
            }
        } else {
            if (receiver == null || receiver.isEmpty()) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                hub.fail(callback, 6017, "receiver and groupID are both empty");
                return message.msgID;
            }
            if (hub.blocked(receiver, sender)) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                hub.fail(callback, 20007, "the receiver has blocked the sender");
                return message.msgID;
            }
            message.userID = receiver;
            message.groupID = null;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            V2TIMMessage copy = message.copyFor(receiver);
            if (!onlineUserOnly) {
                store(sender, "c2c_" + receiver, V2TIMConversation.V2TIM_C2C, receiver, message, false);
                store(receiver, "c2c_" + sender, V2TIMConversation.V2TIM_C2C, sender, copy, true);
            }
            if (!receiver.equals(sender)) deliver(receiver, copy);
        }
        hub.ok(callback, message);
        return message.msgID;
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        V2TIMManager.Conv c = hub.convs(me).get(conversationID);
        if (c != null) {
            int end = c.messages.size();
            if (lastMsg != null) {
                for (int i = 0; i < c.messages.size(); i++) {
                    if (c.messages.get(i).msgID.equals(lastMsg.msgID)) {
                        end = i;
                        break;
                    }
                }
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) result.add(c.messages.get(i));
        }
        hub.ok(callback, result);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMManager.Conv c = hub.convs(me).get("c2c_" + userID);
        if (c != null) markRead(me, c);
        hub.ok(callback);
        if (c != null && hub.isHere(userID)) {
            V2TIMMessageReceipt receipt = new V2TIMMessageReceipt();
            receipt.userID = me;
            receipt.timestamp = System.currentTimeMillis() / 1000;
            List<V2TIMMessageReceipt> list = new ArrayList<>(Collections.singletonList(receipt));
            for (V2TIMAdvancedMsgListener l : hub.advancedMsgListeners) hub.post(() -> l.onRecvC2CReadReceipt(list));
        }
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMManager.Conv c = hub.convs(me).get("group_" + groupID);
        if (c != null) markRead(me, c);
        hub.ok(callback);
    }

    public void markAllMessageAsRead(V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        for (V2TIMManager.Conv c : new ArrayList<>(hub.convs(me).values())) {
            if (c.info.unreadCount > 0) markRead(me, c);
        }
        hub.ok(callback);
    }

    private void markRead(String owner, V2TIMManager.Conv c) {
        for (V2TIMMessage m : c.messages) {
            m.read = true;
            if (m.origin != null && c.info.type == V2TIMConversation.V2TIM_C2C) m.origin.peerRead = true;
        }
        c.info.unreadCount = 0;
        changed(owner, c, false);
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        // Any sender may revoke its own message at any time after sending in this stub. The
        // service limits revoking to a set window after a message is sent.
        if (msg == null || msg.msgID == null || !me.equals(msg.sender)) {
            hub.fail(callback, 20016, "only the sender can revoke a message");
            return;
        }
        for (Map.Entry<String, Map<String, V2TIMManager.Conv>> e : hub.conversations.entrySet()) {
            for (V2TIMManager.Conv c : e.getValue().values()) {
                for (V2TIMMessage m : c.messages) {
                    if (!msg.msgID.equals(m.msgID)) continue;
                    m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                    if (!e.getKey().equals(me) && hub.isHere(e.getKey())) {
                        for (V2TIMAdvancedMsgListener l : hub.advancedMsgListeners) hub.post(() -> l.onRecvMessageRevoked(msg.msgID));
                    }
                }
            }
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        hub.ok(callback);
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        if (msg == null || msg.msgID == null) {
            hub.fail(callback, 6017, "message is null");
            return;
        }
        for (V2TIMManager.Conv c : hub.convs(me).values()) {
            for (int i = c.messages.size() - 1; i >= 0; i--) {
                if (msg.msgID.equals(c.messages.get(i).msgID)) c.messages.remove(i);
            }
            c.info.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        hub.ok(callback);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        V2TIMManager hub = hub();
        String me = hub.actingUser();
        if (me == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMManager.Conv c = hub.convs(me).get("c2c_" + userID);
        if (c != null) {
            c.messages.clear();
            c.info.lastMessage = null;
            c.info.unreadCount = 0;
            changed(me, c, false);
        }
        hub.ok(callback);
    }

    // ---- hub internals ----

    /** Adds message to owner's conversation, creating it if needed. */
    void store(String owner, String conversationID, int type, String peer, V2TIMMessage message, boolean unread) {
        V2TIMManager hub = hub();
        Map<String, V2TIMManager.Conv> convs = hub.convs(owner);
        V2TIMManager.Conv c = convs.get(conversationID);
        boolean isNew = c == null;
        if (isNew) {
            c = new V2TIMManager.Conv();
            c.info.conversationID = conversationID;
            c.info.type = type;
            if (type == V2TIMConversation.V2TIM_C2C) c.info.userID = peer;
            else c.info.groupID = peer;
            convs.put(conversationID, c);
        }
        if (type == V2TIMConversation.V2TIM_C2C) {
            V2TIMUserFullInfo p = hub.profile(peer);
            c.info.showName = p.nickName != null && !p.nickName.isEmpty() ? p.nickName : peer;
            c.info.faceUrl = p.faceUrl;
        } else {
            V2TIMManager.Group g = hub.groups.get(peer);
            c.info.showName = g != null && g.info.groupName != null ? g.info.groupName : peer;
        }
        c.messages.add(message);
        c.info.lastMessage = message;
        if (unread) c.info.unreadCount++;
        changed(owner, c, isNew);
    }

    void changed(String owner, V2TIMManager.Conv c, boolean isNew) {
        V2TIMManager hub = hub();
        V2TIMConversationListener l = hub.conversationListener;
        if (l == null || !hub.isHere(owner)) return;
        List<V2TIMConversation> list = V2TIMManager.single(c.info);
        hub.post(() -> {
            if (isNew) l.onNewConversation(list);
            else l.onConversationChanged(list);
        });
    }

    /** Hands message to the logged-in user's listeners when receiver is that user. */
    void deliver(String receiver, V2TIMMessage message) {
        V2TIMManager hub = hub();
        if (!hub.isHere(receiver)) return;
        for (V2TIMAdvancedMsgListener l : hub.advancedMsgListeners) hub.post(() -> l.onRecvNewMessage(message));
        if (hub.simpleMsgListeners.isEmpty()) return;
        if (message.groupID != null) {
            V2TIMManager.Group g = hub.groups.get(message.groupID);
            V2TIMGroupMemberFullInfo sender = g == null ? null : g.members.get(message.sender);
            for (V2TIMSimpleMsgListener l : hub.simpleMsgListeners) {
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    hub.post(() -> l.onRecvGroupTextMessage(message.msgID, message.groupID, sender, message.textElem.text));
                } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    hub.post(() -> l.onRecvGroupCustomMessage(message.msgID, message.groupID, sender, message.customElem.data));
                }
            }
        } else {
            V2TIMUserFullInfo p = hub.profile(message.sender);
            V2TIMUserInfo sender = new V2TIMUserInfo();
            sender.userID = p.userID;
            sender.nickName = p.nickName;
            sender.faceUrl = p.faceUrl;
            for (V2TIMSimpleMsgListener l : hub.simpleMsgListeners) {
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    hub.post(() -> l.onRecvC2CTextMessage(message.msgID, sender, message.textElem.text));
                } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    hub.post(() -> l.onRecvC2CCustomMessage(message.msgID, sender, message.customElem.data));
                }
            }
        }
    }
}
