package com.module.livepull.ui.fragment

import com.hoho.base.model.RoomInfoVo

internal class LivePullFragmentInitObserver10_1(val fragment: LivePullFragment) : (RoomInfoVo?) -> Unit {
    override fun invoke(vo: RoomInfoVo?) {
        // Skipped when passWordLayout is null; a null vo is passed through.
        fragment.passWordLayout?.setData(vo)
    }
}
