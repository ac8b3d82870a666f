// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

/**
 * A conversation's fields, set directly by V2TIMManager in this package; each getter returns its
 * field unchanged.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    String draftText;
    boolean pinned;

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getDraftText() {
        return draftText;
    }

    public boolean isPinned() {
        return pinned;
    }
}
