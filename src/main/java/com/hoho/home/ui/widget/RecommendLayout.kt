/*
 * A LinearLayout that inflates layout_recommend into itself at construction, so it works from XML
 * or code with no further setup.
 */
package com.hoho.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import res.R

class RecommendLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.layout_recommend, this)
    }
}
