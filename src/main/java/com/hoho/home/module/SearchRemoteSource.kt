/*
 * Wraps the HomeApi search endpoints as suspend calls, one per search category plus paged
 * recommended anchors. Each method passes its arguments straight through and returns the service's
 * nullable paged result, with no caching or mapping.
 */
package com.hoho.home.module

import app.api.HomeApi
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.model.SearchSocietyVo
import com.hoho.base.model.TopicVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.other.PagedResultVo
import com.hoho.net.NetEngine

class SearchRemoteSource {

    /**
     * Reading .value at once builds the Retrofit service when this source is constructed, using
     * BaseApp.apiHost as it is at that moment.
     */
    private val homeApiService: HomeApi = lazy {
        NetEngine.getLazyInstance().getRetrofit(com.hoho.base.BaseApp.apiHost)
            .create(HomeApi::class.java)
    }.value

    suspend fun getRoomSearch(page: Int, keyword: String? = null): PagedResultVo<List<RoomSearchVo>>? {
        return homeApiService.getRoomSearch(page, keyword)
    }

    /**
     * Unlike the other searches, keyword comes first here and cannot be null.
     */
    suspend fun getSearchAnchor(keyword: String, page: Int): PagedResultVo<List<SearchAnchorVo>>? {
        return homeApiService.getSearchAnchor(keyword, page)
    }

    suspend fun getSocietySearch(page: Int, keyword: String? = null): PagedResultVo<List<SearchSocietyVo>>? {
        return homeApiService.getSocietySearch(page, keyword)
    }

    suspend fun getTopicSearch(page: Int, keyword: String? = null): PagedResultVo<List<TopicVo>>? {
        return homeApiService.getTopicSearch(page, keyword)
    }

    suspend fun getUserSearch(page: Int, keyword: String? = null): PagedResultVo<List<UserInfoVo>>? {
        return homeApiService.getUserSearch(page, keyword)
    }

    suspend fun requestSearchRecommend(page: Int): PagedResultVo<List<SearchRecommendAnchorVo>>? {
        return homeApiService.getSearchRecommendAnchors(page)
    }

}
