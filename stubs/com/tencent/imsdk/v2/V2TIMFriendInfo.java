// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    String userID;
    V2TIMUserFullInfo userProfile;

    public String getUserID() {
        return userID;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}
