package com.hoho.user.ui

import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.ToastUtils
import app.log2.Logger

internal class LoginErrorCallback(
  private val loginActivity: LoginByPhoneActivity
) : (Int?, String?) -> Unit {
  override fun invoke(code: Int?, msg: String?) {
    Logger.log("===============accountLoginLiveData====" + code + "=====" + msg)
    // 501009 opens registration, 501014 also signs out of Google, and 501002 only shows the
    // message. None of these three sends logMap.
    when (code) {
      501009 -> {
        loginActivity.getLoadingDialog()?.dismiss()
        loginActivity.jump2Register()
      }

      501014 -> {
        loginActivity.getLoadingDialog()?.dismiss()
        msg?.let { ToastUtils.showMessage(msg) }
        loginActivity.googleSignOutAccount()
      }

      501002 -> {
        loginActivity.getLoadingDialog()?.dismiss()
        msg?.let {
          ToastUtils.showMessage(msg)
        }
      }

      else -> {
        // Every other code is reported, signs out of Google and falls back to dealLoginFail.
        loginActivity.logMap["LoginError"] = "code---" + code + "--msg-->" + msg
        LogReporter.getInstance()
          .sendLogMap(
            "LoginByPhoneActivity",
            loginActivity.logMap
          )
        loginActivity.logMap.clear()
        loginActivity.googleSignOutAccount()
        loginActivity.dealLoginFail(msg)
      }
    }
  }
}
