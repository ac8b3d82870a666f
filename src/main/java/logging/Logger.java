/*
 * Sends log messages to android.util.Log through static methods, one per severity. The debug, info
 * and error levels also have Format variants, which turn each "{}" in the message into %s and fill
 * in the arguments with String.format under the English locale. When formatting fails, a Format
 * variant does not throw: it logs ERROR_PREFIX followed by the exception text in place of the
 * message.
 */
package logging;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;

/**
 * 常用打印工具
 */
public class Logger {
    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ASSERT = 5;
    public static final int LEVEL_ERROR = 6;

    private static final String ERROR_PREFIX = "log message error : ";

    /**
     * The class is never instantiated; callers use only its static methods.
     */
    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static <T> void debugFormat(String tag, String msg, T... args) {
        // A null message logs nothing, so format never calls replaceAll on null.
        if (msg != null) {
            Log.d(tag, format(msg, args));
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static <T> void errorFormat(String tag, String msg, T... args) {
        if (msg != null) {
            Log.e(tag, format(msg, args));
        }
    }

    /*
    格式化输出字符串
     */
    private static <T> String format(String msg, T[] args) {
        try {
            String value = String.format(
                    Locale.ENGLISH, msg.replaceAll("\\{\\}", "%s"), args);
            return value;
        } catch (IllegalFormatException | PatternSyntaxException e) {
            // If the message has more placeholders than arguments, String.format throws an
            // IllegalFormatException, and this line returns its message with the prefix; extra
            // arguments are simply ignored.
            return ERROR_PREFIX + e.getMessage();
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static <T> void infoFormat(String tag, String msg, T... args) {
        if (msg != null) {
            Log.i(tag, format(msg, args));
        }
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
