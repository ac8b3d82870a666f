/*
 * Watches span changes and, when a changed span implementing SpanRemovalCondition reports itself
 * invalid, removes every span over its range that the predicate accepts.
 */
package richtext

import android.text.Spannable

class DirtySpanWatcher(private val removePredicate: (Any) -> Boolean) : BaseSpanWatcher() {
    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        super.onSpanChanged(text, what, ostart, oend, nstart, nend)
        if (what is SpanRemovalCondition && what.shouldRemove(text)) {
            val spanStart = text.getSpanStart(what)
            val spanEnd = text.getSpanEnd(what)
            // getSpans returns all spans over this range, including the changed span, so the
            // predicate alone decides which of them go.
            val spansNeedDelete = text.getSpans(spanStart, spanEnd, Any::class.java)
                .filter { removePredicate(it) }
            for (spanNeedDelete in spansNeedDelete) {
                text.removeSpan(spanNeedDelete)
            }
        }
    }
}
