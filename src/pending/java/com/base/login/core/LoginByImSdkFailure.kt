package com.base.login.core

import androidx.lifecycle.MutableLiveData
import com.android.lib.utils.ThreadUtils
import com.hoho.base.model.RegisterVo
import com.hoho.net.ApiResult
import app.log2.Logger

/**
 * IM登录失败回调
 *
 * @param viewModel LoginViewModel实例，用于打印日志
 * @param liveData 登录结果LiveData，用于发射Error状态
 */
class LoginByImSdkFailure(
    private val viewModel: LoginViewModel,
    private val liveData: MutableLiveData<ApiResult<RegisterVo?>>
) : (Int, String?) -> Unit {

    override fun invoke(code: Int, msg: String?) {
        Logger.logInfo("loginByImSdk>>>IM登录失败[$code, $msg]", LoginViewModel.tagOf(viewModel))

        // The IM SDK's code and message become an Error result.
        val data = ApiResult.Error(code, msg)
        // Setting value off the main thread throws, so background callbacks post instead.
        if (ThreadUtils.isMainThread()) {
            liveData.value = data
        } else {
            liveData.postValue(data)
        }
    }
}
