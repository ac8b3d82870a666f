package com.base.login.core

/**
 * 清除数据库
 *
 * @param viewModel LoginViewModel实例，用于调用repository
 */
class ClearDatabaseAction(
    private val viewModel: LoginViewModel
) {
    /**
     * Suspends until the repository clears the database; any exception reaches the caller.
     */
    suspend fun run() {
        viewModel.loginRepository.clearDatabase()
    }
}
