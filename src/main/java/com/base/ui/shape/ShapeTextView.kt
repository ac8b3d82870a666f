package com.base.ui.shape

import android.content.Context
import android.util.AttributeSet

/** The shape widget the layouts name under this package: the same widget as com.common.ui.widget.my.shape.ShapeTextView. */
open class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    com.common.ui.widget.my.shape.ShapeTextView(context, attrs, defStyleAttr)
