/*
 * FrameLayout subclass whose only change is making onLayout public; it still lays out its children
 * exactly as FrameLayout does, through super.
 */
package com.hoho.user.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VipTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context,attrs,defStyleAttr) {
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

    }
}
