package com.base.login.core

import androidx.lifecycle.MutableLiveData
import com.hoho.base.model.UserVo
import com.hoho.net.ApiResult
import app.log2.Logger

/**
 * IM登录成功后请求当前用户信息的回调
 *
 * @param viewModel LoginViewModel实例，用于打印日志
 * @param liveData 当前用户信息LiveData
 */
class LoginByImSdkAndRequestMySelfSuccess(
    private val viewModel: LoginViewModel,
    private val liveData: MutableLiveData<ApiResult<UserVo?>>
) : () -> Unit{
    override fun invoke() {
        Logger.logInfo("loginByImSdkAndRequestMySelf>>>IM登录成功",LoginViewModel.tagOf(viewModel))
        val liveData = liveData
        // Emits nothing itself; liveData is handed to the current-user request instead.
        LoginViewModel.requestMySelfAsyncStatic(viewModel,liveData)
    }
}
