package com.hoho.base.utils

import android.widget.TextView

/** Rich text written straight into a TextView: the chain's create() sets the view's text. */
object SpanHelper {
    fun spanOf(view: TextView): SpannableBuilder = SpannableBuilder.on(view)
}

fun spanWith(view: TextView): SpannableBuilder = SpannableBuilder.on(view)
