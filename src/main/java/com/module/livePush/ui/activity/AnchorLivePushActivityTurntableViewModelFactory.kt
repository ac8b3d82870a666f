package com.module.livePush.ui.activity

import com.module.live.vm.TurntableViewModel

internal object AnchorLivePushActivityTurntableViewModelFactory : Function0<TurntableViewModel> {

    /**
     * Every call builds a new instance. Nothing is cached here.
     */
    override fun invoke(): TurntableViewModel {
        return TurntableViewModel()
    }
}
