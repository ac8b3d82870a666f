package com.base.login.core

import com.hoho.base.model.RegisterVo
import com.hoho.base.other.ResultVo

/**
 * Runs the guest login through the view model's repository and returns its result.
 */
suspend fun postGuestLoginResultSync(
    viewModel: LoginViewModel,
    guestKey: String,
    success: () -> Unit
): ResultVo<RegisterVo>? = viewModel.repositoryOf.postGuestLogin(guestKey, success)
