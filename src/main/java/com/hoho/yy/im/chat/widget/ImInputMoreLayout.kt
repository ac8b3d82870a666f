package com.hoho.yy.im.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The input-more panel of layout_input_more, which its binding names; nothing calls a member of it. */
class ImInputMoreLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
