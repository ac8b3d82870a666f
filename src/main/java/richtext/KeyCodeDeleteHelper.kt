/*
 * Handles a delete key press beside a SpannableSupplier span: the first span ending exactly at the
 * selection start is passed to onDelete, then selected as a whole.
 */
package richtext

import android.text.Selection
import android.text.Spannable

object KeyCodeDeleteHelper {

    fun onKeyDelete(text: Spannable, onDelete: (SpannableSupplier<*>) -> Unit): Boolean {
        val selectStart = Selection.getSelectionStart(text)
        val selectEnd = Selection.getSelectionEnd(text)
        val spans = text.getSpans(selectStart, selectEnd, SpannableSupplier::class.java)

        var spanDeleted: SpannableSupplier<*>? = null
        for (span in spans) {
            // Only a span whose end equals the selection start counts, so a cursor inside or
            // before a span leaves it alone.
            val isSpanAtEnd = text.getSpanEnd(span) == selectStart
            if (isSpanAtEnd) {
                onDelete(span)
            }

            if (isSpanAtEnd) {
                spanDeleted = span
                break
            }
        }

        if (spanDeleted == null) {
            return false
        }

        // Returns true only for a collapsed cursor; with a range already selected it still
        // reselects the span but returns false.
        val isEmpty = selectStart == selectEnd
        Selection.setSelection(text, text.getSpanStart(spanDeleted), text.getSpanEnd(spanDeleted))
        return isEmpty
    }
}
