package com.module.livepull.ui.fragment

import com.module.live.vm.LiveImViewModel

/** Creates the view model behind the mLiveImViewModel lazy. */
internal object LiveImViewModelInitializer : Function0<LiveImViewModel> {
    /**
     * Each call builds a fresh instance directly, outside any ViewModelStore.
     */
    override operator fun invoke(): LiveImViewModel = LiveImViewModel()
}
