package com.hoho.user.ui

import com.hoho.base.utils.LogReporter
import com.hoho.user.R

internal class LoginFailCallback(
  private val loginActivity: LoginByPhoneActivity
) : (Int?, String?) -> Unit {
  override fun invoke(code: Int?, msg: String?) {
    loginActivity.logMap["LoginFail"] =
      "登录失败--msg->" + msg + "--code-->" + code
    LogReporter.getInstance()
      .sendLogMap(
        "LoginByPhoneActivity",
        loginActivity.logMap
      )
    // The server message is only logged. The user always sees the fixed R.string.mh text.
    loginActivity.dealLoginFail(
      loginActivity.getString(R.string.mh)
    )
    loginActivity.logMap.clear()
  }
}
