/*
 * After a successful hang-up, logs it, handles the other party as having left, then stops the
 * call.
 */
package com.android.video.ui

import com.hoho.base.model.UserManager
import app.log2.Logger

internal class HangupSuccessHandler(private val activity: VideoChatActivity) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        Logger.logInfo("----------------_postCallHangupLiveData----success")
        // If the current user is the invitee, the other party is the caller; otherwise it is the
        // invitee.
        this.activity.handleRemoteLeave(
            if (this.activity.inviteeId == UserManager.getDefault().userId) this.activity.callerId else this.activity.inviteeId
        )
        this.activity.stopCall()
    }
}
