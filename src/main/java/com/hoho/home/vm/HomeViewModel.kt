/*
 * Drives the home, ranking, room, game and personal-center screens by turning each UI request into
 * a network call and publishing the outcome in a matching MutableLiveData of ApiResult that the
 * views observe. Most calls go through HomeRepository, while check-in, tasks, wallet, ranking
 * home, video, greeting and profile updates go to services resolved through ARouter. Several
 * loaders return early unless UserManager reports a login, and their LiveData is then left
 * unchanged. Some LiveData are written by more than one method, so the last response to arrive
 * overwrites the others. tabIndex and pageIndex are plain UI state with no network call behind
 * them.
 */
package com.hoho.home.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.CheckinResultVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.DynamicDetailVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.GuideTagVo
import com.hoho.base.model.HomeRecommendVo
import com.hoho.base.model.RankListDataVo
import com.hoho.base.model.RankRedPacketVo
import com.hoho.base.model.RankingHomeVo
import com.hoho.base.model.TaskListVo
import com.hoho.base.model.TopicVo
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.UserWalletVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.ILivePullService
import com.hoho.base.service.IMeService
import com.hoho.base.service.IMsgService
import com.hoho.base.service.IRoomService
import com.hoho.base.service.IUserService
import com.hoho.base.service.IVideoService
import com.hoho.base.ui.BaseViewModel
import com.hoho.home.module.AllOnlineUser
import com.hoho.home.module.AnchorVo
import com.hoho.home.module.BannerItem
import com.hoho.home.module.HomeGameVo
import com.hoho.home.module.HotRecommendVo
import com.hoho.home.module.RecommendFollowVo
import com.hoho.home.repo.HomeRepository
import com.hoho.net.ApiResult
import app.log.Logger

/**
 * 首页相关 ViewModel，负责：
 * - 推荐、动态、Banner 等首页数据；
 * - 各种 Tab 的业务数据（房间、排行榜、游戏等）；
 * - Me 相关页面的签到、任务、钱包等数据。
 */
class HomeViewModel : BaseViewModel() {

    /**
     * Created together with the view model, so the repository lives exactly as long as this
     * instance.
     */
    private val repository = HomeRepository()

    /**
     * Each service is looked up through ARouter only on first access, and that instance is reused
     * for the rest of the view model's life.
     */
    private val userService by lazy { ARouter.getInstance().navigation(IUserService::class.java) }
    private val livePullService by lazy { ARouter.getInstance().navigation(ILivePullService::class.java) }
    private val meService by lazy { ARouter.getInstance().navigation(IMeService::class.java) }
    private val roomService by lazy { ARouter.getInstance().navigation(IRoomService::class.java) }
    private val videoService by lazy { ARouter.getInstance().navigation(IVideoService::class.java) }
    private val msgService by lazy { ARouter.getInstance().navigation(IMsgService::class.java) }

    /**
     * banner
     */
    val banners = MutableLiveData<ApiResult<List<BannerItem>>>()

    /**
     * 热门推荐
     */
    val hotRecommend = MutableLiveData<ApiResult<HotRecommendVo>>()

    /**
     * 随机话题
     */
    val randomTopics = MutableLiveData<ApiResult<List<TopicVo>>>()

    /**
     * 首页帖子
     */
    val homeDynamics = MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>>()

    /**
     * 关注
     */
    val followResult = MutableLiveData<ApiResult<FollowResultVo>>()

    /**
     * 帖子点赞
     */
    val dynamicLikeResult = MutableLiveData<ApiResult<Any>>()

    /**
     * 帖子详情
     */
    val dynamicDetail = MutableLiveData<ApiResult<DynamicDetailVo>>()

    /**
     * 用户设置
     */
    val userSetting = MutableLiveData<ApiResult<UserSettingVo>>()

    /**
     * 推荐用户
     */
    val recommendUsers = MutableLiveData<ApiResult<List<RecommendFollowVo>>>()

    /**
     * follow batch
     */
    val followBatchResult = MutableLiveData<ApiResult<Any>>()

    /**
     * anchor
     */
    val anchor = MutableLiveData<ApiResult<AnchorVo>>()

    /**
     * task list
     */
    val taskList = MutableLiveData<ApiResult<TaskListVo>>()

    /**
     * 用户钱包
     */
    val userWallet = MutableLiveData<ApiResult<UserWalletVo>>()

    /**
     * 签到信息
     */
    val checkin = MutableLiveData<ApiResult<CheckinVo>>()

    /**
     * 签到结果
     */
    val checkinResult = MutableLiveData<ApiResult<CheckinResultVo>>()

    /**
     * 奖励
     */
    val awardResult = MutableLiveData<ApiResult<CheckinResultVo>>()

    /**
     * 分享动态
     */
    val patchShareResult = MutableLiveData<ApiResult<Any>>()

    /**
     * delete dynamic
     */
    val deleteDynamicResult = MutableLiveData<ApiResult<Any>>()

