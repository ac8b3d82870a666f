package com.hoho.user.ui

/**
 * Shows the activity's loading dialog wherever a no-argument callback is expected.
 */
internal class ShowLoadingAction(
  private val loginActivity: LoginByPhoneActivity
) : () -> Unit {
  override fun invoke() {
    loginActivity.showLoadingDialog()
  }
}
