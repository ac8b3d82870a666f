/*
 * A no-argument function object whose every call returns false.
 */
package com.hoho.base.ui.widget.dialog

internal object PaySuccessDefault : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
