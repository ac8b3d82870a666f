/*
 * Sends messages to Android logcat at four levels behind one shared switch. Every level method
 * checks debugEnabled first and writes nothing while it is false. The flag starts false, so
 * setDebug(true) must be called before any message appears. Each alias forwards the same message
 * and tag to one level method.
 */
package app.log2

import android.util.Log

/**
 * 日志工具类
 */
object Logger  {
    /**
     * 是否启用调试日志
     */
    private var debugEnabled: Boolean = false

    /**
     * Used whenever a caller omits the tag; an explicit null replaces it.
     */
    private const val DEFAULT_TAG = "debug_log>>>>>>"

    fun setDebug(isDebug: Boolean) {
        debugEnabled = isDebug
    }

    fun isDebug(): Boolean {
        return debugEnabled
    }

    /**
     * Alternate names that read and write the same flag as setDebug and isDebug.
     */
    fun setDebugEnabled(isDebug: Boolean) = setDebug(isDebug)
    fun isDebugEnabled(): Boolean = isDebug()

    /** Lets callers written against a companion (Logger.Companion.x) reach the same object. */
    val Companion: Logger get() = this

    fun log(msg: String, tag: String? = DEFAULT_TAG) = logDebug(msg, tag)
    fun d(msg: String, tag: String? = DEFAULT_TAG) = logDebug(msg, tag)
    fun debug(msg: String, tag: String? = DEFAULT_TAG) = logDebug(msg, tag)
    fun printLog(msg: String, tag: String? = DEFAULT_TAG) = logDebug(msg, tag)
    fun logVerbose(msg: String, tag: String? = DEFAULT_TAG) = logDebug(msg, tag)
    fun info(msg: String, tag: String? = DEFAULT_TAG) = logInfo(msg, tag)
    fun error(msg: String, tag: String? = DEFAULT_TAG) = logError(msg, tag)
    fun logE(msg: String, tag: String? = DEFAULT_TAG) = logError(msg, tag)

    /**
     * DEBUG 级别日志
     */
    fun logDebug(msg: String, tag: String? = DEFAULT_TAG) {
        // The flag is read on every call, so toggling it affects all later messages.
        if (!this.debugEnabled) {
            return
        }
        Log.d(tag, msg)
    }

    /**
     * INFO 级别日志
     */
    fun logInfo(msg: String, tag: String? = DEFAULT_TAG) {
        if (!this.debugEnabled) {
            return
        }
        Log.i(tag, msg)
    }

    /**
     * WARN 级别日志
     */
    fun logWarn(msg: String, tag: String? = DEFAULT_TAG) {
        if (!this.debugEnabled) {
            return
        }
        Log.w(tag, msg)
    }

    /**
     * ERROR 级别日志
     */
    fun logError(msg: String, tag: String? = DEFAULT_TAG) {
        if (!this.debugEnabled) {
            return
        }
        Log.e(tag, msg)
    }

}
