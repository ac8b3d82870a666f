/*
 * A shared function object whose every call returns false.
 */
package com.hoho.base.ui.widget.dialog

internal object ShowAlwaysFalse : () -> Boolean {
  override fun invoke(): Boolean = false
}
