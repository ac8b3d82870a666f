/*
 * Watches selection changes and moves whichever selection edge changed to the nearer edge of a
 * span of the given class found at the new position. Start and end are handled separately, and the
 * last seen offset of each is stored so callbacks reporting no movement are skipped.
 */
package richtext

import android.text.Selection
import android.text.Spannable
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * 监听光标变化，使光标上下滑动时与Span的头尾拥有最相近的点
 *
 */
class SelectionSnapWatcher<T : Any>(private val spanClass: KClass<T>) : BaseSpanWatcher() {

    // 上一次保存的选区起点/终点
    private var lastSelectionStart = 0
    private var lastSelectionEnd = 0

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        // nstart is the new offset of the selection end marker.
        if (what === Selection.SELECTION_END && lastSelectionEnd != nstart) { // 右边滑动
            lastSelectionEnd = nstart
            // 改变选区
            val spans = text.getSpans(nstart, nend, spanClass.java)
            val span = spans.firstOrNull()
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)

            // 在上下滑动的过程中如果遇到了一个 Span，那么光标应该和它的头或者尾对齐

            val adjustedEnd = if (abs(lastSelectionEnd - spanEnd) <= abs(lastSelectionEnd - spanStart)) {
                spanEnd
            } else {
                spanStart
            }
            if (adjustedEnd != -1) {
                // Only the end moves; the current selection start is kept.
                Selection.setSelection(text, Selection.getSelectionStart(text), adjustedEnd)
            }
        }

        if (what === Selection.SELECTION_START && lastSelectionStart != nstart) { // 左边滑动
            lastSelectionStart = nstart
            // 改变选区
            val spans = text.getSpans(nstart, nend, spanClass.java)
            val span = spans.firstOrNull()
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)

            // 在上下滑动的过程中如果遇到了一个 Span，那么光标应该和它的头或者尾对齐
            val adjustedStart = if (abs(lastSelectionStart - spanEnd) <= abs(lastSelectionStart - spanStart)) {
                spanEnd
            } else {
                spanStart
            }
            if (adjustedStart != -1) {
                Selection.setSelection(text, adjustedStart, Selection.getSelectionEnd(text))
            }
        }
    }
}
