/*
 * Implements every SpanWatcher callback as an empty method, so subclasses override only the
 * callbacks they need.
 */
package richtext

import android.text.SpanWatcher
import android.text.Spannable

/**
 * [SpanWatcher] 空实现
 *
 */
open class BaseSpanWatcher : SpanWatcher {
    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
    }

    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
    }
}
