/*
 * Logs a failed hang-up request with its code and text, then stops the call on the activity
 * anyway.
 */
package com.android.video.ui

import app.log2.Logger

internal class HangupErrorHandler(private val activity: VideoChatActivity) : (Int?, String?) -> Unit {

    override fun invoke(code: Int?, info: String?) {
        Logger.logInfo("--------------------_postCallHangupLiveData----error----code =$code----msg = $info")
        this.activity.stopCall()
    }
}
