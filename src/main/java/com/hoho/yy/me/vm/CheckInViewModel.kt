/*
 * Loads the check-in day list and submits a check-in through a lazily created MeRepository. Each
 * call passes launchResult its own LiveData holder and a repository block. The shown code sets no
 * call order between the two requests.
 */
package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.CheckInDaysResultVo
import com.hoho.base.model.CheckInDaysVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.MeRepository

class CheckInViewModel : BaseViewModel(){
    private val meRepository by lazy { MeRepository() }

    /**
     * 签到
     */
    private val checkInDaysData = MutableLiveData<ApiResult<CheckInDaysVo>>()
    val checkInDays: MutableLiveData<ApiResult<CheckInDaysVo>> = checkInDaysData

    fun requestCheckInList() {
        launchResult(checkInDaysData){
            meRepository.requestCheckInList()
        }
    }

    /**
     * 签到领取
     */
    private val checkInDaysResultData = MutableLiveData<ApiResult<CheckInDaysResultVo>>()
    /**
     * Same instance as checkInDaysResultData, so observers see each result written by
     * requestCheckIn.
     */
    val checkInDaysResult: MutableLiveData<ApiResult<CheckInDaysResultVo>> = checkInDaysResultData

    fun requestCheckIn() {
        launchResult(checkInDaysResultData) {
            meRepository.requestCheckIn()
        }
    }
}
