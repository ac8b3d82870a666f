package com.base.login.core

import com.hoho.base.other.ResultVo

class LogoutSyncRequest(
    private val viewModel: LoginViewModel
) {
    /**
     * Remote logout only; this call does not touch local state itself.
     */
    suspend fun run(): ResultVo<Any?>{
        return viewModel.loginRepository.logoutRemote()
    }
}
