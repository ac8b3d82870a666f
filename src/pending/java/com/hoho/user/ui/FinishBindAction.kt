package com.hoho.user.ui

internal class FinishBindAction(
  private val loginActivity: LoginByPhoneActivity
) : (Any?) -> Unit {

  /**
   * The argument is ignored, so any result ends the flow as a successful bind.
   */
  override fun invoke(arg: Any?) {
    loginActivity.finishBindSuccess()
  }
}
