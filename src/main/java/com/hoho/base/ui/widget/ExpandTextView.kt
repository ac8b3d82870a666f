/*
 * A TextView that collapses long text to mShowLine lines with an icon suffix and toggles to the
 * full text on click. setExpandableText sets the plain text and posts onLayoutReady, which runs
 * after layout so lineCount is real. It stores that count in mLine and applies the requested
 * state. applyExpandState rebuilds the spanned text and re-registers the click listener, and
 * onToggleClick flips the state and reports it through onTextClickListener.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.hoho.base.R

class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var mViewHeight: Int = 0
    lateinit var mText: String
    var isExpand = false
    var mLine = 0
    var mShowLine: Int = 2

    interface OnExpandClickListener {
        fun onExpandChanged(isExpand: Boolean)
    }

    var onTextClickListener: OnExpandClickListener? = null

    fun setExpandableText(text: String?, isExpand: Boolean) {
        if (text != null) {
            // Reset so a click before the posted layout pass can't toggle; mLine only gets the
            // real count in onLayoutReady.
            mLine = 0
            mText = text
            setText(text)
            post {
                onLayoutReady(this, isExpand)
            }
        } else {
            resetText()
        }
    }

    private fun resetText() {
        setText("")
    }

    private fun applyExpandState(isExpand: Boolean) {
        if (isExpand) {
            // A full-width space and a space are appended so the icon covers padding rather than
            // text. Short text still gets the icon when expanded.
            appendExpandSuffix("$mText　 ", isExpand)
        } else if (lineCount > mShowLine) {
            val text = StringBuilder()
            // Line offsets come from the current layout but are read from mText. This relies on
            // the laid-out text starting with mText, which holds for both the plain and the
            // expanded text.
            for (i in 0 until mShowLine) {
                text.append(
                    mText.substring(
                        layout.getLineStart(i),
                        layout.getLineEnd(i)
                    )
                )
            }
            val line = text.toString()
            // Example: lines "abcdefgh" and "ijkl" give "abcdefghi" + "... ", and the icon then
            // covers the final ". ".
            val ellipsizedText = line.dropLast(3) + "... "
            appendExpandSuffix(ellipsizedText, isExpand)
        }
        // The lambda captures the state just applied, so each click flips from that state.
        setOnClickListener { onToggleClick(this, isExpand, it) }
    }

    private fun onToggleClick(textView: ExpandTextView, isExpand: Boolean, view: View) {
        // mLine is the plain text's line count, so text that fits in mShowLine lines never
        // toggles.
        if (textView.mLine > textView.mShowLine) {
            textView.applyExpandState(!isExpand)
            this@ExpandTextView.onTextClickListener?.onExpandChanged(!isExpand)
        }
    }

    private fun onLayoutReady(textView: ExpandTextView, isExpand: Boolean) {
        textView.mLine = textView.lineCount
        textView.mViewHeight = textView.measuredHeight
        textView.applyExpandState(isExpand)
    }

    private fun appendExpandSuffix(content: String, isExpand: Boolean) {
        val spannableString = SpannableString(content)
        // The last two characters are replaced by the expand icon
        ContextCompat.getDrawable(context, R.drawable.ic_expand_toggle)!!.apply {
            (setBounds(0, 0, minimumWidth, minimumHeight))
            val imageSpan = ImageSpan(this, ImageSpan.ALIGN_BASELINE)
            spannableString.setSpan(
                imageSpan,
                content.length - 2,
                content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        setText(spannableString)
    }
}
