/*
 * Home-screen data access for its callers: most methods run one HomeRemoteSource request inside
 * runInIO and turn its result into an ApiResult. Requests that return a page go through
 * coverPagedResultVo2RequestState, and the rest go through coverResultVo2RequestState. Dynamic
 * detail, delete, like and follow calls go instead to IDynamicService or IFriendShipService, which
 * AppRouter looks up lazily. Those calls are returned as the service gives them, with no runInIO
 * wrapper here. The only state is one remote source and the two lazy service handles, so no call
 * order is required.
 */
package com.hoho.home.repo

import com.google.gson.JsonArray
import com.hoho.base.model.DynamicDetailVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.GuideTagVo
import com.hoho.base.model.HomeRecommendVo
import com.hoho.base.model.RankListDataVo
import com.hoho.base.model.RankRedPacketVo
import com.hoho.base.model.TopicVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserSettingVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IDynamicService
import com.hoho.base.service.IFriendShipService
import com.hoho.home.module.AllOnlineUser
import com.hoho.home.module.AnchorVo
import com.hoho.home.module.BannerItem
import com.hoho.home.module.HomeGameVo
import com.hoho.home.module.HomeRemoteSource
import com.hoho.home.module.HotRecommendVo
import com.hoho.home.module.RecommendFollowVo
import com.hoho.net.ApiResult

class HomeRepository : BaseRepository() {

    /**
     * One instance, created with the repository, serves every direct network request here.
     */
    private val remoteSource: HomeRemoteSource = HomeRemoteSource()

    /**
     * The router lookup waits until the first friendship or dynamic call. Kotlin's default lazy
     * mode is synchronized, so racing first calls still resolve each service only once.
     */
    private val friendShipServiceLazy = lazy { AppRouter.navigateToService(IFriendShipService::class.java) }
    private val dynamicServiceLazy = lazy { AppRouter.navigateToService(IDynamicService::class.java) }

    /**
     * Each read of value returns the same cached service after the first lookup.
     */
    private fun getFriendShipService(): IFriendShipService = friendShipServiceLazy.value
    private fun getDynamicService(): IDynamicService = dynamicServiceLazy.value

    suspend fun getHomeTag(): ApiResult<GuideTagVo> {
        // The remote call runs inside runInIO, and its result is converted there before it is
        // returned to the suspended caller.
        return runInIO { coverResultVo2RequestState(remoteSource.getHomeTag()) }
    }

    suspend fun getRoomHome(
        page: Int,
        homeTagId: Int?,
    ): ApiResult<PageResponseVo<List<HomeRecommendVo>>> {
        // A null homeTagId is passed to the remote source unchanged. The paged converter wraps the
        // list in a PageResponseVo.
        return runInIO { coverPagedResultVo2RequestState(remoteSource.getRoomHome(page, homeTagId)) }
    }

    suspend fun getUserSetting(): ApiResult<UserSettingVo> {
        return runInIO { coverResultVo2RequestState(remoteSource.getUserSetting()) }
    }

    suspend fun requestAnchor(): ApiResult<AnchorVo> {
        return runInIO { coverResultVo2RequestState(remoteSource.requestAnchor()) }
    }

    suspend fun getDynamicDetail(id: String): ApiResult<DynamicDetailVo> {
        // This goes straight to the dynamic service, with no runInIO or result conversion here.
        return getDynamicService().fetchDynamicDetail(id)
    }

    suspend fun requestBanners(): ApiResult<List<BannerItem>> {
        return runInIO { coverResultVo2RequestState(remoteSource.requestBanners()) }
    }

    suspend fun requestHomeAnchorRecommend(page: Int): ApiResult<PageResponseVo<List<UserInfoVo>>> {
        return runInIO { coverPagedResultVo2RequestState(remoteSource.requestHomeAnchorRecommend(page)) }
    }

    suspend fun requestHomeDynamic(page: Int): ApiResult<PageResponseVo<List<DynamicListVoItem>>> {
        return runInIO { coverPagedResultVo2RequestState(remoteSource.requestHomeDynamic(page)) }
    }

    suspend fun requestHomeOnlineUser(page: Int): ApiResult<PageResponseVo<List<AllOnlineUser>>> {
        return runInIO { coverPagedResultVo2RequestState(remoteSource.requestHomeOnlineUser(page)) }
    }

    suspend fun requestHotRecommend(topicLimit: Int): ApiResult<HotRecommendVo> {
        return runInIO { coverResultVo2RequestState(remoteSource.requestHotRecommend(topicLimit)) }
    }

    /**
     * The lastMonth flag is forwarded as is. The result is paged even though no page number is
     * sent.
     */
    suspend fun requestLaborUnionHonor(lastMonth: Boolean): ApiResult<PageResponseVo<List<RankListDataVo>>> {
        return runInIO { coverPagedResultVo2RequestState(remoteSource.requestLaborUnionHonor(lastMonth)) }
    }

    suspend fun requestLiveGameList(sort: String): ApiResult<List<HomeGameVo>> {
        // The sort string is forwarded unchanged to the remote source's requestHomeGameList.
        return runInIO { coverResultVo2RequestState(remoteSource.requestHomeGameList(sort)) }
    }

    suspend fun requestRandomTopic(topicLimit: Int): ApiResult<List<TopicVo>> {
        return runInIO { coverResultVo2RequestState(remoteSource.requestRandomTopic(topicLimit)) }
    }

    suspend fun requestRankMiniGame(type: Int): ApiResult<PageResponseVo<List<RankListDataVo>>> {
        return runInIO { coverPagedResultVo2RequestState(remoteSource.requestRankMiniGame(type)) }
    }

    suspend fun queryDynamic(id: String): ApiResult<Any> {
        // Calls the service's deleteDynamic with the given id and returns its untyped result.
        return getDynamicService().deleteDynamic(id)
    }

    suspend fun queryDynamicWithFlag(id: String, flag: Boolean): ApiResult<Any> {
        // Forwards flag to setDynamicLiked, so true and false pick the liked state that the
        // service sets.
        return getDynamicService().setDynamicLiked(id, flag)
    }

    suspend fun requestRankRedPacket(
        page: Int,
        rankType: Int,
    ): ApiResult<PageResponseVo<List<RankRedPacketVo>>> {
        return runInIO { coverPagedResultVo2RequestState(remoteSource.requestRankRedPacket(page, rankType)) }
    }

    suspend fun requestRanking(
        page: Int,
        rankType: Int,
        timeType: Int,
        roomId: Long?,
    ): ApiResult<PageResponseVo<List<RankListDataVo>>> {
        // page, rankType, timeType and roomId are passed in this order, and a null roomId is
        // passed through.
        return runInIO {
            coverPagedResultVo2RequestState(
                remoteSource.requestRanking(
                    page,
                    rankType,
                    timeType,
                    roomId,
                )
            )
        }
    }

    suspend fun requestRecommendUser(): ApiResult<List<RecommendFollowVo>> {
        return runInIO { coverResultVo2RequestState(remoteSource.requestRecommendUser()) }
    }

    /**
     * 关注或取消关注用户
     * @param id 用户ID
     */
    suspend fun followUser(id: String, verb: Boolean): ApiResult<FollowResultVo> {
        // verb is passed as the target follow state, so true follows and false unfollows.
        return getFriendShipService().setFollowState(id, verb)
    }

    /**
     * 批量关注用户
     */
    suspend fun followBatch(userIds: JsonArray): ApiResult<Any> {
        // The JsonArray is sent unchanged in a single remote call, and the body is typed Any.
        return runInIO { coverResultVo2RequestState(remoteSource.followBatch(userIds)) }
    }
}
