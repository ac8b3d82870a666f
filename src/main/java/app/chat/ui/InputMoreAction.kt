/*
 * Describes one extra input action: icon and title resource ids, an action string and an optional
 * click handler.
 */
package app.chat.ui

import android.view.View

data class InputMoreAction (
    var iconResId: Int,
    var titleId: Int = 0,
    var action: String = "",
    var onClickListener: View.OnClickListener? = null)
{

    /**
     * Read-only aliases for the constructor properties; titleId is 0 and action is empty unless
     * given.
     */
    val iconResourceId: Int get() = iconResId
    val titleResId: Int get() = titleId
    val clickListener: View.OnClickListener? get() = onClickListener

    override fun toString(): String {
        return "InputMoreActionUnit(iconResId=$iconResId, titleId=$titleId, action=$action, " +
                "onClickListener=$onClickListener)"
    }
}
