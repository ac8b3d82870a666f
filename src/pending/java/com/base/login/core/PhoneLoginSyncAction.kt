package com.base.login.core

import com.hoho.base.model.RegisterVo
import com.hoho.base.other.ResultVo

/**
 * 手机号登录同步请求参数封装
 *
 * @param viewModel LoginViewModel实例，用于调用repository
 * @param account 账号
 * @param accountType 账号类型
 * @param password 密码
 * @param deviceId 设备唯一标识
 * @param success 登录成功回调
 */
class PhoneLoginSyncAction(
    private val viewModel: LoginViewModel,
    private val account: String,
    private val accountType: Int,
    private val password: String,
    private val deviceId: String,
    private val success: () -> Unit
) {
    /**
     * Like account login but without openId. Arguments and success go to phoneLoginSync unchanged,
     * and its result is returned as is.
     */
    suspend fun run(): ResultVo<RegisterVo> {
        return viewModel.loginRepository.phoneLoginSync(
            account,
            accountType,
            password,
            deviceId,
            success = success
        )
    }
}
