// Stand-in for the Aliyun live pusher SDK (com.alivc.live.pusher), a native camera/encoder/pusher.
package com.alivc.live.pusher;

/**
 * Settings are only stored here; nothing is logged, and the file size limit is ignored.
 */
public class AlivcLiveBase {
    private static AlivcLivePushLogLevel logLevel = AlivcLivePushLogLevel.AlivcLivePushLogLevelInfo;
    private static boolean consoleEnabled = true;
    private static String logDirPath;
    private static boolean registered;

    public static void setLogLevel(AlivcLivePushLogLevel level) {
        logLevel = level;
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static void setLogDirPath(String path, int maxPartFileSizeInKB) {
        logDirPath = path;
    }

    public static void registerSDK() {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
