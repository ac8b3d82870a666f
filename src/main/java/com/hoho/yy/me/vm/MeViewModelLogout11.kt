/*
 * Success callback for IM logout. It logs the current thread name with the model's user id, then
 * publishes the response data as ApiResult.Success on the view model's common result LiveData.
 */
package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.android.lib.utils.ThreadUtils
import com.hoho.base.other.ResultVo
import com.hoho.net.ApiResult
import app.log2.Logger

internal class MeViewModelLogout11(
    private val model: MeViewModel,
    private val result: ResultVo<Any>,
) : () -> Unit {
    override fun invoke() {
        Logger.logInfo("IM logout success>>>>${Thread.currentThread().name}", MeViewModel.userIdOf(model))
        val liveData: MutableLiveData<ApiResult<Any>> = model.getCommonResult()
        val success = ApiResult.Success(result.data)
        // Set directly on the main thread, post from any other thread
        if (ThreadUtils.isMainThread()) {
            liveData.value = success
        } else {
            // postValue delivers later on the main thread, so observers may see the result after
            // this returns.
            liveData.postValue(success)
        }
    }
}
