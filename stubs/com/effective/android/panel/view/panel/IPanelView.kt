// Stands in for PanelSwitchHelper's (com.effective.android.panel.view.panel) IPanelView: a panel that a trigger
// view opens.
package com.effective.android.panel.view.panel

interface IPanelView {
    /** Id of the view whose click opens this panel, or View.NO_ID. */
    fun getBindingTriggerViewId(): Int
}
