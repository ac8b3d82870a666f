package com.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A label whose text and compound drawable sit centred in the view (the room cards' tag). */
class CenterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }
}
