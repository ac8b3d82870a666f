/*
 * Holds LiveData for the country category list and for the live rooms of one country. Each request
 * method starts launchRequest with a CountriesRepository call and posts the ApiResult into its
 * matching state field.
 */
package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchRequest
import com.hoho.base.model.CountriesCategoryVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.LiveHomeVo
import com.module.live.repo.CountriesRepository

class CountriesViewModel : BaseViewModel() {

    private val countriesRepository: CountriesRepository = CountriesRepository()

    val countriesCategoryState = MutableLiveData<ApiResult<PageResponseVo<List<CountriesCategoryVo>>>>()

    /**
     * This is an alias that runs the same country group request, so observers of
     * countriesCategoryState receive the result from either name.
     */
    fun requestCountriesCategory() = requestRedPacketUserPageList()

    fun requestRedPacketUserPageList() {
        launchRequest(countriesCategoryState, {
            countriesRepository.requestCountryGroup()
        })
    }

    val liveHomeState = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()

    /**
     * The page and country are passed straight to the repository, so each call replaces
     * liveHomeState with that page's result.
     */
    fun requestCountriesLiveList(page: Int, country: String) {
        launchRequest(liveHomeState, {
            countriesRepository.getHomeLiveRoom(page, country)
        })
    }
}
