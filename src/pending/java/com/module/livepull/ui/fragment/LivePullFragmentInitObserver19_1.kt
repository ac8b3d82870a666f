package com.module.livepull.ui.fragment

import com.hoho.base.model.LiveInfoVo
import com.hoho.base.utils.CommonUtils

internal class LivePullFragmentInitObserver19_1(val fragment: LivePullFragment) : (LiveInfoVo?) -> Unit {
    override fun invoke(vo: LiveInfoVo?) {
        // A null vo changes nothing; pullUrl is decrypted with the vo's nonce before liveInfo is
        // replaced.
        vo?.let {
            fragment.pullUrl = CommonUtils.getInstance().decrypt(it.pullStreamUrl, it.nonce)
            fragment.liveInfo = it
        }
    }
}
