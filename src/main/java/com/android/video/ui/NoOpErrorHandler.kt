/*
 * Error callback taking a code and a message that ignores both.
 */
package com.android.video.ui

internal object NoOpErrorHandler : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) = Unit
}