    /**
     * room home
     */
    val roomHome = MutableLiveData<ApiResult<PageResponseVo<List<HomeRecommendVo>>>>()

    /**
     * home tag
     */
    val homeTag = MutableLiveData<ApiResult<GuideTagVo>>()

    /**
     * ranking home
     */
    val rankingHome = MutableLiveData<ApiResult<RankingHomeVo>>()

    /**
     * 排行榜
     */
    val rankList = MutableLiveData<ApiResult<PageResponseVo<List<RankListDataVo>>>>()

    /**
     * 排行榜 红包
     */
    val rankRedPacket = MutableLiveData<ApiResult<PageResponseVo<List<RankRedPacketVo>>>>()

    /**
     * tab index
     */
    val tabIndex = MutableLiveData<Int>()

    /**
     * 页码
     */
    val pageIndex = MutableLiveData<Int>()

    /**
     * 游戏列表
     */
    val homeGames = MutableLiveData<ApiResult<List<HomeGameVo>>>()

    /**
     * homeAnchorUsers
     */
    val homeAnchorUsers = MutableLiveData<ApiResult<PageResponseVo<List<UserInfoVo>>>>()

    /**
     * online user
     */
    val onlineUsers = MutableLiveData<ApiResult<PageResponseVo<List<AllOnlineUser>>>>()

    /**
     * recommend video
     */
    val homeVideos = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()

    /**
     * update user
     */
    val updateUserResult = MutableLiveData<ApiResult<Any>>()

    /**
     * 打招呼
     */
    val sayHaiResult = MutableLiveData<ApiResult<GreetingSayHaiVo>>()

    /**
     * 加载签到信息
     */
    fun loadCheckin() {
        // When the app-level login check fails, checkin receives no value at all, not even a
        // loading state, so observers keep whatever they last showed.
        if (!UserManager.getDefault().isAppLogin()) return
        launchResult(checkin) { meService.requestCheckinInfo() }
    }

    fun requestAnchor() {
        launchResult(anchor){repository.requestAnchor()}
    }

    /**
     * 请求banner
     */
    fun requestBanners() {
        if (!UserManager.getDefault().isAppLogin()) return
        // Loading is set synchronously before the coroutine starts. Because it is assigned through
        // value, this method must be called on the main thread.
        banners.value = ApiResult.Loading()
        launch({
            val response = repository.requestBanners()
            banners.value = response
        }, {
            // The second lambda of launch handles any throwable from the request and wraps it as
            // ClientFailure, so observers get a failure result instead of staying on Loading.
            it.printStackTrace()
            banners.value = ApiResult.ClientFailure(throwable = it)
        })
    }

    fun requestFollowOrNot(relationUserId: String, follow: Boolean) {
        // relationUserId and the follow flag are passed unchanged to repository.followUser, and
        // the result arrives in followResult whichever way the flag is set.
        launchResult(followResult) { repository.followUser(relationUserId, follow) }
    }

    fun requestHomeAnchorRecommend(page: Int) {
        launchResult(homeAnchorUsers) { repository.requestHomeAnchorRecommend(page) }
    }

    fun requestHomeDynamic(page: Int) {
        // Follows the same hand-written Loading, response and ClientFailure sequence as
        // requestBanners, but has no login check, so it also runs for logged-out users.
        homeDynamics.value = ApiResult.Loading()
        launch({
            val response = repository.requestHomeDynamic(page)
            homeDynamics.value = response
        }, {
            it.printStackTrace()
            homeDynamics.value = ApiResult.ClientFailure(throwable = it)
        })
    }

    fun requestHomeGameList(sort: String) {
        launchResult(homeGames) { repository.requestLiveGameList(sort) }
    }

    fun requestHomeOnlineUser(page: Int) {
        // Logs the negated login flag, so "true" in the log means the request is about to be
        // skipped.
        Logger.log("requestHomeOnlineUser---------${!UserManager.getDefault().isLogin()}", "autoLoginSync")
        // Uses isLogin rather than the isAppLogin check used by the other gated loaders in this
        // class.
        if (!UserManager.getDefault().isLogin()) return
        launchResult(onlineUsers) { repository.requestHomeOnlineUser(page) }
    }

    fun loadHomeTag() {
        if (!UserManager.getDefault().isAppLogin()) return
        launchResult(homeTag) { repository.getHomeTag() }
    }

    fun requestHomeVideoRecommend(page: Int) {
        launchResult(homeVideos) { videoService.requestRecommendVideos(page) }
    }

    /**
     * topicLimit defaults to 6, so requestHotRecommend() asks for six topics; requestRandomTopic
     * uses the same default.
     */
    fun requestHotRecommend(topicLimit: Int = 6) {
        if (!UserManager.getDefault().isAppLogin()) return
        launchResult(hotRecommend) { repository.requestHotRecommend(topicLimit) }
    }

    fun requestLaborUnionHonor(lastMonth: Boolean) {
        // rankList is also written by requestRankMiniGame and requestRanking, so whichever of
        // these requests finishes last decides what the ranking list shows.
        launchResult(rankList) { repository.requestLaborUnionHonor(lastMonth) }
    }

