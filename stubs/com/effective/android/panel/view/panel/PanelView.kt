// Stands in for PanelSwitchHelper's (com.effective.android.panel.view.panel) PanelView: a panel (emoji grid,
// more-actions...) shown in place of the keyboard. Its trigger view comes from the layout's triggerView
// attribute.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class PanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPanelView {
    private val triggerViewId: Int =
        (0 until (attrs?.attributeCount ?: 0)).firstOrNull { attrs!!.getAttributeName(it) == "triggerView" }
            ?.let { attrs!!.getAttributeResourceValue(it, View.NO_ID) } ?: View.NO_ID

    override fun getBindingTriggerViewId(): Int = triggerViewId
}
