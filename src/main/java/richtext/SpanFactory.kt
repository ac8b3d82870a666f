/*
 * Wraps text as a Spannable and sets every given span over its full length, exclusive at both
 * edges so text inserted there stays outside them.
 */
package richtext

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

/**
 *
 * 通过字符串和已有的Span创建Spannable
 *
 */
object SpanFactory {

    fun create(text: CharSequence, vararg spans: Any): Spannable {
        val spannable = SpannableString.valueOf(text)
        for (span in spans) {
            spannable.setSpan(span, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
