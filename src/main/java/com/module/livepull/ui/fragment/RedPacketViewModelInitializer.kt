package com.module.livepull.ui.fragment

import com.module.live.vm.RedPacketViewModel

/** Creates the view model behind the mRedPacketViewModel lazy. */
internal object RedPacketViewModelInitializer : Function0<RedPacketViewModel> {
    /**
     * Each call builds a fresh instance directly, outside any ViewModelStore.
     */
    override operator fun invoke(): RedPacketViewModel = RedPacketViewModel()
}
