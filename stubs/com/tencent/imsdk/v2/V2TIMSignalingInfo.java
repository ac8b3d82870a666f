// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMSignalingInfo {
    public static final int SIGNALING_ACTION_TYPE_INVITE = 1;
    public static final int SIGNALING_ACTION_TYPE_CANCEL_INVITE = 2;
    public static final int SIGNALING_ACTION_TYPE_ACCEPT_INVITE = 3;
    public static final int SIGNALING_ACTION_TYPE_REJECT_INVITE = 4;
    public static final int SIGNALING_ACTION_TYPE_INVITE_TIMEOUT = 5;

    String inviteID;
    String inviter;
    String groupID;
    List<String> inviteeList = new ArrayList<>();
    String data;
    int timeout;
    int actionType;

    public String getInviteID() {
        return inviteID;
    }

    public String getInviter() {
        return inviter;
    }

    public String getGroupID() {
        return groupID;
    }

    public List<String> getInviteeList() {
        return inviteeList;
    }

    public String getData() {
        return data;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getActionType() {
        return actionType;
    }
}
