package com.hoho.user.ui

internal class LoginCodeCallback(
  private val loginActivity: LoginByPhoneActivity
) : (Int?, String?) -> Unit {
  override fun invoke(code: Int?, msg: String?) {
    // 501012 opens the logout dialog, and 501013 and 401 retry accountLogin. Other codes are
    // ignored.
    when (code) {
      501012 -> loginActivity.showLogoutDialog()
      501013, 401 -> loginActivity.accountLogin()
    }
  }
}
