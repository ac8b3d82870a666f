/*
 * Draws clickable text in one fixed color without underline, and fills the background with that
 * same color only while highlighted is set; subclasses supply the click handling.
 */
package com.hoho.base.other

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

abstract class HighlightSpan : ClickableSpan(), View.OnClickListener {

    private var highlighted = false


    /**
     * Takes effect only on the next redraw, when updateDrawState reads the flag.
     */
    fun setHighlighted(highlight: Boolean) {
        highlighted = highlight
    }


    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (highlighted) {
            ds.bgColor = Color.parseColor("#7579DD")
        } else {
            ds.bgColor = Color.TRANSPARENT
        }

        ds.color = Color.parseColor("#7579DD")
        ds.isUnderlineText = false
    }
}
