package com.hoho.base.utils

/** HTTP header values must be printable ASCII: other characters become unicode escapes. */
object AsciiUtils {
    fun toHumanReadableAscii(s: String?): String {
        if (s == null) return ""
        val sb = StringBuilder()
        for (c in s) {
            if (c in '\u0020'..'\u007e' || c == '\t') sb.append(c)
            else sb.append(String.format("\\u%04x", c.code))
        }
        return sb.toString()
    }
}
