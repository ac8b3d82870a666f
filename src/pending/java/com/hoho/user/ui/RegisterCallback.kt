package com.hoho.user.ui

import com.hoho.base.model.RegisterVo
import com.hoho.base.other.AppRouter

internal class RegisterCallback(
  private val loginActivity: LoginByPhoneActivity
) : (RegisterVo?) -> Unit {
  override fun invoke(vo: RegisterVo?) {
    // The response is ignored. Registration opens with the activity's userName.
    AppRouter.UserLoginRouter.openRegister(loginActivity.userName)
  }
}