    fun requestRandomTopic(topicLimit: Int = 6) {
        launchResult(randomTopics) { repository.requestRandomTopic(topicLimit) }
    }

    fun requestRankMiniGame(type: Int) {
        launchResult(rankList) { repository.requestRankMiniGame(type) }
    }

    fun requestRankRedPacket(page: Int, rankType: Int) {
        launchResult(rankRedPacket) { repository.requestRankRedPacket(page, rankType) }
    }

    /**
     * homeTagId defaults to null, and that null is passed on unchanged to getRoomHome.
     */
    fun requestRoomHome(page: Int, homeTagId: Int? = null) {
        launchResult(roomHome) { repository.getRoomHome(page, homeTagId) }
    }

    fun requestRanking(page: Int, rankType: Int, timeType: Int, roomId: Long? = null) {
        launchResult(rankList) { repository.requestRanking(page, rankType, timeType, roomId) }
    }

    /**
     * Shorthand for requestRanking with roomId left null, so its result also lands in the shared
     * rankList.
     */
    fun requestRankList(page: Int, rankType: Int, timeType: Int) = requestRanking(page, rankType, timeType)

    fun requestRankingHome() {
        if (!UserManager.getDefault().isAppLogin()) return
        // The ranking summary comes from the room service, not from HomeRepository, and is skipped
        // entirely without an app login.
        launchResult(rankingHome) { roomService.requestRanking() }
    }

    /**
     * 刷新推荐用户数据
     */
    fun requestRecommendUser() {
        // Sets Loading up front by hand and converts thrown errors to ClientFailure, like
        // requestBanners and requestHomeDynamic. It has no login gate.
        recommendUsers.value = ApiResult.Loading()
        launch({
            val response = repository.requestRecommendUser()
            recommendUsers.value = response
        }, {
            it.printStackTrace()
            recommendUsers.value = ApiResult.ClientFailure(throwable = it)
        })
    }

    /**
     * 加载任务列表
     */
    fun loadTaskList(taskType: Int) {
        launchResult(taskList) { meService.requestTaskList(taskType) }
    }

    /**
     * 批量打招呼
     */
    fun requestSendSayHai(targetIds: List<String>) {
        // All target ids go out in one call, and the single GreetingSayHaiVo result lands in
        // sayHaiResult.
        launchResult(sayHaiResult) { msgService.requestGreetingList(targetIds) }
    }

    fun requestUpdateUser(updateUser: UpdateUserVo) {
        launchResult(updateUserResult) { userService.requestUpdateUser(updateUser) }
    }

    fun loadUserSetting() {
        launchResult(userSetting) { repository.getUserSetting() }
    }

    /**
     * 设置 tab index
     */
    fun setTabIndex(tabIndex: Int) {
        // Assigning through value requires the main thread, and observers of tabIndex receive the
        // new index immediately.
        this.tabIndex.value = tabIndex
    }

    fun loadUserWallet() {
        launchResult(userWallet) { meService.requestUserWallet() }
    }

    fun setPageIndex(position: Int) {
        // position is stored as given; nothing here checks it against the number of pages.
        pageIndex.value = position
    }

    fun openRoomPanel(
        activity: FragmentActivity?,
        url: String?,
        isHorizontal: Boolean,
        roomId: Int?,
        gameMaker: Int?
    ) {
        // When the user is not logged in, the player is simply not opened and nothing is reported
        // back to the caller.
        if (!UserManager.getDefault().isLogin()) return
        livePullService.openLivePlayer(activity, url, isHorizontal, roomId, gameMaker)
    }

    fun patchDynamicShare(dynamicId: String) {
        launchResult(patchShareResult) { repository.queryDynamic(dynamicId) }
    }

    fun deleteDynamic(dynamicId: String) {
        launchResult(deleteDynamicResult) { repository.queryDynamic(dynamicId) }
    }

    fun postAward(taskRunId: String) {
        // Uses the same CheckinResultVo type as postCheckin but writes to awardResult, so task
        // rewards and daily check-ins can be observed separately.
        launchResult(awardResult) { meService.requestCheckinWithId(taskRunId) }
    }

    /**
     * userIds is sent as the Gson JsonArray the caller built.
     */
    fun followBatch(userIds: JsonArray) {
        launchResult(followBatchResult) { repository.followBatch(userIds) }
    }

    fun postCheckin(day: Int?) {
        // day may be null and is handed to the service unchanged.
        launchResult(checkinResult) { meService.requestCheckin(day) }
    }

    fun postDynamicLikeOrNo(dynamicId: String, follow: Boolean) {
        // The follow flag is passed through to queryDynamicWithFlag, and the outcome is published
        // to dynamicLikeResult without a typed payload.
        launchResult(dynamicLikeResult) {
            repository.queryDynamicWithFlag(dynamicId, follow)
        }
    }
}
