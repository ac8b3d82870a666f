package com.base.login.core

import androidx.lifecycle.MutableLiveData
import com.android.lib.utils.ThreadUtils
import com.hoho.base.model.UserVo
import com.hoho.net.ApiResult
import app.log2.Logger

/**
 * IM登录失败回调（请求当前用户信息流程）
 *
 * @param viewModel LoginViewModel实例，用于打印日志
 * @param liveData 当前用户信息LiveData，用于发射Error状态
 */
class LoginByImSdkAndRequestMySelfFailure(
    private val viewModel: LoginViewModel,
    private val liveData: MutableLiveData<ApiResult<UserVo?>>
) : (Int, String?) -> Unit {

    override fun invoke(code: Int, msg: String?) {
        Logger.logInfo("loginByImSdkAndRequestMySelf>>>IM登录失败[$code, $msg]", LoginViewModel.tagOf(viewModel))
        val liveData = liveData
        // An IM login failure ends the flow as an Error, so the current-user request is never
        // made.
        val data = ApiResult.Error(code, msg)

        // value requires the main thread; postValue covers callbacks arriving on other threads.
        if (ThreadUtils.isMainThread()) {
            liveData.value = data
        } else {
            liveData.postValue(data)
        }

    }
}
