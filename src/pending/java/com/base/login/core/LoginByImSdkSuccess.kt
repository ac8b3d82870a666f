package com.base.login.core

import androidx.lifecycle.MutableLiveData
import com.android.lib.utils.ThreadUtils
import com.hoho.base.model.RegisterVo
import com.hoho.base.other.ResultVo
import com.hoho.net.ApiResult
import app.log2.Logger

/**
 * IM登录成功回调
 *
 * @param viewModel LoginViewModel实例，用于打印日志
 * @param liveData 登录结果LiveData，用于发射Success状态
 * @param result 账号登录结果
 */
class LoginByImSdkSuccess(
    private val viewModel: LoginViewModel,
    private val liveData: MutableLiveData<ApiResult<RegisterVo?>>,
    private val result: ResultVo<RegisterVo?>
) : () -> Unit {


    override fun invoke() {
        Logger.logInfo("loginByImSdk>>>IM登录成功", LoginViewModel.tagOf(viewModel))

        // result.data may be null; it is wrapped as Success regardless.
        val data = ApiResult.Success(result.data)
        // LiveData.value may only be set on the main thread. Other threads use postValue, which
        // delivers later on the main thread.
        if (ThreadUtils.isMainThread()) {
            liveData.value = data
        } else {
            liveData.postValue(data)
        }
    }
}
