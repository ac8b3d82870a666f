package com.module.livepull.ui.activity

import com.hoho.base.utils.ToastUtils
import com.module.live.ui.dialog.LiveKickOutTipDialog
import com.module.livepull.ui.fragment.LivePullFragment

internal class KickOutOrErrorHandler(private val activity: LiveAudienceActivity) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        when (code) {
            506018 -> {
                val dialog = LiveKickOutTipDialog.newInstance()
                dialog.showForced(activity.supportFragmentManager)
            }
            // Both codes show a LivePullFragment with null info and type 7, and publish roomId3 as
            // ended.
            506015, 506036 -> {
                activity.showFragment(LivePullFragment.newInstance(null, 7))
                activity.decorateViewModel.endedRoomId().value = activity.roomId3
                when (code) {
                    // 506015 toasts only while isLoading; 506036 toasts whenever msg is non-null.
                    506015 -> if (activity.isLoading && msg != null) ToastUtils.showWithTint(msg)
                    506036 -> if (msg != null) ToastUtils.showWithTint(msg)
                }
            }
            506014 -> activity.finish()
            else -> if (msg != null) ToastUtils.showWithTint(msg)
        }
    }
}
