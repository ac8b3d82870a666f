/*
 * Wraps each home-screen network call in a suspend method that forwards to a HomeApi service and
 * returns its ResultVo or PagedResultVo unchanged. The service is built from NetEngine on first
 * use and then shared by every method. Most methods only pass their arguments on under the API's
 * parameter names. Some fix a constant, such as a count or page size, and getRoomHome rewrites a
 * zero tag id before sending. Nothing is cached or retried here, so results and errors reach the
 * caller straight from HomeApi.
 */
package com.hoho.home.module

import com.google.gson.JsonArray
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.GuideTagVo
import com.hoho.base.model.HomeRecommendVo
import com.hoho.base.model.RankListDataVo
import com.hoho.base.model.RankRedPacketVo
import com.hoho.base.model.TopicVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserSettingVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.net.NetEngine

import app.api.HomeApi

class HomeRemoteSource {
    /**
     * Created by whichever request runs first, then reused by all later ones; lazy's default mode
     * synchronizes that first creation across threads.
     */
    private val mainApiService by lazy {
        NetEngine.getLazyInstance().createService(HomeApi::class.java)
    }

    suspend fun requestBanners(): ResultVo<List<BannerItem>> {
        // The banner order is always sent as 1, so callers cannot ask for another ordering.
        return mainApiService.getBanners(opOrder = 1)
    }

    suspend fun requestRecommendUser(): ResultVo<List<RecommendFollowVo>> {
        // Always asks for nine recommended users.
        return mainApiService.getRecommendUsers(count = 9)
    }

    suspend fun requestHotRecommend(type: Int): ResultVo<HotRecommendVo> {
        return mainApiService.getRecommend(topicLimit = type)
    }

    suspend fun requestRanking(
        type: Int,
        rankType: Int,
        page: Int,
        id: Long?
    ): PagedResultVo<List<RankListDataVo>> {
        return mainApiService.requestRanking(page = type, rankType = rankType, timeType = page, roomId = id)
    }

    suspend fun requestRankRedPacket(
        types: Int,
        relationship: Int
    ): PagedResultVo<List<RankRedPacketVo>> {
        return mainApiService.requestRankRedPacket(page = types, rankType = relationship)
    }

    suspend fun requestRankMiniGame(
        types: Int
    ): PagedResultVo<List<RankListDataVo>> {
        return mainApiService.getMiniGameRank(type = types)
    }

    suspend fun requestAnchor(): ResultVo<AnchorVo> {
        return mainApiService.getAnchor()
    }

    suspend fun requestLaborUnionHonor(
        honor: Boolean
    ): PagedResultVo<List<RankListDataVo>> {
        return mainApiService.getLaborUnionHonorRank(lastMonth = honor)
    }

    suspend fun requestRandomTopic(type: Int): ResultVo<List<TopicVo>> {
        return mainApiService.getRandomTopics(limit = type)
    }

    suspend fun followBatch(body: JsonArray): ResultVo<Any> {
        return mainApiService.batchFollow(body)
    }

    suspend fun requestHomeDynamic(page: Int): PagedResultVo<List<DynamicListVoItem>> {
        // Page size is fixed at 20 items per request.
        return mainApiService.getDynamicFeed(page = page, size = 20)
    }

    suspend fun requestHomeOnlineUser(page: Int): PagedResultVo<List<AllOnlineUser>> {
        return mainApiService.requestHomeOnlineUser(page = page)
    }

    suspend fun requestHomeAnchorRecommend(type: Int): PagedResultVo<List<UserInfoVo>> {
        return mainApiService.requestHomeAnchorRecommend(page = type)
    }

    suspend fun requestHomeGameList(type: String): ResultVo<List<HomeGameVo>> {
        return mainApiService.getGameSettingList(sort = type)
    }

    suspend fun getHomeTag(): ResultVo<GuideTagVo> {
        return mainApiService.getGuideTags()
    }

    suspend fun getRoomHome(isFollowList: Int, isRec: Int? = null): PagedResultVo<List<HomeRecommendVo>> {
        // Treats 0 the same as no tag: isRec 0 and isRec null both send homeTagId null, while
        // isRec 5 sends 5.
        val recValue = if (isRec == 0) null else isRec
        return mainApiService.getRoomHome(
            page = isFollowList,
            homeTagId = recValue
        )
    }

    suspend fun getUserSetting(): ResultVo<UserSettingVo> {
        return mainApiService.getUserSetting()
    }
}
