/*
 * A shared no-argument callback whose invocation has no effect.
 */
package com.hoho.base.ui.widget.dialog

internal object OnCloseNoop : () -> Unit {
    override fun invoke() {
        // 默认空实现
    }
}
