/*
 * Shared callback accepting a nullable code and message and doing nothing with either.
 */
package com.hoho.user.ui

internal object IgnoreGuestCodeAndMessage : (Int?, String?) -> Unit {
  override fun invoke(code: Int?, message: String?) {
    // ignore
  }
}
