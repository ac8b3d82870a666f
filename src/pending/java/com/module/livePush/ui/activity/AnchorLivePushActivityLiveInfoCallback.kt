package com.module.livePush.ui.activity

import android.text.TextUtils
import app.log.Logger
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.utils.ToastUtils

/**
 * Handles the live-info response. An empty streamId counts as a failed response.
 */
internal class AnchorLivePushActivityLiveInfoCallback(private val activity: AnchorLivePushActivity) :
    Function1<LiveInfoVo?, Unit> {
    override fun invoke(p1: LiveInfoVo?) {
        with(activity) {
            dismissLoading()
            // Cleared before the streamId check, so a failed response still allows a new request.
            isRequestingLiveInfo = false
            if (TextUtils.isEmpty(p1?.streamId)) {
                // On failure, liveInfo keeps its previous value.
                ToastUtils.showToast(
                    "service error",
                )
            } else {
                Logger.debug(p1.toString(), "LiveInfo")
                this.liveInfo = p1

                // Private rooms restart the push with the new live info
                if (p1?.isPrivateLive() == true) {
                    // Reads back the field that was just set, so restartLivePush gets this
                    // response.
                    liveInfo?.run {
                        restartLivePush(this)
                    }
                }
            }
        }
    }


}
