/*
 * A clickable span that paints its text in one fixed color with no underline; clicking does
 * nothing unless a subclass overrides onClick.
 */
package richtext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class ColorClickableSpan(private val color: Int) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
    }
}
