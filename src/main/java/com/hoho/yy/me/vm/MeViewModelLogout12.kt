/*
 * Failure callback for IM logout. It wraps the code and message in ApiResult.Error, publishes that
 * on the view model's common result LiveData, and then logs both with the thread name and user id.
 */
package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.android.lib.utils.ThreadUtils
import com.hoho.net.ApiResult
import app.log2.Logger

internal class MeViewModelLogout12(
    private val model: MeViewModel,
) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        val liveData: MutableLiveData<ApiResult<Any>> = model.getCommonResult()
        // A null message is passed into the error unchanged.
        val error = ApiResult.Error(code, message)
        // Set directly on the main thread, post from any other thread
        if (ThreadUtils.isMainThread()) {
            liveData.value = error
        } else {
            liveData.postValue(error)
        }
        Logger.logInfo("IM logout Fail[$code, $message]>>>>${Thread.currentThread().name}", MeViewModel.userIdOf(model))
    }
}
