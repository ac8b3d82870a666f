// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupTipsElem extends V2TIMElem {
    /** 1 join, 2 invited, 3 quit, 4 kicked, 5 set admin, 6 cancel admin, 7 group info change, 8 member info change. */
    int type;
    String groupID;
    V2TIMGroupMemberInfo opMember;
    List<V2TIMGroupMemberInfo> memberList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public String getGroupID() {
        return groupID;
    }

    public V2TIMGroupMemberInfo getOpMember() {
        return opMember;
    }

    public List<V2TIMGroupMemberInfo> getMemberList() {
        return memberList;
    }
}
