/*
 * Model for a toolbar entry: a label, an optional bitmap icon, a badge count and a click listener.
 */
package app.chat.ui

import android.graphics.Bitmap
import listener.PopActionListener

class ChatToolbarItem {

    var label: String? = null

    var icon: Bitmap? = null

    var badgeCount = 0

    var actionClickListener: PopActionListener? = null

    /**
     * The explicit accessors get JVM names of their own so they don't clash with the getter and
     * setter generated for the property.
     */
    @JvmName("actionClickListenerOrNull")
    fun getActionClickListener(): PopActionListener? = actionClickListener

    // Only a non-null listener may be set
    @JvmName("assignActionClickListener")
    fun setActionClickListener(actionClickListener: PopActionListener) {
        this.actionClickListener = actionClickListener
    }
}
