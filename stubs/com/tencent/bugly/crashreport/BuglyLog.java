// Stand-in for Bugly's log (com.tencent.bugly.crashreport), a crash-report service not rebuilt
// here: writes to android.util.Log.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {
    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
