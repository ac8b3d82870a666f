package com.base.login.core

import com.hoho.base.model.RegisterVo
import com.hoho.base.other.ResultVo

/**
 * Runs the phone registration through the view model's repository and returns its result.
 */
suspend fun phoneRegisterResultSync(
    viewModel: LoginViewModel,
    password: String,
    deviceId: String,
    verifyCode: String,
    phone: String,
    invitation: String,
    success: () -> Unit
): ResultVo<RegisterVo>? = viewModel.repositoryOf.phoneRegister(password, deviceId, verifyCode, phone, invitation, success)
