package com.module.livepull.ui.fragment

import com.hoho.base.utils.ToastUtils

/** Error callback of the mic state operation: shows the message and logs the failure. */
internal class InitObserver7MicStateLambda(
    private val owner: VoiceRoomFragment,
) : Function2<Int?, String?, Unit> {
    override operator fun invoke(code: Int?, msg: String?) {
        ToastUtils.showToast(msg)
        // The code goes only to the log under micStateOperate. A null code or msg prints as null.
        VoiceRoomFragment.logErrorOf(owner, "VoiceRoomFragmentError--micStateOperate--code:${code}--msg:${msg}")
    }
}
