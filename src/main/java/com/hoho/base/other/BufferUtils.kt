/*
 * Guesses whether an okio Buffer holds readable text by reading from a copy of at most its first
 * 64 bytes, so the original buffer is not consumed. It checks at most 16 code points. A tab or
 * newline passes because it counts as whitespace, while a NUL or other control code point returns
 * false.
 */
package com.hoho.base.other

import okio.Buffer
import java.io.EOFException

fun Buffer.isPlainTextBuffer():Boolean {
    try {
        val prefix = Buffer()

        val byteCount = minOf(size, 64L)

        copyTo(prefix, 0L, byteCount)

        repeat(16) {
            // A short buffer, for example 10 ASCII bytes, runs out before 16 reads and is judged
            // text.
            if (prefix.exhausted()) {
                return true
            }

            val codePoint = prefix.readUtf8CodePoint()

            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }

        return true
    } catch (e: EOFException) {
        return false // Truncated UTF-8 sequence.
    }
}
