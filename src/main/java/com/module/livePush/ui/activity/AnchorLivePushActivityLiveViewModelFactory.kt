package com.module.livePush.ui.activity

import com.module.live.vm.LiveViewModel

internal object AnchorLivePushActivityLiveViewModelFactory : Function0<LiveViewModel> {

    /**
     * Every call builds a new instance. Nothing is cached here.
     */
    override fun invoke(): LiveViewModel {
        return LiveViewModel()
    }
}
