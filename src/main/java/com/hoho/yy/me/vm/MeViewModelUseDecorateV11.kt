/*
 * No-argument callback with an empty body; invoking it has no effect.
 */
package com.hoho.yy.me.vm

internal object MeViewModelUseDecorateV11 : () -> Unit {
    override fun invoke() {
    }
}
