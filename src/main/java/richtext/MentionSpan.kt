/*
 * A mention token that builds "@" plus the display name in a fixed color, and reports itself
 * removable once the text it covers no longer matches that string.
 */
package richtext

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class MentionSpan(val mentionId: String, private var displayName: String?) : SpannableSupplier<String>,
    SpanRemovalCondition {

    override fun build(): Spannable {
        val string = "@$displayName"
        val spannable = SpannableString(string)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FF7579DD")), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun shouldRemove(spannable: Spannable): Boolean {
        val spanStart = spannable.getSpanStart(this)
        val spanEnd = spannable.getSpanEnd(this)
        // A detached span (start or end -1) is never removable; e.g. with name Tom, covered text
        // "@To" after a backspace returns true.
        return !(spanStart < 0 || spanEnd < 0) && spannable.subSequence(spanStart, spanEnd).toString() != "@$displayName"
    }

    fun getDisplayName() = displayName

    /**
     * Changing the name after build makes shouldRemove compare against the new string, so existing
     * text may then be flagged.
     */
    fun setDisplayName(displayName: String?) {
        this.displayName = displayName
    }
}
