package com.module.livepull.ui.fragment

import com.hoho.base.utils.ToastUtils

/** Error callback of the close-seat request: shows the message and logs the failure. */
internal class InitObserver6CloseSeatLambda(
    private val owner: VoiceRoomFragment,
) : Function2<Int?, String?, Unit> {
    override operator fun invoke(code: Int?, msg: String?) {
        ToastUtils.showToast(msg)
        // The code goes only to the log, so the user sees just the message. Null values print as
        // null.
        VoiceRoomFragment.logErrorOf(owner, "VoiceRoomFragmentError--closeSeat--code:${code}--msg:${msg}")
    }
}
