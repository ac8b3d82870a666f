/*
 * When invoked, makes the activity leave the video room and returns false.
 */
package com.android.video.ui

internal class InvitingTimeoutHandler(private val activity: VideoChatActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        this.activity.leaveVideoRoom()
        return false
    }
}
