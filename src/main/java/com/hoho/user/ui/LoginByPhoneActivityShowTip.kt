/*
 * Returns a lambda that takes no input and always yields false.
 */
package com.hoho.user.ui

internal fun showTipForCurrentLoginState(): () -> Boolean {
    return {
        false
    }
}
