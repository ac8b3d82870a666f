// Stands in for PanelSwitchHelper's (com.effective.android.panel.view.content) FrameContentContainer: the content
// area (message list, input row) above the panels.
package com.effective.android.panel.view.content

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FrameContentContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
