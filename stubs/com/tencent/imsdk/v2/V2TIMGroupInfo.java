// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupID;
    String groupType;
    String groupName;
    String notification;
    String owner;
    int memberCount;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNotification() {
        return notification;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
