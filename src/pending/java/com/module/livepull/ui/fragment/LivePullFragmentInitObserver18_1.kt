package com.module.livepull.ui.fragment

import com.hoho.base.utils.CommonUtils
import com.module.live.model.RegeneratePullVo

internal class LivePullFragmentInitObserver18_1(val fragment: LivePullFragment) : (RegeneratePullVo?) -> Unit {
    override fun invoke(vo: RegeneratePullVo?) {
        // A null vo keeps the old URL and retry count; success resets retries to 0.
        if (vo != null) {
            fragment.retryCount = 0
            fragment.pullUrl = CommonUtils.getInstance().decrypt(vo.pullStreamUrl, vo.nonce)
            fragment.livePlayerManager?.startPlay(fragment.pullUrl)
        }
    }
}
