package com.base.login.core

import com.hoho.base.model.RegisterVo
import com.hoho.base.other.ResultVo

/**
 * 账号登录同步请求参数封装
 *
 * @param viewModel LoginViewModel实例，用于调用repository
 * @param account 账号
 * @param accountType 账号类型
 * @param password 密码
 * @param openId openId
 * @param deviceId 设备唯一标识
 * @param success 登录成功回调
 */
class AccountLoginSyncAction(
    private val viewModel: LoginViewModel,
    private val account: String,
    private val accountType: Int,
    private val password: String,
    private val openId: String,
    private val deviceId: String,
    private val success: () -> Unit
) {
    /**
     * Passes the captured arguments unchanged. The repository decides when to invoke success, and
     * its ResultVo is returned without being checked.
     */
    suspend fun run(): ResultVo<RegisterVo> {
        return viewModel.loginRepository.accountLoginSync(
            account,
            accountType,
            password,
            openId,
            deviceId,
            success = success
        )
    }
}
