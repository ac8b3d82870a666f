/*
 * Exposes greeting operations to the UI layer. Each request method hands one GreetingRepo call to
 * launchResult, paired with its own MutableLiveData, whose type is ApiResult of that call's
 * payload.
 */
package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.GreetingPostVo
import com.hoho.base.model.GreetingVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.GreetingRepo

class GreetingViewModel: BaseViewModel() {

    /**
     * Lazy, so the repo is built on the first request and then shared by every method.
     */
    private val greetingRepo by lazy { GreetingRepo() }

    /**
     * Every requestGreetingList call reports into this one LiveData, whatever currentPage it asked
     * for.
     */
    val greetingPages = MutableLiveData<ApiResult<PageResponseVo<List<GreetingVo>>>>()

    val decorateList = MutableLiveData<ApiResult<List<DecorateVo>>>()

    val addGreetingResult = MutableLiveData<ApiResult<Any?>>()

    val deleteGreetingResult = MutableLiveData<ApiResult<Any?>>()

    /**
     * Receives results of requestUserGreeting; like the add and delete results, its payload is
     * untyped.
     */
    val userGreetingResult = MutableLiveData<ApiResult<Any?>>()

    fun requestDeleteGreeting(id: Long) {
        launchResult(deleteGreetingResult) { greetingRepo.requestDeleteGreeting(id) }
    }

    fun requestGreetingList(currentPage: Int) {
        launchResult(greetingPages) { greetingRepo.requestGreetingList(currentPage) }
    }

    fun requestUserDecorateList(decorateType: Int) {
        launchResult(decorateList) { greetingRepo.requestUserDecorateList(decorateType) }
    }

    fun requestUserGreeting(id: Long) {
        launchResult(userGreetingResult) { greetingRepo.requestUserGreeting(id) }
    }

    fun requestAddGreeting(body: GreetingPostVo) {
        launchResult(addGreetingResult) { greetingRepo.requestAddGreeting(body) }
    }

}
