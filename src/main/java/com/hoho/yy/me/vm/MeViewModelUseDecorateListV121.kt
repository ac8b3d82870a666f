/*
 * Accepts any value, including null, and discards it without side effects.
 */
package com.hoho.yy.me.vm

internal object MeViewModelUseDecorateListV121 : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
