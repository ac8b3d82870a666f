// Stands in for PanelSwitchHelper's (com.effective.android.panel.view) PanelSwitchLayout: the vertical layout of
// content container and panel container that PanelSwitchHelper switches.
package com.effective.android.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PanelSwitchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
