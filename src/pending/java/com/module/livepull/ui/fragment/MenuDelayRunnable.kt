package com.module.livepull.ui.fragment

/**
 * Refreshes the live menu when run; keeps a strong fragment reference.
 */
class MenuDelayRunnable(private val fragment: LivePullFragment) : Runnable {
    override fun run() { fragment.refreshLiveMenu() }
}
