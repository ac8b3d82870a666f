// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    final long businessID;
    final String token;
    final boolean isTPNSToken;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this(businessID, token, false);
    }

    public V2TIMOfflinePushConfig(long businessID, String token, boolean isTPNSToken) {
        this.businessID = businessID;
        this.token = token;
        this.isTPNSToken = isTPNSToken;
    }

    public long getBusinessID() {
        return businessID;
    }

    public String getToken() {
        return token;
    }
}
