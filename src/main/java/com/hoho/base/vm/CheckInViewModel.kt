/*
 * Drives check-in through IMeService: one call loads the check-in days, another submits a
 * check-in, and each passes its own LiveData and service call to launchResult.
 */
package com.hoho.base.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.CheckInDaysResultVo
import com.hoho.base.model.CheckInDaysVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMeService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult

class CheckInViewModel : BaseViewModel() {

    /**
     * Resolved through AppRouter on first access, that is, on the first request.
     */
    private val meService: IMeService by lazy {
        AppRouter.navigateToService(IMeService::class.java)
    }

    private val checkInDaysSource = MutableLiveData<ApiResult<CheckInDaysVo>>()
    /**
     * Returns the same mutable object as the private source, so callers can also post to it.
     */
    val checkInDaysLiveData: MutableLiveData<ApiResult<CheckInDaysVo>> get() = checkInDaysSource

    private val checkInResultSource = MutableLiveData<ApiResult<CheckInDaysResultVo>>()
    val checkInResultLiveData: MutableLiveData<ApiResult<CheckInDaysResultVo>> get() = checkInResultSource

    fun requestCheckIn() {
        launchResult(checkInResultSource) {
            meService.requestCheckInDaysResult()
        }
    }

    fun requestCheckInList() {
        launchResult(checkInDaysSource) {
            meService.requestCheckInDays()
        }
    }
}
