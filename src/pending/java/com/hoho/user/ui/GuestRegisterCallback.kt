package com.hoho.user.ui

import com.hoho.base.model.RegisterVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.MmkvStore

internal class GuestRegisterCallback(
  private val loginActivity: LoginByPhoneActivity
) : (RegisterVo?) -> Unit {
  override fun invoke(vo: RegisterVo?) {
    loginActivity.userViewModel.fetchInfo()
    // guest_key is stored only when present. The main screen still opens on a null response or
    // key.
    vo?.guestKey?.let { guestKey ->
      MmkvStore.putString(
        "guest_key",
        guestKey
      )
    }
    AppRouter.openMain()
    loginActivity.finish()
  }
}
