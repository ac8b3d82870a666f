package com.module.livepull.ui.fragment

import android.view.View
import com.module.live.liveroom.link.CallRoomTRTCService

/**
 * Success ignores its result; the group attribute query runs last, for the same roomId reported to
 * imListener.
 */
internal class LivePullFragmentInitObserver1_1(val fragment: LivePullFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        fragment.binding.u.visibility = View.VISIBLE
        fragment.binding.bottomLayout.adjustInputHeight(true)
        fragment.imListener.onCameraToggled(fragment.roomId.toString())
        CallRoomTRTCService.sInstance.queryGroupAttributes(fragment.roomId)
    }
}
