package com.base.login.core

import app.log2.Logger

class LogoutSyncFailure(
    private val viewModel: LoginViewModel
) : (Int, String?) -> Unit {
    /**
     * Only logs the IM code and message; the failure is not propagated.
     */
    override fun invoke(code: Int, msg: String?) {
        Logger.logInfo("logoutSync>>>IM退出登录失败[$code, $msg]", LoginViewModel.tagOf(viewModel))
    }
}
