/*
 * Error callback taking a code and a message that discards both.
 */
package com.hoho.base.ui.widget.dialog

internal object WalletErrorIgnore : Function2<Int?, String?, Unit> {
    override fun invoke(code: Int?, message: String?) {
    }
}
