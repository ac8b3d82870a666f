// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

/** Keeps the push token of the logged-in user; there is no push service behind it. */
public class V2TIMOfflinePushManager {
    V2TIMOfflinePushConfig config;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        V2TIMManager hub = V2TIMManager.getInstance();
        if (hub.actingUser() == null) {
            hub.fail(callback, 6014, "not logged in");
            return;
        }
        this.config = config;
        hub.ok(callback);
    }

    /** The config last set, for tests. */
    public V2TIMOfflinePushConfig getOfflinePushConfig() {
        return config;
    }
}
