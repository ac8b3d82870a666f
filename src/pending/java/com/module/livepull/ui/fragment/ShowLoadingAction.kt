package com.module.livepull.ui.fragment

/**
 * No-argument action whose only effect is opening the loading dialog.
 */
class ShowLoadingAction(private val fragment: LivePullFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoadingDialog()
    }
}
