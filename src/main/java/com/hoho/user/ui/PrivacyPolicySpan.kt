/*
 * Platform ClickableSpan whose tap opens the URL from AppUtils.getPrivacyPolicyUrl in a web view
 * through AppRouter.
 */
package com.hoho.user.ui

import android.text.style.ClickableSpan
import android.view.View
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils

internal class PrivacyPolicySpan : ClickableSpan() {
  override fun onClick(widget: View) {
    AppRouter.openWebView(AppUtils.getPrivacyPolicyUrl())
  }
}
