package com.module.livepull.ui.fragment

import com.module.live.vm.VoiceViewModel

/** Creates the view model behind the mVoiceLiveViewModel lazy. */
internal object VoiceViewModelInitializer : Function0<VoiceViewModel> {
    /**
     * Each call builds a fresh instance directly, outside any ViewModelStore.
     */
    override operator fun invoke(): VoiceViewModel = VoiceViewModel()
}
