/*
 * Callback that a DismissChain hands to runWithCallback; only onDismiss closes the parent.
 */
package com.hoho.base.ui.dialog

interface DismissCallback {
    fun onDismiss()
    fun onCancel()
}
