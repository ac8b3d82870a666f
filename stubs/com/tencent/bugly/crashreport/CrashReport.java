// Stand-in for Bugly (com.tencent.bugly.crashreport), a crash-report service not rebuilt here:
// keeps the scene tag it is given.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static int userSceneTag;

    public static void setUserSceneTag(Context context, int tagId) {
        userSceneTag = tagId;
    }

    public static int getUserSceneTag(Context context) {
        return userSceneTag;
    }
}
