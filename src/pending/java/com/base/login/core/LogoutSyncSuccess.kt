package com.base.login.core

import app.log2.Logger

/**
 * IM退出登录成功回调
 */
class LogoutSyncSuccess(
    private val viewModel: LoginViewModel
): () -> Unit{
    /**
     * Only logs; a successful logout causes no further state change here.
     */
    override fun invoke() {
        Logger.logInfo("logoutSync>>>IM退出登录成功", LoginViewModel.tagOf(viewModel))
    }
}
