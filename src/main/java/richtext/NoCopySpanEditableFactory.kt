/*
 * An Editable factory that attaches the given NoCopySpan objects across the whole of each new
 * editable.
 */
package richtext

import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 *
 * Span 设置flag [Spanned.SPAN_INCLUSIVE_INCLUSIVE]
 *
 */
class NoCopySpanEditableFactory(private vararg val spans: NoCopySpan) : Editable.Factory() {

    override fun newEditable(source: CharSequence): Editable {
        val editable = SpannableStringBuilder.valueOf(source)
        for (span in spans) {
            // INCLUSIVE_INCLUSIVE lets each span grow with text inserted at either edge, so it
            // keeps covering the entire content, even from empty.
            editable.setSpan(span, 0, source.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return editable
    }
}
