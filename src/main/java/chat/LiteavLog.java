/*
 * Static logging wrappers that pass each tag and message unchanged to TXCLog at debug, info, warn
 * or error level, with no filtering or formatting.
 */
package chat;

import com.tencent.liteav.basic.log.TXCLog;

public class LiteavLog {

    public static void debug(String tag, String message) {
        TXCLog.d(tag, message);
    }

    public static void info(String tag, String message) {
        TXCLog.i(tag, message);
    }

    public static void warn(String tag, String message) {
        TXCLog.w(tag, message);
    }

    public static void error(String tag, String message) {
        TXCLog.e(tag, message);
    }

}
