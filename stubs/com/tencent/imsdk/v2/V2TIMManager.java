// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
// It is an in-process message hub: every user, conversation, message, group and invitation lives in
// this process. One process hosts one logged-in user, whose listeners receive what is addressed to it.
// Test hook: runAs(userID, action) makes the calls inside action act as another user (a "peer"),
// e.g. to send the logged-in user a message through the same manager API; login() there is the
// account logging in on another device, which kicks the logged-in user offline. A runAs on a thread
// other than the main one (the stand-in server's) acts as its peer on that thread alone.
// Test hook: refuseNextLogin(code, desc) makes the IM service refuse the next login (e.g. while it is
// unreachable); the login's callback gets that code and description.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMSignalingManager SIGNALING_MANAGER = new V2TIMSignalingManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    // ---- state of the logged-in user of this process ----
    boolean initialized;
    int sdkAppID;
    String loginUser;
    int loginStatus = V2TIM_STATUS_LOGOUT;
    volatile String actingAs;
    /** A runAs peer of a thread other than the main one (the stand-in server's): its calls alone act as that peer. */
    final ThreadLocal<String> threadActingAs = new ThreadLocal<>();
    Object[] refusal;
    V2TIMSDKListener sdkListener;
    V2TIMGroupListener groupListener;
    final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> advancedMsgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMSignalingListener> signalingListeners = new CopyOnWriteArrayList<>();
    V2TIMConversationListener conversationListener;

    // ---- the hub: data of every user ----
    final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    final Map<String, LinkedHashSet<String>> blackLists = new HashMap<>();
    /** owner -> conversationID -> conversation */
    final Map<String, Map<String, Conv>> conversations = new HashMap<>();
    final Map<String, Group> groups = new HashMap<>();
    private long msgSeq;

    static class Conv {
        final V2TIMConversation info = new V2TIMConversation();
        /** Oldest first. */
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    static class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return SIGNALING_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    /** Test hook: runs action with every manager call acting as userID (a peer of the logged-in user). */
    public static void runAs(String userID, Runnable action) {
        String before = INSTANCE.ownActingAs();
        INSTANCE.setActingAs(userID);
        try {
            action.run();
        } finally {
            INSTANCE.setActingAs(before);
        }
    }

    /** Test hook: the IM service refuses the next login with this code and description. */
    public static void refuseNextLogin(int code, String desc) {
        INSTANCE.refusal = new Object[]{code, desc};
    }

    /** Test hook: forgets every user, message, group and invitation, and logs out. */
    public static void resetHub() {
        V2TIMManager m = INSTANCE;
        m.loginUser = null;
        m.loginStatus = V2TIM_STATUS_LOGOUT;
        m.actingAs = null;
        m.simpleMsgListeners.clear();
        m.advancedMsgListeners.clear();
        m.signalingListeners.clear();
        m.groupListener = null;
        m.conversationListener = null;
        m.profiles.clear();
        m.blackLists.clear();
        m.conversations.clear();
        m.groups.clear();
        SIGNALING_MANAGER.invitations.clear();
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (sdkAppID <= 0) {
            return false;
        }
        this.sdkAppID = sdkAppID;
        this.sdkListener = listener;
        this.initialized = true;
        if (listener != null) {
            post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        sdkListener = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        String actingAs = actingAs();
        if (actingAs != null) { // the same account logging in on another device kicks this one offline
            if (actingAs.equals(userID) && userID.equals(loginUser) && sdkListener != null) {
                V2TIMSDKListener kicked = sdkListener;
                loginUser = null;
                loginStatus = V2TIM_STATUS_LOGOUT;
                post(kicked::onKickedOffline);
            }
            ok(callback);
            return;
        }
        if (!initialized) {
            fail(callback, 6013, "sdk not initialized");
            return;
        }
        if (refusal != null) {
            Object[] r = refusal;
            refusal = null;
            fail(callback, (Integer) r[0], (String) r[1]);
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, 6017, "invalid userID or userSig");
            return;
        }
        loginStatus = V2TIM_STATUS_LOGINING;
        loginUser = userID;
        profile(userID);
        loginStatus = V2TIM_STATUS_LOGINED;
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        ok(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        this.groupListener = listener;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        GROUP_MANAGER.join(groupID, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        GROUP_MANAGER.quit(groupID, callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (actingUser() == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, 6017, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String id : userIDList) {
            result.add(profile(id).copy());
        }
        ok(callback, result);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = actingUser();
        if (me == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMUserFullInfo p = profile(me);
        if (info.nickName != null) p.nickName = info.nickName;
        if (info.faceUrl != null) p.faceUrl = info.faceUrl;
        if (info.selfSignature != null) p.selfSignature = info.selfSignature;
        if (info.gender != 0) p.gender = info.gender;
        if (info.birthday != 0) p.birthday = info.birthday;
        if (info.level != 0) p.level = info.level;
        if (info.role != 0) p.role = info.role;
        ok(callback);
        // Other users' conversations with this user show its new name and face, and are reported changed.
        for (Map.Entry<String, Map<String, Conv>> e : conversations.entrySet()) {
            Conv c = e.getValue().get("c2c_" + me);
            if (c == null || e.getKey().equals(me)) continue;
            c.info.showName = p.nickName != null && !p.nickName.isEmpty() ? p.nickName : me;
            c.info.faceUrl = p.faceUrl;
            MESSAGE_MANAGER.changed(e.getKey(), c, false);
        }
        if (me.equals(loginUser) && sdkListener != null) {
            V2TIMUserFullInfo copy = p.copy();
            post(() -> sdkListener.onSelfInfoUpdated(copy));
        }
    }

    // ---- helpers shared by the managers ----

    /** The user whose calls these are: a runAs peer, else the logged-in user; null when nobody is. */
    String actingUser() {
        String actingAs = actingAs();
        if (actingAs != null) return actingAs;
        return loginStatus == V2TIM_STATUS_LOGINED ? loginUser : null;
    }

    /** The runAs peer that this thread's calls act as: its own, else the main thread's; null when none. */
    String actingAs() {
        String own = ownActingAs();
        return own != null ? own : actingAs;
    }

    String ownActingAs() {
        return Looper.getMainLooper().isCurrentThread() ? actingAs : threadActingAs.get();
    }

    void setActingAs(String userID) {
        if (Looper.getMainLooper().isCurrentThread()) actingAs = userID;
        else threadActingAs.set(userID);
    }

    /** True when events for userID reach this process's listeners. */
    boolean isHere(String userID) {
        return userID != null && loginStatus == V2TIM_STATUS_LOGINED && userID.equals(loginUser);
    }

    V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    Map<String, Conv> convs(String owner) {
        Map<String, Conv> m = conversations.get(owner);
        if (m == null) {
            m = new LinkedHashMap<>();
            conversations.put(owner, m);
        }
        return m;
    }

    boolean blocked(String owner, String other) {
        LinkedHashSet<String> set = blackLists.get(owner);
        return set != null && set.contains(other);
    }

    synchronized String nextMsgID() {
        msgSeq++;
        return System.currentTimeMillis() + "-" + msgSeq;
    }

    /** Callbacks go to the main thread, as the SDK's do. */
    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    void ok(V2TIMCallback callback) {
        if (callback != null) post(callback::onSuccess);
    }

    <T> void ok(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) post(() -> callback.onError(code, desc));
    }

    void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) post(() -> callback.onError(code, desc));
    }

    static List<V2TIMConversation> single(V2TIMConversation c) {
        return new ArrayList<>(Collections.singletonList(c));
    }

    /** Downloads of files "on the server": the server copy is the sender's local file. */
    static void downloadFile(String source, String target, V2TIMDownloadCallback callback) {
        Thread t = new Thread(() -> {
            try {
                File from = source == null ? null : new File(source);
                if (from == null || !from.isFile()) {
                    INSTANCE.post(() -> callback.onError(6001, "file not found: " + source));
                    return;
                }
                File to = new File(target);
                File parent = to.getParentFile();
                if (parent != null) parent.mkdirs();
                long total = from.length();
                try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
                INSTANCE.post(() -> {
                    callback.onProgress(new V2TIMElem.V2ProgressInfo(total, total));
                    callback.onSuccess();
                });
            } catch (Exception e) {
                INSTANCE.post(() -> callback.onError(6001, String.valueOf(e.getMessage())));
            }
        });
        t.start();
    }
}
