package com.module.livepull.ui.fragment

import com.hoho.base.model.LiveInfoVo

internal class LivePullFragmentInitObserver4_1(val fragment: LivePullFragment) : (LiveInfoVo?) -> Unit {
    override fun invoke(vo: LiveInfoVo?) {
        // vo goes to bindLiveInfo unchanged, null included; nothing else changes.
        fragment.binding.w.bindLiveInfo(vo)
    }
}
