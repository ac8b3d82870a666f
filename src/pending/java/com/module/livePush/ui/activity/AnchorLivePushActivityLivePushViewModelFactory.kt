package com.module.livePush.ui.activity

import com.module.livePush.vm.LivePushViewModel

internal object AnchorLivePushActivityLivePushViewModelFactory : Function0<LivePushViewModel> {

    /**
     * Every call builds a new instance. Nothing is cached here.
     */
    override fun invoke(): LivePushViewModel {
        return LivePushViewModel()
    }
}
