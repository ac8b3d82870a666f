package com.module.livepull.ui.activity

import com.module.live.vm.LiveViewModel

/**
 * Returns a fresh LiveViewModel on every call, never a shared one.
 */
internal object LiveViewModelFactory : () -> LiveViewModel {
    override fun invoke(): LiveViewModel {
        return LiveViewModel()
    }
}
