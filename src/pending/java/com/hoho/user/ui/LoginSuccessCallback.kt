package com.hoho.user.ui

import com.hoho.base.manager.AfEventManager
import com.hoho.base.model.UserVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.MmkvStore
import app.log2.Logger

internal class LoginSuccessCallback(
  private val loginActivity: LoginByPhoneActivity
) : (UserVo?) -> Unit {
  override fun invoke(it: UserVo?) {
    loginActivity.logMap["LoginOK"] = "登录成功"
    LogReporter.getInstance().sendLogMap(
      "LoginByPhoneActivity",
      loginActivity.logMap
    )
    // Cleared after sending so the next attempt reports only its own entries.
    loginActivity.logMap.clear()
    loginActivity.getLoadingDialog()?.dismiss()
    MmkvStore.put("LOGIN_TYPE", loginActivity.clickType)
    Logger.logError(
      "mLoginType" + loginActivity.clickType,
      "TAG"
    )
    // A null user opens registration, and this activity is not finished.
    if (it == null) {
      loginActivity.jump2Register()
    } else {
      if (it.userType == 1) {
        AfEventManager.getInstance().logEvent2(
          eventType = AfEventManager.getLogInEvent(),
          values = hashMapOf()
        )
      }
      val bindTypes = it.bindTypes
      // No bindings opens binding with true. Only binding "6" opens it with false. Any other set
      // finishes as bound.
      if (bindTypes.isNullOrEmpty()) {
        AppRouter.openAccountBound(true)
      } else if (bindTypes.size == 1 && bindTypes.contains("6")) {
        AppRouter.openAccountBound(false)
      } else {
        loginActivity.finishBindSuccess()
      }
      loginActivity.finish()
    }
  }
}
