package com.module.livepull.ui.fragment

import com.module.live.vm.LiveViewModel

/**
 * Creates a new LiveViewModel on every call; nothing is reused.
 */
object LiveViewModelProvider : () -> LiveViewModel { override fun invoke(): LiveViewModel = LiveViewModel() }
