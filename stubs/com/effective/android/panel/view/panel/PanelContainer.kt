// Stands in for PanelSwitchHelper's (com.effective.android.panel.view.panel) PanelContainer: holds the PanelViews.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PanelContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
