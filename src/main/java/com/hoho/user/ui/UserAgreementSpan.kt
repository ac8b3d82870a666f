/*
 * Platform ClickableSpan whose tap routes to AppRouter.openWebView with the URL from
 * AppUtils.getServiceUrl.
 */
package com.hoho.user.ui

import android.text.style.ClickableSpan
import android.view.View
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils

internal class UserAgreementSpan : ClickableSpan() {
  override fun onClick(widget: View) {
    AppRouter.openWebView(AppUtils.getServiceUrl())
  }
}
