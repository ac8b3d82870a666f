/*
 * Shared no-op callback taking a nullable code and message and discarding both.
 */
package com.hoho.user.ui

internal object IgnoreCodeAndMessage : (Int?, String?) -> Unit {
  override fun invoke(code: Int?, message: String?) {}
}
