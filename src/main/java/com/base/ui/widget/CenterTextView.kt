package com.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** The text view that layouts and bindings name under this package: a TextView whose text is centred. */
open class CenterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
    }
}
