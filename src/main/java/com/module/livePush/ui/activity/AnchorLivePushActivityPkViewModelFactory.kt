package com.module.livePush.ui.activity

import com.module.live.vm.LivePkViewModel

internal object AnchorLivePushActivityPkViewModelFactory : Function0<LivePkViewModel> {

    /**
     * Every call builds a new instance. Nothing is cached here.
     */
    override fun invoke(): LivePkViewModel {
        return LivePkViewModel()
    }
}
