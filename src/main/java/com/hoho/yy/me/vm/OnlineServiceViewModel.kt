package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.OnlineServiceVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.MeRepository

class OnlineServiceViewModel : BaseViewModel() {

    private val meRepository by lazy { MeRepository() }

    private val serviceLiveData =
        MutableLiveData<ApiResult<PageResponseVo<List<OnlineServiceVo>>>>()

    /**
     * This is the same LiveData instance as serviceLiveData, not a copy.
     */
    private val serviceResult: MutableLiveData<ApiResult<PageResponseVo<List<OnlineServiceVo>>>> = serviceLiveData

    fun getOnlineServiceLiveData() : MutableLiveData<ApiResult<PageResponseVo<List<OnlineServiceVo>>>> = serviceResult


    /**
     * The page number is passed to the repository unchanged.
     */
    fun requestOnlineService(page:Int){
        launchResult(serviceLiveData) {
            meRepository.requestOnlineService(page = page)
        }
    }
}
