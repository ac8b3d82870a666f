package com.common.ui.widget.my.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The swipe row of msg_conversion_swipe_item, which its binding names; nothing calls a member of it. */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
