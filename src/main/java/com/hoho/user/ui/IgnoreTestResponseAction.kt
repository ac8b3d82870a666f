/*
 * Shared zero-argument callback whose invocation has no effect.
 */
package com.hoho.user.ui

internal object IgnoreTestResponseAction : () -> Unit {
  override fun invoke() {}
}
