/*
 * Shared no-op callback for places that expect a zero-argument function.
 */
package com.hoho.user.ui

internal object IgnoreAction : () -> Unit {
  override fun invoke() {}
}
