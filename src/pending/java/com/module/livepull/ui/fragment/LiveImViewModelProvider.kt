package com.module.livepull.ui.fragment

import com.module.live.vm.LiveImViewModel

/**
 * Returns a fresh LiveImViewModel per call, never a shared one.
 */
object LiveImViewModelProvider : () -> LiveImViewModel { override fun invoke(): LiveImViewModel = LiveImViewModel() }
