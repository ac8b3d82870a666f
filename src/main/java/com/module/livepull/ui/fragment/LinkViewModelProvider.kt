package com.module.livepull.ui.fragment

import com.module.live.vm.LinkViewModel

/**
 * Each invoke builds a new LinkViewModel; no instance is cached.
 */
object LinkViewModelProvider : () -> LinkViewModel {
    override fun invoke(): LinkViewModel = LinkViewModel()
}
