/*
 * Shared no-argument callback that shows one fixed retry toast when an operation fails.
 */
package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

val OperateFailedCallback: () -> Unit = { ToastUtils.showMessage("Operation failed, please try again") }
