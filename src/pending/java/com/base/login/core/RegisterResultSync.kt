package com.base.login.core

import com.hoho.base.model.RegisterVo
import com.hoho.base.other.ResultVo

/**
 * Runs the account registration through the view model's repository and returns its result.
 */
suspend fun registerResultSync(
    viewModel: LoginViewModel,
    accountType: Int,
    email: String,
    openId: String,
    deviceId: String,
    invitation: String,
    token: String,
    googleAndFbToken: String,
    fbId: String,
    success: () -> Unit
): ResultVo<RegisterVo>? = viewModel.repositoryOf.registerSync(
    accountType, email, openId, deviceId, invitation, token, googleAndFbToken, fbId, success
)
