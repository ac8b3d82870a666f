/*
 * A movement method for TextViews that sends taps to the HighlightSpan under the finger and shows
 * it pressed. On down it finds the span, highlights it and selects its text range. On up, or on
 * any other non-move action except cancel, it clicks that span, then clears the highlight, the
 * selection and the stored span. Every event is still passed to Touch.onTouchEvent for scrolling.
 * isSpanPressed is set only on down, so it stays true after the release.
 */
package com.hoho.base.other

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.view.MotionEvent
import android.widget.TextView

class SpanClickMovementMethod : LinkMovementMethod() {

    // 是否有被点击的span
    var isSpanPressed = false

    // 按下对象
    private var pressedSpan: HighlightSpan? = null

    /**
     * Turns view coordinates into layout coordinates by subtracting the total padding and adding
     * the scroll. For example, x=120 with paddingLeft 20 and scrollX 30 becomes 130. It then maps
     * the point to a line and a character offset, and returns the first span at that offset.
     */
    private fun findClickableSpan(widget: TextView, buffer: Spannable, event: MotionEvent): HighlightSpan? {
        val x = event.x.toInt()
        val y = event.y.toInt()

        val paddingLeft = widget.totalPaddingLeft
        val paddingTop = widget.totalPaddingTop

        val x1 = x - paddingLeft
        val y1 = y - paddingTop

        val x2 = x1 + widget.scrollX
        val y2 = y1 + widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y2)
        val off = layout.getOffsetForHorizontal(line, x2.toFloat())

        val spans = buffer.getSpans(off, off, HighlightSpan::class.java)

        return if (spans.isNotEmpty()) {
            spans[0]
        } else {
            null
        }
    }

    // 拦截点击事件
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 检查触摸的位置是否存在可点击的span
                pressedSpan = findClickableSpan(widget, buffer, event)
                if (pressedSpan != null) {
                    // 开启按下态
                    isSpanPressed = true
                    pressedSpan?.setHighlighted(true)
                    // 选中span范围
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan)
                    )
                } else {
                    isSpanPressed = false
                }
            }
            // A move neither cancels nor re-checks the press, so a drag off the span still clicks
            // it on release.
            MotionEvent.ACTION_MOVE -> {
                // 不处理
            }
            // ACTION_UP and every other action except cancel fire the pressed span; all reset
            // the state.
            MotionEvent.ACTION_UP -> {
                // 弹起则执行点击
                pressedSpan?.onClick(widget)
                pressedSpan?.setHighlighted(false)
                pressedSpan = null
                Selection.removeSelection(buffer)
            }
            else -> {
                // 执行点击并重置状态
                if (event.action != MotionEvent.ACTION_CANCEL) pressedSpan?.onClick(widget)
                pressedSpan?.setHighlighted(false)
                pressedSpan = null
                Selection.removeSelection(buffer)
            }
        }
        // The code above never consumes the event. Touch handles scrolling and supplies the return
        // value.
        return Touch.onTouchEvent(widget, buffer, event)
    }
}
