/*
 * SpannableBuilder.ClickSpan whose tap passes the URL returned by AppUtils.getServiceUrl to
 * AppRouter.openWebView.
 */
package com.hoho.user.ui

import android.view.View
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.SpannableBuilder

internal class UserAgreementLinkSpan : SpannableBuilder.ClickSpan() {
  override fun onClick(widget: View) {
    AppRouter.openWebView(AppUtils.getServiceUrl())
  }
}
