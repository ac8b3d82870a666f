// Stand-in for the Aliyun live pusher SDK's device info (com.alivc.live.pusher.logreport.core), native SDK:
// a random device id, made once per process.
package com.alivc.live.pusher.logreport.core;

import java.util.UUID;

public class AliLiveInfoUtils {
    private static String deviceUUID;

    public static synchronized String getDeviceUUID() {
        if (deviceUUID == null) deviceUUID = UUID.randomUUID().toString();
        return deviceUUID;
    }
}
