/*
 * Logging helpers on any object. The level functions write to BuglyLog under a tag and, when
 * reportRemote is set, also send the message through LogReporter. Every logDebug overload ends in
 * the main logDebug, whose logToBugly defaults to false, so the other forms never write to Bugly.
 * Small helpers turn a String receiver into key=value text and turn nanosecond timestamps into
 * whole minutes or seconds.
 */
package com.hoho.base.ext

import com.hoho.base.model.LogMode
import com.hoho.base.utils.LogReporter
import com.tencent.bugly.crashreport.BuglyLog
import java.util.concurrent.TimeUnit

/**
 * A start of 0 or less counts as unset and yields 0. The result truncates: start 1000 with end
 * 150000001000 gives 150 s, which becomes 2 minutes.
 */
fun Any.elapsedMinutes(start: Long, end: Long): Long {
    val nanoTime = end - start
    return if (start > 0) {
        TimeUnit.NANOSECONDS.toMinutes(nanoTime)
    } else {
        0L
    }
}

/**
 * Uses the same unset rule as elapsedMinutes; for example, a 2.9 s gap truncates to 2.
 */
fun Any.elapsedSeconds(start: Long, end: Long): Long {
    return if (start > 0) {
        TimeUnit.NANOSECONDS.toSeconds(end - start)
    } else {
        0L
    }
}

/**
 * A String receiver becomes the prefix and any other receiver adds nothing, so
 * "req:".toDataString(5) gives "req:data=5:".
 */
fun <V> Any.toDataString(value: V): String {
    with(this) {
        var log = if (this is String) {
            this
        } else {
            ""
        }
        log += "data=$value:"
        return log
    }
}

/**
 * Works like toDataString, but with a caller-chosen key: "u:".toKeyValueString("id", 7) gives
 * "u:id=7:".
 */
fun <K, V> Any.toKeyValueString(key: K, value: V): String {
    with(this) {
        var log = if (this is String) {
            this
        } else {
            ""
        }
        log += "$key=$value:"
        return log
    }
}

/**
 * The default aliLogTag is not blank, so reportRemote alone is enough to send remotely unless the
 * caller passes a blank tag.
 */
fun Any.logError(msg: String, TAG: String = "log>>>>>>", reportRemote: Boolean = false, aliLogTag: String = "aliLogTag") {
    BuglyLog.e(TAG, msg)
    if (reportRemote && aliLogTag.isNotBlank()) {
        LogReporter.getInstance().sendLog(aliLogTag, msg)
    }
}

/** For calls that pass the source first: logWithMode(this, key, value, tag). */
fun <K, V> Any.logWithMode(source: Any, key: K, value: V, AliTag: String) = source.logWithMode(key, value, AliTag)

/**
 * Always sends to LogReporter and never writes to Bugly; the text is the String receiver, if any,
 * followed by the LogMode's string form.
 */
fun <K, V> Any.logWithMode(key: K, value: V, AliTag: String = "") {
    var log = if (this is String) {
        this
    } else {
        ""
    }
    log += LogMode(key, value).toString()
    LogReporter.getInstance().sendLog(AliTag, log)
}

fun Any.logWarn(msg: String, TAG: String = "log>>>>>>", reportRemote: Boolean = false, aliLogTag: String = "aliLogTag") {
    BuglyLog.w(TAG, msg)
    if (reportRemote && aliLogTag.isNotBlank()) {
        LogReporter.getInstance().sendLog(aliLogTag, msg)
    }
}

fun Any.logVerbose(msg: String, TAG: String = "log>>>>>>", reportRemote: Boolean = false, aliLogTag: String = "aliLogTag") {
    BuglyLog.v(TAG, msg)
    if (reportRemote && aliLogTag.isNotBlank()) {
        LogReporter.getInstance().sendLog(aliLogTag, msg)
    }
}

fun Any.logInfo(msg: String, TAG: String = "log>>>>>>", reportRemote: Boolean = false, aliLogTag: String = "aliLogTag") {
    BuglyLog.i(TAG, msg)
    if (reportRemote && aliLogTag.isNotBlank()) {
        LogReporter.getInstance().sendLog(aliLogTag, msg)
    }
}

/** Form called with the source object first: logDebug(this, msg, tag, reportRemote). */
fun Any.logDebug(source: Any, msg: String, TAG: String = "log>>>>>>", reportRemote: Boolean = false, consolePrint: Boolean = true) = source.logDebug(msg, TAG, reportRemote)

/** Form called with named options (tag = ..., saveToFile = ..., console = ...): logs under tag, sends remotely when reportToUs. */
fun Any.logDebug(msg: String, vararg noPositional: Unit, tag: String = "log>>>>>>", needSwitchThread: Boolean = false, saveToFile: Boolean = false, console: Boolean = true, reportToUs: Boolean = false, writeFile: Boolean = false, fileName: String = "", consolePrint: Boolean = true) = logDebug(msg, tag, reportToUs)

/**
 * The Bugly write and the remote send are independent, so either, both or neither may happen.
 */
fun Any.logDebug(msg: String, TAG: String = "log>>>>>>", reportRemote: Boolean = false, AliTag: String = "", logToBugly: Boolean = false) {
    if (logToBugly) {
        BuglyLog.d(TAG, msg)
    }
    if (reportRemote) {
        // An empty AliTag falls back to TAG for the remote send, so logDebug("x", "Net", true)
        // sends under "Net".
        if (AliTag.isNotEmpty()) {
            LogReporter.getInstance().sendLog(AliTag, msg)
        } else {
            LogReporter.getInstance().sendLog(TAG, msg)
        }
    }
}

/** Form called by the pushers as logDebug(msg, throwable, saveToFile, tag): logs under tag. */
fun Any.logDebug(msg: String, tr: Throwable?, saveToFile: Boolean, tag: String) = logDebug(msg, tag)

/** The forms the broadcaster screen calls: a lamp (remote) log from a source, and a log marked to be saved. */
fun Any.logDebug(source: Any, msg: String, lampLog: Boolean, tag: String) = source.logDebug(msg, tag, lampLog)

fun Any.logDebug(msg: String, isSave: Boolean, tag: String) = logDebug(msg, tag)

fun Any.logDebug(message: String, vararg noPositional: Unit, tag: String, persistence: Boolean) = logDebug(message, tag)
