/*
 * Logs a failed call-fee request with its code and message, then makes the video chat activity
 * leave the room.
 */
package com.android.video.ui

import app.log2.Logger

internal class CallFeeErrorConsumer(private val activity: VideoChatActivity) : (Int?, String?) -> Unit {

    override fun invoke(code: Int?, msg: String?) {
        Logger.logInfo("----------------_postCallFeeLiveData----error----code =$code----msg = $msg")
        this.activity.leaveVideoRoom()
    }
}
