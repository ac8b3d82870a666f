/*
 * Serves search screens with results for rooms, societies, topics, anchors, recommendations and
 * users. Six of its methods call SearchRemoteSource, convert the paged result with
 * coverPagedResultVo2RequestState and run both steps inside an executeRequest block from
 * BaseRepository. Room details and follow-related searches skip that wrapping and are handed
 * straight to services resolved through AppRouter. The route annotation lets other modules obtain
 * it as ISearchService, which exposes requestSearchUsers. Apart from the two services, which are
 * created lazily, it keeps no changing state.
 */
package com.hoho.home.repo

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.model.SearchSocietyVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.model.TopicVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IFriendShipService
import com.hoho.base.service.ILivePullService
import com.hoho.base.service.ISearchService
import com.hoho.home.module.SearchAnchorVo
import com.hoho.home.module.SearchLocalSource
import com.hoho.home.module.SearchRecommendAnchorVo
import com.hoho.home.module.SearchRemoteSource
import com.hoho.net.ApiResult

/**
 * description ：搜索仓库
 */
@Route(path = "/search/main/service")
class SearchRepository : BaseRepository(), ISearchService {
    private val localSource = SearchLocalSource()
    /**
     * Created once per repository and shared by every executeRequest-wrapped search below.
     */
    private val remoteSource = SearchRemoteSource()

    // 按需懒加载跨模块服务
    private val liveRepositoryService: ILivePullService by lazy {
        // Resolved only on the first call to getRoomInfo, so building this repository does not
        // look up the live module's service.
        AppRouter.navigateToService(ILivePullService::class.java)
    }
    private val friendSipService: IFriendShipService by lazy {
        // Looked up on first use by the follow and friend-search methods, which then all share
        // this one instance.
        AppRouter.navigateToService(IFriendShipService::class.java)
    }

    /**
     * 房间搜索
     */
    suspend fun getRoomSearch(
        page: Int,
        keyword: String?,
    ): ApiResult<PageResponseVo<List<RoomSearchVo>>> {
        // The remote call and the paged conversion both run inside the block given to
        // executeRequest, and whatever executeRequest returns becomes this method's result.
        return executeRequest {
            coverPagedResultVo2RequestState(remoteSource.getRoomSearch(page, keyword))
        }
    }

    /**
     * 社群搜索
     */
    suspend fun getSocietySearch(
        page: Int,
        keyword: String?,
    ): ApiResult<PageResponseVo<List<SearchSocietyVo>>> {
        return executeRequest {
            coverPagedResultVo2RequestState(remoteSource.getSocietySearch(page, keyword))
        }
    }

    /**
     * 话题搜索
     */
    suspend fun getTopicSearch(
        page: Int,
        keyword: String?,
    ): ApiResult<PageResponseVo<List<TopicVo>>> {
        return executeRequest {
            coverPagedResultVo2RequestState(remoteSource.getTopicSearch(page, keyword))
        }
    }

    /**
     * 搜索主播
     */
    suspend fun requestSearchAnchor(
        id: String,
        page: Int,
    ): ApiResult<PageResponseVo<List<SearchAnchorVo>>> {
        return executeRequest {
            // Arguments go as id first, then page, matching getSearchAnchor's order rather than
            // the page-first order of the other searches.
            coverPagedResultVo2RequestState(remoteSource.getSearchAnchor(id, page))
        }
    }

    /**
     * 推荐列表
     */
    suspend fun requestSearchRecommend(size: Int): ApiResult<PageResponseVo<List<SearchRecommendAnchorVo>>> {
        return executeRequest {
            // Only the size is sent here, with no page or keyword.
            coverPagedResultVo2RequestState(remoteSource.requestSearchRecommend(size))
        }
    }

    /**
     * 获取房间信息
     */
    suspend fun getRoomInfo(clubId: Long): ApiResult<RoomInfoVo> {
        // 这里通过live模块接口获取
        return liveRepositoryService.fetchRoomInfo(clubId)
    }

    /**
     * 关注用户搜索
     */
    suspend fun queryFriendUsers(
        params: HashMap<String, Any>,
        followState: String?
    ): ApiResult<PageResponseVo<List<SearchUserVo>>> {
        // Passes params and followState unchanged; queryFriendUserList and queryFriendUserPage
        // make this same call.
        return friendSipService.searchUsers(params,followState)
    }

    /**
     * 关注或取消
     */
    suspend fun setFollowState(
        id: String,
        isFollow: Boolean,
    ): ApiResult<FollowResultVo> {
        // The friendship service's result is returned as is, with no executeRequest wrapping or
        // conversion here.
        return friendSipService.setFollowState(id, isFollow)
    }

    /**
     * 粉丝/关注列表搜索
     */
    suspend fun queryFriendUserList(
        params: HashMap<String, Any>,
        followState: String?
    ): ApiResult<PageResponseVo<List<SearchUserVo>>> {
        return friendSipService.searchUsers(params,followState)
    }

    /**
     * 全局用户
     */
    override suspend fun requestSearchUsers(
        page: Int,
        keyword: String?,
    ): ApiResult<PageResponseVo<List<UserInfoVo>>> {
        return executeRequest {
            // This is the one search declared by ISearchService, so callers in other modules reach
            // it through the routed service.
            coverPagedResultVo2RequestState(remoteSource.getUserSearch(page,keyword))
        }
    }

    /**
     * 获取用户列表（支持分页）
     */
    suspend fun queryFriendUserPage(
        params: HashMap<String, Any>,
        followState: String?
    ): ApiResult<PageResponseVo<List<SearchUserVo>>> {
        return friendSipService.searchUsers(params,followState)
    }

    override fun init(context: Context?) {
    }
}
