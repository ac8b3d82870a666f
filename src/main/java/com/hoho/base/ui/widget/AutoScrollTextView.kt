/*
 * Text view for marquee scrolling; TextView only runs a marquee while focused or selected, which
 * the override below satisfies.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AutoScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * 伪装成“已获得焦点”，使跑马灯（marquee）效果不因失去焦点而停止
     */
    override fun isFocused(): Boolean = true
}
