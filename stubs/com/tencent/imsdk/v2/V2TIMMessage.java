// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

/**
 * Holds the fields of one message in the in-process hub, with a link from each receiver's copy
 * back to the sender's copy. Unlike the SDK's class, it has no file, location or merger element
 * types and no getters for them.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID;
    long timestamp;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    boolean self;
    boolean read;
    boolean peerRead;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMVideoElem videoElem;
    V2TIMFaceElem faceElem;
    V2TIMGroupTipsElem groupTipsElem;
    String localCustomData;
    int localCustomInt;
    String cloudCustomData;
    boolean excludedFromContentModeration;
    /** Set on messages that carry a signalling invitation, see V2TIMSignalingManager. */
    V2TIMSignalingInfo signalingInfo;
    /** The hub's copy of the same message in the other party's store, for read receipts and revokes. */
    V2TIMMessage origin;

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public V2TIMFaceElem getFaceElem() {
        return faceElem;
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        return groupTipsElem;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public boolean isExcludedFromContentModeration() {
        return excludedFromContentModeration;
    }

    public void setExcludedFromContentModeration(boolean excluded) {
        this.excludedFromContentModeration = excluded;
    }

    /** A copy of this message as it is stored for another user. */
    V2TIMMessage copyFor(String owner) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID;
        m.timestamp = timestamp;
        m.sender = sender;
        m.nickName = nickName;
        m.faceUrl = faceUrl;
        m.groupID = groupID;
        m.userID = groupID != null ? null : sender;
        m.self = owner.equals(sender);
        m.status = status;
        m.elemType = elemType;
        m.textElem = textElem;
        m.customElem = customElem;
        m.imageElem = imageElem;
        m.soundElem = soundElem;
        m.videoElem = videoElem;
        m.faceElem = faceElem;
        m.groupTipsElem = groupTipsElem;
        m.cloudCustomData = cloudCustomData;
        m.excludedFromContentModeration = excludedFromContentModeration;
        m.signalingInfo = signalingInfo;
        m.origin = this;
        return m;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", elemType=" + elemType + "}";
    }
}
