/*
 * Reports a room's duration and user count, and whether it is active.
 */
package com.android.video.ui.dialog

interface VoiceRoomCallback {
    fun onDuration(duration: Long)

    fun onCount(userCount: Int)


    fun isActive(): Boolean
}
