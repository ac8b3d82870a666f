package com.module.livepull.ui.fragment

import com.android.lib.utils.ResourceUtils
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.module.live.liveroom.link.CallRoomTRTCService
import resource.R

internal class LivePullFragmentInitObserver12_1(val fragment: LivePullFragment) : (String?) -> Unit {
    override fun invoke(result: String?) {
        // The result string is ignored; success alone sets link-mic UI state 1, sends the join
        // request and clears the cached bundle.
        fragment.binding.linkView.setLinkMicUi(1)
        CallRoomTRTCService.sInstance.requestJoinAnchor(fragment.liveInfo?.userId, fragment.roomId)
        AppUtils.removeCachedBundle("Click_apply_mic")
        ToastUtils.showToast(ResourceUtils.getFormattedString(R.string.apply_mic_tip))
    }
}
