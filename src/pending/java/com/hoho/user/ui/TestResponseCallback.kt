package com.hoho.user.ui

import android.util.Log
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Chains two probes. A result for any URL other than guestLoginUrl is stored as Google info, then
 * guestLoginUrl is requested. Its result is stored as service info and ends with onDone.
 */
internal class TestResponseCallback(
  private val url: String,
  private val loginActivity: LoginByPhoneActivity,
  private val onDone: () -> Unit
) : Callback {
  override fun onFailure(call: Call, e: IOException) {
    Log.d("abcdefg", "失败" + url)
    if (loginActivity.guestLoginUrl == url) {
      // A null exception message is stored as the text "null".
      loginActivity.setServiceInfo(e.message.toString())
      onDone()
    } else {
      loginActivity.setGoogleInfo(e.message.toString())
      loginActivity.callSendGetRequest(loginActivity.guestLoginUrl) { loginActivity.callShowTipOnUi() }
    }
  }

  override fun onResponse(call: Call, response: Response) {
    Log.d("abcdefg", "成功" + (loginActivity.guestLoginUrl == url))
    if (loginActivity.guestLoginUrl == url) {
      loginActivity.setServiceInfo("success")
      onDone()
    } else {
      loginActivity.setGoogleInfo("success")
      loginActivity.callSendGetRequest(loginActivity.guestLoginUrl) { loginActivity.callShowTipOnUi() }
    }
  }
}
