// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    int role = V2TIM_GROUP_MEMBER_ROLE_MEMBER;
    long muteUntil;
    long joinTime;

    public int getRole() {
        return role;
    }

    public long getMuteUntil() {
        return muteUntil;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
