/*
 * Callback with no arguments that does nothing when invoked.
 */
package com.android.video.ui

internal object NoOpHandler : () -> Unit {
    override fun invoke() = Unit
}
