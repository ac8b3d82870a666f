package com.module.livePush.ui.activity

import com.module.live.vm.LinkViewModel

internal object AnchorLivePushActivityLinkViewModelFactory : Function0<LinkViewModel> {

    /**
     * Every call builds a new instance. Nothing is cached here.
     */
    override fun invoke(): LinkViewModel {
        return LinkViewModel()
    }
}
