/*
 * Fetches country groups and the paged home room list for a country from CountriesRemoteSource,
 * running each suspend call through the base class's runInIO and turning its paged result into an
 * ApiResult with coverPagedResultVo2RequestState.
 */
package com.module.live.repo

import com.hoho.base.model.CountriesCategoryVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult
import com.module.live.model.CountriesRemoteSource
import com.module.live.model.LiveHomeVo

class CountriesRepository : BaseRepository(){
    private val remoteSource = CountriesRemoteSource()

    suspend fun requestCountryGroup(): ApiResult<PageResponseVo<List<CountriesCategoryVo>>> =
        runInIO {
            coverPagedResultVo2RequestState(
                remoteSource.requestCountryGroup()
            )
        }

    /**
     * page and country go to the remote source unchanged.
     */
    suspend fun getHomeLiveRoom(page:Int,country:String): ApiResult<PageResponseVo<List<LiveHomeVo>>> = runInIO {
        coverPagedResultVo2RequestState(
            remoteSource.getHomeLiveRoom(page, country)
        )
    }
}
