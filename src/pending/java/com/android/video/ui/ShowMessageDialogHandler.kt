/*
 * Callback that opens the activity's message dialog when invoked.
 */
package com.android.video.ui

internal class ShowMessageDialogHandler(private val activity: VideoChatActivity) : () -> Unit {
    override fun invoke() {
        this.activity.showMessageDialog()
    }
}
