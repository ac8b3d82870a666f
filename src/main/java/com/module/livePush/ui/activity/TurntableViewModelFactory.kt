/*
 * Creates a new TurntableViewModel every time it is invoked.
 */
package com.module.livePush.ui.activity

import com.module.live.vm.TurntableViewModel

internal object TurntableViewModelFactory : () -> TurntableViewModel {
    override fun invoke(): TurntableViewModel = TurntableViewModel()
}
