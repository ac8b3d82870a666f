/*
 * Backs the live-room screens with one ViewModel. Each request method starts a coroutine through a
 * base helper, runs a LiveRepository, RedPacketRepository, GiftRepository or routed service call,
 * and posts the ApiResult into a MutableLiveData that screens observe. Data flows one way: a
 * screen calls a request method, the helper posts the outcome, and observers of the matching
 * getter or property react. Many properties and getters return the same MutableLiveData instance,
 * and several requests share one target, so an observer sees every write to that instance.
 * Services are looked up through ARouter or AppRouter on first use, and two methods edit
 * decoration objects in place.
 */
package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AlbumVo
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.FirstRechargeVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.HomeTagVo
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomRankVo
import com.hoho.base.model.LiveRoomThemeVo
import com.hoho.base.model.MainGameSate
import com.hoho.base.model.MicUserGiftValueVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.OnlineStatus
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.TicketBuyVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IGiftService as GiftService
import com.hoho.base.service.IMeService
import com.hoho.base.service.IMsgService
import com.hoho.base.service.ISearchService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.DailyAwards
import com.module.live.model.LastLiveRoomSession
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveDailyTotalActVo
import com.module.live.model.LiveGameVo
import com.module.live.model.LiveGiftListVo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveIntroductionVo
import com.module.live.model.LiveMemberVo
import com.module.live.model.LiveOfflineVo
import com.module.live.model.LiveRechargeRecordVo
import com.module.live.model.LiveRechargeRuleVo
import com.module.live.model.LiveRecommendVo
import com.module.live.model.LiveRoomAdminListVo
import com.module.live.model.LiveTicketVo
import com.module.live.model.LiveUserInfoVo
import com.module.live.model.MicUpVo
import com.module.live.model.OpenRoom
import com.module.live.model.RedPacketGrabVo
import com.module.live.model.RegeneratePullVo
import com.module.live.repo.GiftRepository
import com.module.live.repo.LiveRepository
import com.module.live.repo.RedPacketRepository
import com.hoho.base.ext.launchToLiveData
import androidx.lifecycle.LiveData
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.service.IGiftService
import com.hoho.yy.im.util.AppUtil2
import com.hoho.base.ext.launch
import com.hoho.base.model.RequestRoomOpenVo
import com.hoho.base.model.AlbumCreateVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMsgService as IMessageService
import com.hoho.base.service.IUserService as IUserProviderService
import com.hoho.base.model.GiftGivePostData
import androidx.fragment.app.FragmentManager
import com.hoho.base.model.DecorateUserBody
import com.hoho.base.model.VoiceRoomSeatVo
import gift2.GiftSender
import com.hoho.base.model.GiftVo
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.model.AppMsgCountNoticeVo
import com.hoho.base.model.UserManager

/**
 * Declared open, with getRepository protected, so a subclass can reach the same LiveRepository
 * instance that every room request here uses.
 */
open class LiveViewModel : BaseViewModel() {
    /**
     * Both repositories are built together with the ViewModel, one instance each. Every repository
     * call in this class goes through them, and only requestRedPacketGrab uses the red-packet one.
     */
    private val repository = LiveRepository()
    private val redPacketRepository = RedPacketRepository()
    /**
     * Resolved through ARouter on first access and then cached by lazy. msgConversations reads it
     * directly and getMsgCountLiveData reads it through getMsgService.
     */
    private val msgService by lazy {
        ARouter.getInstance().navigation(IMsgService::class.java)
    }
    /**
     * The ARouter-resolved gift service, read only by the first showGiftDialog overload. The other
     * gift dialogs go through giftService, which AppRouter resolves.
     */
    private val mGiftService by lazy {
        ARouter.getInstance().navigation(GiftService::class.java)
    }
    /**
     * ARouter-resolved user service, read only by getMySelfInfo. getUserService,
     * getUserInfoLiveData and showGiftRecord use the AppRouter-resolved userService instead.
     */
    private val mUserService by lazy {
        ARouter.getInstance().navigation(IUserService::class.java)
    }
    /**
     * Built on first access. getGiftService2 is its only reader, so the first gift send creates
     * it.
     */
    private val giftRepository by lazy {
        GiftRepository()
    }
    /**
     * Serves the wallet, decoration, online-status, task-trigger and user-info calls. It is looked
     * up lazily through ARouter.
     */
    private val meService by lazy {
        ARouter.getInstance().navigation(IMeService::class.java)
    }
    private val mSearchService by lazy {
        ARouter.getInstance().navigation(ISearchService::class.java)
    }
    /**
     * searchService and getSearchService return the same lazily resolved instance, so the first
     * search triggers the ARouter lookup.
     */
    private val searchService get() = mSearchService
    @JvmName("repositoryRef") protected fun getRepository() = repository
    @JvmName("redPacketRepositoryRef") private fun getRedPacketRepository() = redPacketRepository
    @JvmName("meServiceRef") private fun getMeService() = meService
    @JvmName("msgServiceRef") private fun getMsgService() = msgService
    /**
     * Initializer lambdas handed to lazy() at giftService and userService. AppRouter is asked for
     * the service only when .value is first read, and that instance is reused afterwards.
     */
    private val giftServiceInit = { AppRouter.navigateToService(IGiftService::class.java) }
    private val userServiceInit = { AppRouter.navigateToService(IUserService::class.java) }
    /**
     * A member helper with the same shape as calls like launch(introduction, {…}) or
     * launch(gameList) {…}. Because a member wins over an extension of the same shape, those calls
     * end up in launchResult below. Calls that pass only a block, such as postTriggerTask and
     * requestUserInfo, still reach the imported launch extension.
     */
    private fun <T> launch(data: MutableLiveData<ApiResult<T>>, block: suspend kotlinx.coroutines.CoroutineScope.() -> ApiResult<T?>?) = launchResult(data, block)
    /**
     * The cast turns ApiResult<T?>? into ApiResult<T>? so blocks that return nullable data fit the
     * non-null LiveData type. Generics are erased, so nothing is checked at runtime. The
     * three-argument call matches no member, so it resolves to the base launchResult extension,
     * with null as its last argument.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> launchResult(data: MutableLiveData<ApiResult<T>>, block: suspend kotlinx.coroutines.CoroutineScope.() -> ApiResult<T?>?) =
        launchResult(data, { block() as ApiResult<T>? }, null)

    //直播标签选项
    private val appraisalTags: MutableLiveData<ApiResult<List<AppraisalTag>>> = MutableLiveData()
    fun getAppraisalTags() = appraisalTags
    //直播详情
    @get:JvmName("liveInfoValue") val liveInfo: MutableLiveData<ApiResult<LiveInfoVo>> = MutableLiveData()
    private val liveInfoRefresh: MutableLiveData<ApiResult<LiveInfoVo>> = MutableLiveData()
    //直播权限
    private val liveAuthority: MutableLiveData<ApiResult<LiveAuthorityVo>> = MutableLiveData()
    /**
     * Holds a bare LiveAuthorityVo rather than an ApiResult. getAuthority and authorityLiveData
     * both return this instance, while requestAuthority posts the wrapped result to liveAuthority.
     */
    private val authority: MutableLiveData<LiveAuthorityVo> = MutableLiveData()
    val authorityLiveData: MutableLiveData<LiveAuthorityVo> get() = authority
    //直播简介
    private val introduction:MutableLiveData<ApiResult<LiveIntroductionVo>> = MutableLiveData()
    //礼物榜分页
    @get:JvmName("giftListPageValue") val giftListPage:MutableLiveData<ApiResult<PageResponseVo<List<LiveGiftListVo>>>> = MutableLiveData()
    //门票
    private val ticketPage:MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>> = MutableLiveData()
    //直播推荐
    private val recommendList:MutableLiveData<ApiResult<List<LiveRecommendVo>>> = MutableLiveData()
    //成员列表
    private val liveMembers: MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>> = MutableLiveData()
    //关注
    @get:JvmName("followResultValue") val followResult:MutableLiveData<ApiResult<FollowResultVo>> = MutableLiveData()
    @get:JvmName("followBlackValue") val followBlack:MutableLiveData<ApiResult<FollowBlackVo>> = MutableLiveData()
    //直播状态修改
    private val liveClose = MutableLiveData<ApiResult<LiveCloseVo>>()
    //门票购买
    private val ticketBuy:MutableLiveData<ApiResult<TicketBuyVo>> = MutableLiveData()
    private val openRoom2:MutableLiveData<ApiResult<OpenRoom>> = MutableLiveData()

    private val lastLiveRoomSession: MutableLiveData<ApiResult<LastLiveRoomSession>> = MutableLiveData()
    //开播
    private val openRoom:MutableLiveData<ApiResult<OpenRoom>> = MutableLiveData()
    /**
     * Shared by requestLiveUpdateInfo and deleteLiveManager. getActionResult, getLiveUpdateInfo
     * and the actionResultValue getter all return it, so observers of any of these names see both
     * kinds of outcome, and the last finished request decides the value.
     */
    @get:JvmName("actionResultValue") val actionResult:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    /**
     * Receives requestLiveUpdateMic's result, which is read through getLiveUpdateMic.
     */
    private val actionStatus:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    //送礼
    private val giftSendResult:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    //取消选中礼物
    private val giftCancelResult:MutableLiveData<ApiResult<Any?>> = MutableLiveData()

    /**
     * joinResult carries requestUpdateThemeInfo's result, exposed as roomOperationResult.
     * joinStatus carries requestLivePause's result, exposed as getObjectResult.
     */
    private val joinResult:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    private val joinStatus:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    /**
     * Receives requestLiveAnnouncement's result.
     */
    val actionResultState:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    /**
     * Written only by requestLiveQuit and read through getAckLiveData.
     */
    private val ackLiveData:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    //首页
    private val homeList:MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>> = MutableLiveData()
    /**
     * The four home-list targets are kept apart. homeList takes getHomeLiveRoom, followList takes
     * getHomeLiveRoom2, homeList2 takes getMainLiveFollow, and homeLivePage takes
     * getCurrentLiveRoom. A screen has to observe the one its request method fills.
     */
    private val followList:MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>> = MutableLiveData()
    //礼物送出结果
    private val giftResults:MutableLiveData<ApiResult<List<GiftGiveResultVo>>> = MutableLiveData()
    /**
     * Receives requestBodyGiveGiftV2's result. giftResults above takes requestGiveGift's list
     * instead.
     */
    private val giftGiveResult: MutableLiveData<ApiResult<GiftGiveResultV2Vo>> = MutableLiveData()
    /**
     * Written by both getWalletBalance and getUserInfoLiveDataByDb, which make the same
     * meService.requestWallet call.
     */
    private val walletInfo: MutableLiveData<ApiResult<WalletVo>> = MutableLiveData()
    //装扮
    @get:JvmName("decorateLiveRoomsValue") val decorateLiveRooms:MutableLiveData<ApiResult<List<DecorateLiveRoomVo>>> = MutableLiveData()
    /**
     * requestDecorateBuy posts here. decorates below takes requestDecorateUser's list.
     */
    private val myDecoration:MutableLiveData<ApiResult<MyDecorationVo>> = MutableLiveData()
    private val decorates:MutableLiveData<ApiResult<List<DecorateVo>>> = MutableLiveData()
    // 游戏列表
    @get:JvmName("gameListValue") val gameList: MutableLiveData<ApiResult<List<LiveGameVo>>> = MutableLiveData()
    /**
     * gameList2 and gameListResult are the same object as gameList, so requestLiveGameList's
     * result also reaches getGameList.
     */
    private val gameList2 = gameList
    // Banner列表
    private val bannerList: MutableLiveData<ApiResult<List<LiveListBannerVo>>> = MutableLiveData()
    /**
     * requestBanner fills bannerList and requestTopBanner fills bannerList2. Both make the same
     * requestBannerActive(opOrder) call, so two banner areas can hold results for different
     * opOrder values at once.
     */
    private val bannerList2: MutableLiveData<ApiResult<List<LiveListBannerVo>>> = MutableLiveData()
    /**
     * Filled by requestNotNecessary and read through getLiveNecessary. liveNecessaryValue further
     * down holds the bare object that the second updateLiveDecorate posts.
     */
    private val liveNecessary: MutableLiveData<ApiResult<LiveNecessaryVo>> = MutableLiveData()
    //房间禁言人员
    private val bannedMemberPageState: MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>> = MutableLiveData()
    private val firstRecharge: MutableLiveData<ApiResult<List<FirstRechargeVo>>> = MutableLiveData()
    /**
     * Receives requestFirstRechargeReceive's result.
     */
    @get:JvmName("stringResultValue") val stringResult:MutableLiveData<ApiResult<String>> = MutableLiveData()
    val muteResult:MutableLiveData<ApiResult<String>> = MutableLiveData()
    /**
     * postLiveKickOut writes here. getTextResult and unbanResult return this same instance.
     */
    val kickOutResult:MutableLiveData<ApiResult<String>> = MutableLiveData()
    /**
     * Receives getLiveManagerList's plain list. roomAdminList takes getLiveManagerListV1's
     * LiveRoomAdminListVo.
     */
    private val memberList: MutableLiveData<ApiResult<List<LiveMemberVo>>> = MutableLiveData()
    //观众管理人员列表
    private val roomAdminList: MutableLiveData<ApiResult<LiveRoomAdminListVo>> = MutableLiveData()
    /**
     * Receives addLiveManager's result and is also exposed as decorateStateLiveData.
     */
    private val addManagerResult = MutableLiveData<ApiResult<Any>>()
    private val actionResult2 = MutableLiveData<ApiResult<Any>>()
    val liveUserInfo = MutableLiveData<ApiResult<LiveUserInfoVo>>()
    //搜索结果
    val searchUserResults: MutableLiveData<ApiResult<PageResponseVo<List<UserInfoVo>>>> = MutableLiveData()
    /**
     * getMainLiveFollow writes here. requestAlbum(page), requestPage(page), followMenuList and
     * getMainLiveFollowLiveData all lead to this instance.
     */
    private val homeList2: MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>> = MutableLiveData()
    private val roomInfo: MutableLiveData<ApiResult<RoomInfoVo>> = MutableLiveData()
    private val mainGameState = MutableLiveData<ApiResult<MainGameSate>>()
    //房间号
    private val roomIdLiveData: MutableLiveData<ApiResult<String>> = MutableLiveData()
    //首页标签列表
    private val homeTags: MutableLiveData<ApiResult<List<HomeTagVo>>> = MutableLiveData()
    /**
     * Receives queueInvite's result and is exposed as getPendingResult.
     */
    private val inviteResult = MutableLiveData<ApiResult<Any>>()
    private val micUp = MutableLiveData<ApiResult<MicUpVo>>()
    private val lockSeat = MutableLiveData<ApiResult<Any>>()
    /** The voice room's take-seat and close-seat results, and the ended room's recommendations (requestLiveEnd). */
    fun getMicUp() = micUp
    fun getLockSeat() = lockSeat
    fun getRecommendList() = recommendList
    /**
     * requestMuteUser writes kickResult, while requestMuteSeat writes banResult.
     */
    val kickResult = MutableLiveData<ApiResult<Any>>()
    val banResult = MutableLiveData<ApiResult<Any>>()
    private val kickResult2 = MutableLiveData<ApiResult<Any>>()
    //红包详情
    private val redPacketGrab = MutableLiveData<ApiResult<RedPacketGrabVo>>()
    private val bindResult = MutableLiveData<ApiResult<Any>>()
    private val micUserGiftValues = MutableLiveData<ApiResult<List<MicUserGiftValueVo>>>()
    /**
     * regeneratePullAlias, liveRegeneratePull and regeneratePull2 all point at this one instance,
     * which requestRegeneratePullStream fills.
     */
    private val regeneratePull = MutableLiveData<ApiResult<RegeneratePullVo>>()
    private val regeneratePullAlias = regeneratePull
    /**
     * offlineList is the same instance. getOfflineLive fills it and getOfflineLiveList returns it.
     */
    private val liveOfflineList = MutableLiveData<ApiResult<PageResponseVo<List<LiveOfflineVo>>>>()
    private val offlineList = liveOfflineList
    /**
     * Filled by requestAwardRecordPage. rechargeRecordList, rechargeRecords and getRechargeRecords
     * expose the same object.
     */
    private val awardRecordPageState: MutableLiveData<ApiResult<PageResponseVo<List<LiveRechargeRecordVo>>>> = MutableLiveData()
    private val rechargeRecordList = awardRecordPageState
    /**
     * Filled by requestRechargeRule. rechargeRule2 and rechargeRules are aliases of it.
     */
    private val rechargeRule = MutableLiveData<ApiResult<LiveRechargeRuleVo>>()
    private val rechargeRule2 = rechargeRule
    /**
     * Filled by requestDayTotalAct. dailyTotal and totalAct are aliases, and getDailyTotal returns
     * it.
     */
    private val dailyTotalAct = MutableLiveData<ApiResult<LiveDailyTotalActVo>>()
    private val dailyTotal = dailyTotalAct
    /**
     * Filled by requestTurnDayTotalAct, not by requestDayTotalAct. dailyAwards2,
     * dailyAwardsLiveData and getDailyAwardsLiveData all share it.
     */
    private val dailyAwards = MutableLiveData<ApiResult<DailyAwards>>()
    private val dailyAwards2 = dailyAwards
    /**
     * The unwrapped value posted by the second updateLiveDecorate. liveNecessaryState is the same
     * object.
     */
    private val liveNecessaryValue = MutableLiveData<LiveNecessaryVo>()
    private val liveNecessaryState = liveNecessaryValue
    /**
     * Receives requestUserInfoV2's result, exposed by getUserInfoState and userInfoState.
     * requestUserInfo does not write here.
     */
    private val userInfo = MutableLiveData<ApiResult<UserInfoVo>>()
    private val albumPage = MutableLiveData<ApiResult<PageResponseVo<List<AlbumVo>>>>()
    //直播相册
    private val albumCreateResult = MutableLiveData<ApiResult<Any>>()
    /**
     * Receives addAlbumLiveBg's result and is also returned by getResumeResult. startResult and
     * stopResult further down alias albumCreateResult and albumDeleteResult.
     */
    private val albumBgResult = MutableLiveData<ApiResult<Any>>()
    private val albumDeleteResult = MutableLiveData<ApiResult<Any>>()
    private val streamTypes = MutableLiveData<ApiResult<List<LiveRoomLiveStreamTypeVo>>>()
    private val roomTheme = MutableLiveData<ApiResult<LiveRoomThemeVo>>()
    private val roomRank = MutableLiveData<ApiResult<LiveRoomRankVo>>()
    private val homeLivePage = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()
    private val onlineStatuses = MutableLiveData<ApiResult<List<OnlineStatus>>>()
    /**
     * getMySelfInfo posts its lookup here.
     */
    private val selfInfoLiveData = MutableLiveData<ApiResult<UserInfoVo>>()
    /**
     * Filled by requestUserResume. liveActionResult, objectStatusResult and objectStatusLiveData
     * are the same instance. requestLiveContinue makes the same repository call but posts to
     * liveContinueResult instead.
     */
    private val objectStatus: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    private val liveActionResult = objectStatus

    fun getAlbumPage(): MutableLiveData<ApiResult<PageResponseVo<List<AlbumVo>>>> {
        return albumPage
    }

    /**
     * 获取直播间标签
     */
    fun getLiveTag(type: Int) {
        launchResult(appraisalTags,{ getRepository().getLiveTag(type) })
    }

    /**
     * 获取钱包余额
     */
    fun getWalletBalance() {
        launchResult(walletInfo,{ getMeService().requestWallet() })
    }

    fun getRechargeRecords(): MutableLiveData<ApiResult<PageResponseVo<List<LiveRechargeRecordVo>>>> = rechargeRecordList

    fun getLiveTickets(): MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>> = ticketPage

    fun getWalletInfo(): MutableLiveData<ApiResult<WalletVo>> = walletInfo

    fun requestLiveUpdateInfo(
        roomId: String,
        cover: String?,
        title: String?,
        tagId: Int,
        roomType: Int,
        roomPassword: String?,
        isLock: Boolean,
        albumId: Long?
    ) {
        // Runs through launchToLiveData, and its result shares actionResult with
        // deleteLiveManager's.
        launchToLiveData(actionResult, {
            repository.requestLiveUpdateInfo(roomId, cover, title, tagId, roomType, roomPassword, isLock, albumId)
        })
    }

    fun getLiveEndState(): MutableLiveData<ApiResult<Any?>> = giftSendResult

    fun getLastLiveRoomSession(): MutableLiveData<ApiResult<LastLiveRoomSession>> = lastLiveRoomSession

    fun requestLiveUpdateMic(roomId: String, mic: Boolean) {
        launchToLiveData(actionStatus, {
            repository.requestLiveUpdateMic(roomId, mic)
        })
    }

    /**
     * Returns bannedMemberPageState, the page that requestBannedList fills.
     */
    fun getRoomMembers(): MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>> = bannedMemberPageState

    fun getLiveUpdateInfo(): MutableLiveData<ApiResult<Any?>> = actionResult

    fun getOpenRoom(): MutableLiveData<ApiResult<OpenRoom>> = openRoom
    fun getOpenRoom2(): MutableLiveData<ApiResult<OpenRoom>> = openRoom2
    fun getResumeResult(): MutableLiveData<ApiResult<Any>> = albumBgResult
    val startResult get() = albumCreateResult
    val stopResult get() = albumDeleteResult

    fun requestLiveUserInfo(roomId: String, userId: String) {
        launchToLiveData(liveUserInfo, {
            repository.requestLiveUserInfo(roomId, userId)
        })
    }

    fun getLiveBanners(): MutableLiveData<ApiResult<List<LiveListBannerVo>>> = bannerList

    fun getLiveUpdateMic(): MutableLiveData<ApiResult<Any?>> = actionStatus

    fun getStreamTypes(): MutableLiveData<ApiResult<List<LiveRoomLiveStreamTypeVo>>> = streamTypes

    /**
     * page is passed through unchanged. Each page replaces the previous value of liveMembers,
     * which is read through getLiveMembers.
     */
    fun requestLiveUserList(roomId: Long, page: Int) {
        launchToLiveData(liveMembers, {
            repository.requestLiveUserList(roomId, page)
        })
    }

    fun getLiveBannerList(): MutableLiveData<ApiResult<List<LiveListBannerVo>>> = bannerList2

    /**
     * Returns giftCancelResult, which requestUpdateStickerInfo fills.
     */
    fun getLiveStartState(): MutableLiveData<ApiResult<Any?>> = giftCancelResult

    fun requestLiveStat(roomId: Long) {
        // Writes liveInfoRefresh rather than liveInfo, so only getLiveInfoRefresh observers
        // receive the stats.
        launchToLiveData(liveInfoRefresh, {
            repository.requestLiveStat(roomId)
        })
    }

    fun getRoomTheme(): MutableLiveData<ApiResult<LiveRoomThemeVo>> = roomTheme
    /**
     * Another getter for the same roomTheme instance that getLiveRoomTheme fills.
     */
    val roomTheme2: MutableLiveData<ApiResult<LiveRoomThemeVo>> get() = roomTheme

    fun requestLockSeat(roomId: Long, isLock: Boolean, micSeat: Int) {
        // The outcome is read through getLockSeat. isLock and micSeat go straight to the
        // repository.
        launchToLiveData(lockSeat, {
            repository.requestLockSeat(roomId, isLock, micSeat)
        })
    }

    private val liveRoomInfo = MutableLiveData<ApiResult<LiveInfoVo>>()

    private val liveAuthorityState = MutableLiveData<LiveAuthorityVo>()

    @get:JvmName("liveTicketsData") val liveTickets get() = ticketPage

    /**
     * Returns joinResult, so it reports requestUpdateThemeInfo and updateRoomBackground outcomes.
     */
    val roomOperationResult: MutableLiveData<ApiResult<Any?>> get() = joinResult

    val firstRechargeList: MutableLiveData<ApiResult<List<FirstRechargeVo>>> get() = firstRecharge
    @JvmName("firstRechargeListLive") fun getFirstRechargeList() = firstRecharge

    /**
     * The getter calls observeConversationList on every read, so keep the LiveData you observe
     * instead of reading the property again.
     */
    val msgConversations: LiveData<List<MsgConversationVo>> get() = msgService.observeConversationList()
    @JvmName("msgConversationsLive") fun getMsgConversations() = msgConversations
    val online get() = onlineStatuses

    /**
     * Loads one page of rooms into homeLivePage. type 0 queries the home list with the tag and
     * room filters. type 1 loads followed rooms and ignores homeTagId, tagId and liveRoomId. null
     * or any other value launches nothing, so homeLivePage keeps its last value. Example:
     * getCurrentLiveRoom(3, null, null, "42", 1) only calls getMainLiveFollow(3).
     */
    fun getCurrentLiveRoom(
        page: Int,
        homeTagId: String?,
        tagId: String?,
        liveRoomId: String?,
        type: Int?,
    ) {
        when (type) {
            0 -> {
                launchResult(this, homeLivePage) {
                    repository.getHomeLiveRoom(page, homeTagId, tagId, liveRoomId)
                }
            }

            1 -> {
                launchResult(this, homeLivePage) {
                    repository.getMainLiveFollow(page)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Both spellings run the same request into mainGameState, which is read through getGameState.
     */
    fun requestMainGameState() = requestMainGameSate()
    fun requestMainGameSate() {
        launchResult(this, mainGameState) {
            repository.requestMainGameState()
        }
    }

    fun requestMicUserGiftValue(
        userIds: List<Long>,
        roomId: Long
    ) {
        // userIds and roomId go straight to the repository. The result is read through
        // getMicUserGiftValues.
        launchResult(this, micUserGiftValues) {
            repository.requestMicUserGiftValue(userIds, roomId)
        }
    }

    /**
     * Loads the decorated rooms through meService into decorateLiveRooms. refresh() calls this
     * method, and getDecorateLiveRooms returns the target.
     */
    fun getDecorateLiveRoom() {
        launchResult(this, decorateLiveRooms) {
            meService.requestDecorateLiveRooms()
        }
    }

    /**
     * Both names run the same search through searchService into searchUserResults. page and
     * keyword pass through unchanged.
     */
    fun searchLiveUser(page: Int, keyword: String) = liveSearchUser(page, keyword)
    fun liveSearchUser(page: Int, keyword: String) {
        launchResult(this, searchUserResults) {
            searchService.requestSearchUsers(page, keyword)
        }
    }

    fun requestMuteSeat(roomId: Long, isMuteSeat: Boolean, micSeat: Int) {
        launchResult(this, banResult) {
            repository.requestMuteSeat(roomId, isMuteSeat, micSeat)
        }
    }

    /**
     * A Lazy built from giftServiceInit. getGiftService reads .value, which asks AppRouter once
     * and then reuses that instance.
     */
    private val giftService = lazy(giftServiceInit)

    private val userService = lazy(userServiceInit)

    val liveRegeneratePull: MutableLiveData<ApiResult<RegeneratePullVo>> = regeneratePull

    /**
     * The named arguments resultLiveData and block don't match this class's own launchResult
     * parameters, so these calls resolve to the base extension directly.
     */
    fun requestMuteUser(roomId: Long, isMute: Boolean, micSeat: Int) {
        launchResult(
            resultLiveData = kickResult,
            block = { repository.requestMuteUser(roomId, isMute, micSeat) },
        )
    }

    fun getAuthority(): MutableLiveData<LiveAuthorityVo> = authority

    fun getLiveHomeListAlt(): MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>> = homeLivePage

    fun requestNotNecessary(roomId: String) {
        launchResult(
            resultLiveData = liveNecessary,
            block = { repository.requestNotNecessary(roomId) },
        )
    }

    fun getDecorateList() = decorates

    fun getObjectResult(): MutableLiveData<ApiResult<Any?>> = joinStatus

    /**
     * Example: for ["7", "8"] where AppUtil2 flags "8", only ["7"] is sent. If every id is
     * flagged, the call still goes out with an empty list. Results land in onlineStatuses, which
     * is also reachable as online and getOnlineStatuses.
     */
    fun requestOnlineStatus(userIds: List<String>) {
        // Ids flagged by AppUtil2 are left out of the status query
        val list = userIds.filter {
            !AppUtil2.isPrivilegedName(it)
        }.toList()
        launchResult(
            resultLiveData = onlineStatuses,
            block = {
                meService.requestOnlineStatus(list)
            }
        )
    }

    fun getStringResult(): MutableLiveData<ApiResult<String>> = stringResult

    fun getGiftService(): IGiftService{
        // Reading value resolves the service through AppRouter on the first call. Later calls
        // return the cached instance.
        return this.giftService.value
    }

    fun requestRoomInfo(roomId: Long) {
        launchResult(
            resultLiveData = roomInfo,
            block = { repository.requestLiveRoomInfo(roomId) },
        )
    }

    fun requestRechargeRule() {
        launchResult(
            resultLiveData = rechargeRule,
            block = { repository.requestRechargeRule() },
        )
    }

    fun getFollowResult(): MutableLiveData<ApiResult<FollowResultVo>> = followResult

    fun getMicUserGiftValues(): MutableLiveData<ApiResult<List<MicUserGiftValueVo>>> = micUserGiftValues

    /**
     * kick, roomId and userId pass through unchanged. The result is in kickOutResult, which
     * unbanResult and getTextResult also return.
     */
    fun postLiveKickOut(kick: Boolean, roomId: String, userId: String) {
        launchResult(
            resultLiveData = kickOutResult,
            block = { repository.postLiveKickOut(kick, roomId, userId) },
        )
    }

    /**
     * The only request that goes through redPacketRepository. The result is read through
     * getRedPacketGrabState.
     */
    fun requestRedPacketGrab(redPacketId: Long) {
        launchResult(
            resultLiveData = redPacketGrab,
            block = { getRedPacketRepository().requestRedPacketGrab(redPacketId) },
        )
    }

    fun getLiveHomeList(): MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>> = homeList
    @get:JvmName("liveHomeListValue") val liveHomeList get() = homeList
    // LiveAudienceActivity's pages: roomListType is getHomeLiveRoom's tab type (0 recommended, 1 followed).
    // The side menu's next pages come through homeLivePage (liveHomeListAlt), the pager's through homeList.
    fun getLiveHomeList(page: Int, roomId: String?, roomListType: Int) = getCurrentLiveRoom(page, null, null, roomId, roomListType)
    /**
     * Runs getHomeLiveRoom with no tag filters, passing roomId as liveRoomId. roomListType
     * defaults to 0, and any value other than 0 or 1 launches nothing.
     */
    fun requestLiveList(page: Int, roomId: String?, roomListType: Int = 0) = getHomeLiveRoom(page, liveRoomId = roomId, type = roomListType)
    @get:JvmName("liveHomeListAltValue") val liveHomeListAlt get() = homeLivePage
    @get:JvmName("decorateListValue") val decorateList get() = decorates
    // The followed rooms' menu pages of LiveAudienceActivity.
    val followMenuList get() = homeList2
    /**
     * Both names load followed rooms for page into homeList2, exactly as getMainLiveFollow does.
     * The three-argument requestAlbum further down is a different request.
     */
    fun requestAlbum(page: Int) = getMainLiveFollow(page)
    fun requestPage(page: Int) = getMainLiveFollow(page)
    /**
     * Forwards to requestLiveInfo, so the reply replaces the value in liveInfo. password and
     * sessionId may be null.
     */
    fun refreshLiveInfo(roomId: Long, password: String?, sessionId: Long?) = requestLiveInfo(roomId, password, sessionId)
    // Reloads the decorated rooms after the decorations changed.
    fun refresh() = getDecorateLiveRoom()

    fun getCommonResult(): MutableLiveData<ApiResult<Any>> = bindResult

    fun postLiveMute(mute: Boolean, roomId: String, userId: String) {
        launchResult(muteResult, {
            repository.postLiveMute(mute, roomId, userId)
        })
    }

    /** 重新生成拉流 */
    fun requestRegeneratePullStream(roomId: Long) {
        launchResult(regeneratePull, {
            repository.regeneratePullStream(roomId)
        })
    }

    /**
     * Returns followList, which getHomeLiveRoom2 fills.
     */
    fun getLiveHomes() = followList

    /**
     * Returns the wrapped result of requestAuthority, not the bare authority holder.
     */
    fun getLiveAuthority() = liveAuthority

    /**
     * Posts into openRoom, which requestLiveResume also writes. Observers of getOpenRoom therefore
     * see both opening and resuming outcomes.
     */
    fun postLiveOpen(data: RequestRoomOpenVo) {
        launchResult(openRoom, {
            repository.postLiveOpen(data)
        })
    }

    /**
     * Written by requestRemoveSeat, including when operateSeat is called with leave = true.
     */
    private val removeSeatResult = MutableLiveData<ApiResult<Any>>()

    /** 强制下麦 */
    fun requestRemoveSeat(roomId: Long, micSeat: Int) {
        launchResult(removeSeatResult, {
            repository.requestRemoveSeat(roomId, micSeat)
        })
    }

    /** 系统关闭直播 */
    fun requestSystemCloseLive(roomId: Long) {
        // requestCloseLive writes the same liveClose, so getLiveClose holds whichever close
        // request finished last.
        launchResult(liveClose, {
            repository.requestSystemCloseLive(roomId)
        })
    }

    fun getLiveInfo() = liveInfo

    /** 触发任务行为上报（任务类型 9） */
    fun postTriggerTask() {
        // Calls the block-only launch, so no LiveData in this class receives the result of the
        // trigger request.
        launch({
            getMeService().requestActionResult(9)
        })
    }

    /**
     * getIntroduction, live_introduction and fetchLiveIntroduction all reach the introduction
     * instance that requestIntroduction fills.
     */
    fun getIntroduction() = introduction
    /** The ticket dialog's names for the paid room's introduction. */
    val live_introduction get() = introduction
    fun fetchLiveIntroduction() = requestIntroduction()

    fun getGiftResults() = giftResults

    /** 队列邀请上麦 */
    fun queueInvite(userId: String) {
        // Sends only the user id, with no room id. The outcome is read through getPendingResult.
        launchResult(inviteResult, {
            repository.queueInvite(userId)
        })
    }

    /** 上麦 */
    /** The anchor's seat operation: leave (true) or take (false) the seat. */
    fun operateSeat(roomId: Long, leave: Boolean, micSeat: Int) = if (leave) requestRemoveSeat(roomId, micSeat) else requestTakeSeat(roomId, micSeat)

    /**
     * Posts into micUp, read through getMicUp. operateSeat(roomId, false, seat) lands here, while
     * leave = true goes to requestRemoveSeat and removeSeatResult.
     */
    fun requestTakeSeat(roomId: Long, micSeat: Int) {
        launchResult(micUp, {
            repository.requestTakeSeat(roomId, micSeat)
        })
    }

    private val liveInfoData = MutableLiveData<ApiResult<LiveInfoVo>>()

    private val ticketList = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()

    private val adminList = MutableLiveData<ApiResult<LiveRoomAdminListVo>>()

    @get:JvmName("rechargeRecordsValue") val rechargeRecords: MutableLiveData<ApiResult<PageResponseVo<List<LiveRechargeRecordVo>>>> = rechargeRecordList

    private val totalAct: MutableLiveData<ApiResult<LiveDailyTotalActVo>> = dailyTotalAct

    fun getGiftGiveResult() = giftGiveResult

    fun getDecorateLiveRooms() = decorateLiveRooms

    /**
     * type goes straight to the repository. The page is read through getAlbumPage.
     */
    fun requestAlbumPage(type: Int) {//请求首页相册
        launchResult(albumPage, { repository.requestAlbumPage(type) })
    }

    /**
     * This three-argument overload creates album entries for userId from items, and posts the
     * outcome to albumCreateResult, which is also exposed as startResult.
     */
    fun requestAlbum(
        type: Int,
        userId: String,
        items: List<AlbumCreateVo>,
    ) {//新增相册
        launchResult(albumCreateResult, { repository.requestAlbum(type, userId, items) })
    }

    /**
     * The outcome lands in albumDeleteResult, which is also exposed as stopResult.
     */
    fun requestAlbumDelete(albumId: Long) {//删除相册
        launchResult(albumDeleteResult, { repository.requestAlbumDelete(albumId) })
    }

    fun getRoomRank() = roomRank//请求直播间贡献度

    fun getLiveInfoRefresh() = liveInfoRefresh

    //请求列表
    fun requestTicketPage(roomId: Long, page: Int) {
        // Pages land in ticketPage, which is read through getLiveTickets or liveTickets. Each page
        // replaces the last one.
        launchResult(ticketPage, { repository.requestTicketPage(roomId, page) })
    }

    //购买门票
    fun requestTicket(roomId: Long) {
        // The purchase outcome is read through getTicketBuy.
        launchResult(ticketBuy, { repository.requestTicket(roomId) })
    }

    /**
     * Returns whatever GiftRepository.getValue() yields. requestBodyGiveGiftV2 and requestGiveGift
     * both send gifts through it.
     */
    fun getGiftService2() = giftRepository.getValue()

    /**
     * Both branches write homeList, so the recommended and followed tabs share one LiveData and
     * the last finished request decides what it holds. All filters default to null.
     */
    fun getHomeLiveRoom(
        page: Int,
        homeTagId: String? = null,
        tagId: String? = null,
        liveRoomId: String? = null,
        type: Int? = null,
    ) {
        //根据type判断是哪一个tabPager, 0:首页推荐, 1:关注, 其他值不请求
        when (type) {
            0 -> launchResult(homeList, { repository.getHomeLiveRoom(page, homeTagId, tagId, liveRoomId) })
            1 -> launchResult(homeList, { repository.getMainLiveFollow(page) }) //关注接口
        }

    }

    fun requestTopBanner(opOrder: Int) {
        launchResult(bannerList2) { getRepository().requestBannerActive(opOrder) }
    }

    fun getUserInfoState() = userInfo

    /**
     * Posts the wrapped result into liveAuthority. The bare authority holder is not written here.
     */
    fun requestAuthority() {
        launchResult(liveAuthority) { getRepository().requestAuthority() }
    }

    fun requestTurnDayTotalAct() {
        launchResult(dailyAwards) { getRepository().requestTurnDayTotalAct() }
    }

    /**
     * Asks for home rooms with only a home tag and a room filter, and no tab type. The result goes
     * to followList, which is read through getLiveHomes.
     */
    fun getHomeLiveRoom2(page: Int, homeTagId: String?, liveRoomId: String?) {
        launchResult(followList) {
            getRepository().requestHomeLiveRoom(page, homeTagId, liveRoomId = liveRoomId)
        }
    }

    fun getRedPacketGrabState() = redPacketGrab

    fun requestAwardRecordPage(page: Int) {
        launchResult(awardRecordPageState) { getRepository().requestAwardRecordPage(page) }
    }

    fun requestUpdateStickerInfo(roomId: Long, stickerUrl: String?, stickerContent: String?) {
        launchResult(giftCancelResult) {
            getRepository().requestUpdateStickerInfo(roomId, stickerUrl, stickerContent)
        }
    }

    @JvmName("getSearchServiceAlias804")
    fun getSearchService(): ISearchService = mSearchService

    /**
     *  获取禁言和踢出成员
     */

    fun requestBannedList(roomId: String, page: Int, banType: Int) {
        launchResult(bannedMemberPageState) {
            getRepository().requestBannedList(roomId, page, banType)
        }
    }

    /**
     * Runs the same request as requestUpdateThemeInfo. The outcome is in joinResult, which is read
     * as roomOperationResult.
     */
    fun updateRoomBackground(roomId: Long, background: String?) = requestUpdateThemeInfo(roomId, background)

    fun requestUpdateThemeInfo(roomId: Long, background: String?) {
        launchResult(joinResult) {
            getRepository().requestUpdateThemeInfo(roomId, background)
        }
    }

    /**
     * roomType defaults to null and passes through to requestHomeTag. The list is read through
     * getHomeTags.
     */
    fun getHomeTag(roomType: Long? = null){
        launchResult(homeTags,{
            getRepository().requestHomeTag(roomType)
        })
    }

    fun getUserService(): IUserService {
        // Reading value resolves the AppRouter user service once. Later calls reuse that instance.
        return userService.value
    }

    fun requestBanner(opOrder:Int){
        launchResult(bannerList,{
            getRepository().requestBannerActive(opOrder)
        })
    }

    fun requestUserInfo(userId: String, forceUpdate: Boolean){
        // Calls the block-only launch, so nothing in this class receives the fetched user info.
        launch {
            getRepository().requestUserInfo(userId,forceUpdate)
        }
    }

    fun getGameState(): MutableLiveData<ApiResult<MainGameSate>> {
        return mainGameState
    }

    fun requestBlack(relationUserId: String,black: Boolean){
        // The result is read through getFollowBlack or the followBlackValue getter.
        launchResult(followBlack,{
            getRepository().requestRelationBlack(relationUserId,black)
        })
    }

    @get:JvmName("rankLiveDataValue") val rankLiveData get() = roomRank
    fun getRankLiveData(): MutableLiveData<ApiResult<LiveRoomRankVo>> {
        return roomRank
    }

    fun getMainLiveFollowLiveData(): MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>{
        return homeList2
    }

    /**
     * Posts the send result into giftGiveResult, which is read through getGiftGiveResult.
     */
    fun requestBodyGiveGiftV2(data : GiftGivePostData){
        launchResult(giftGiveResult,{
            getGiftService2().sendGift(data)
        })
    }

    /**
     * Goes through the AppRouter user service. getUserInfoLiveData2 asks meService for the same
     * kind of stream.
     */
    fun getUserInfoLiveData(userId: String): LiveData<UserInfoVo?> = getUserService().observeUserInfo(userId)

    fun getLastLiveRoomSession2(){
        // The session is read through getLastLiveRoomSession.
        launchResult(lastLiveRoomSession,{
            getRepository().requestLastLiveRoomSession()
        })
    }

    fun getMainLiveFollow(page: Int){
        launchResult(homeList2,{
            getRepository().getMainLiveFollow(page)
        })
    }

    val liveInfoDetail = MutableLiveData<ApiResult<LiveInfoVo>>()

    val liveAuthorityVo = MutableLiveData<LiveAuthorityVo>()

    val statusResult = MutableLiveData<ApiResult<Any>>()

    val updateResult = MutableLiveData<ApiResult<Any>>()

    val wallet = MutableLiveData<ApiResult<WalletVo>>()

    val liveRoomDecorates = MutableLiveData<ApiResult<List<DecorateLiveRoomVo>>>()

    val textResult = MutableLiveData<ApiResult<String>>()

    val submitResult = MutableLiveData<ApiResult<Any>>()

    val contentResult = MutableLiveData<ApiResult<String>>()

    val dailyAwardsLiveData: MutableLiveData<ApiResult<DailyAwards>> = dailyAwards

    val commandResult = MutableLiveData<ApiResult<Any>>()

    val operationResult = MutableLiveData<ApiResult<Any>>()

    val changeResult = MutableLiveData<ApiResult<Any>>()

    val liveStreamTypes = MutableLiveData<ApiResult<List<LiveRoomLiveStreamTypeVo>>>()

    val liveRoomTheme = MutableLiveData<ApiResult<LiveRoomThemeVo>>()

    /**
     * requestCloseLive and requestSystemCloseLive both fill liveClose. These expression-bodied
     * methods return whatever launchResult returns.
     */
    fun requestCloseLive(roomId: Long) = launchResult(liveClose) { repository.requestCloseLive(roomId) }

    fun requestUserInfoV2(userId: String) = launchResult(userInfo) { repository.requestUserInfoV2(userId) }

    fun requestDayTotalAct() = launchResult(dailyTotalAct) { repository.requestDayTotalAct() }

    fun requestUserResume(roomId: String) = launchResult(objectStatus) { repository.requestLiveContinue(roomId) }

    /**
     * decorateId and toUserId default to empty strings, and time and timeType default to null. All
     * four go to meService.requestMyDecoration, and the result lands in myDecoration, read through
     * getMyDecoration.
     */
    fun requestDecorateBuy(
        decorateId: String? = "",
        time: Int? = null,
        timeType: Int? = null,
        toUserId: String? = ""
    ) =
        launchResult(myDecoration) { meService.requestMyDecoration(decorateId, time, timeType, toUserId) }

    /**
     * Opens the gift dialog through the ARouter-resolved mGiftService. Every argument passes
     * through unchanged, including onCancel and onFinish, which default to null.
     */
    fun showGiftDialog(
        fragmentManager: FragmentManager,
        roomId: Long,
        toUserId: Long,
        mVoiceSeatList: List<VoiceRoomSeatVo>,
        mGifDialogCallBack: GiftSender,
        onCancel: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) {
        mGiftService.showGiftDialog(
            fragmentManager,
            roomId,
            toUserId,
            mVoiceSeatList,
            mGifDialogCallBack,
            onCancel,
            onFinish
        )
    }

    // needRefresh is not used; the lookup always asks for fresh data
    fun getMySelfInfo(fuserId: String?, needRefresh: Boolean) =
        launchResult(selfInfoLiveData) {
            // fuserId may be null and is handed on as it is. The result goes to selfInfoLiveData.
            mUserService.requestUserInfoByKey(
                fuserId,
                true
            )
        }

    /**
     * The list lands in decorates, which is read through getDecorateList or decorateList.
     */
    fun requestDecorateUser(data: DecorateUserBody) = launchResult(decorates) { meService.requestDecorates(data) }

    fun getGiftListPage(): MutableLiveData<ApiResult<PageResponseVo<List<LiveGiftListVo>>>> = giftListPage

    fun getFollowBlack(): MutableLiveData<ApiResult<FollowBlackVo>> = followBlack

    private val gameListResult = gameList

    fun getGameList(): MutableLiveData<ApiResult<List<LiveGameVo>>> = gameListResult

    @JvmName("getTextResultAlias1014")
    fun getTextResult(): MutableLiveData<ApiResult<String>> = kickOutResult
    /** The user card's results by the names it reads: its header, the admin grant, the kick-out. */
    @get:JvmName("userInfoStateValue") val userInfoState get() = userInfo
    val decorateStateLiveData get() = addManagerResult
    @JvmName("dailyAwardsState") fun getDailyAwardsLiveData() = dailyAwards
    val unbanResult get() = kickOutResult

    fun getActionResult(): MutableLiveData<ApiResult<Any?>> = actionResult

    fun getHomeTags(): MutableLiveData<ApiResult<List<HomeTagVo>>> = homeTags

    fun getPendingResult(): MutableLiveData<ApiResult<Any>> = inviteResult

    private val giftValueConfig = MutableLiveData<ApiResult<Any>>()

    fun getLiveClose(): MutableLiveData<ApiResult<LiveCloseVo>> = liveClose

    /**
     * The list is readable as getFirstRechargeList or firstRechargeList.
     * requestFirstRechargeReceive reports into stringResult instead.
     */
    fun requestFirstRecharge() {
        launchResult(firstRecharge) {
            getRepository().requestFirstRecharge()
        }
    }

    fun requestFirstRechargeReceive() {
        launchResult(stringResult) {
            getRepository().requestFirstRechargeReceive()
        }
    }

    /**
     * Opens the live gift dialog through the AppRouter-resolved service, with type fixed at 17.
     * The callbacks are wired by role, not by name: giftDialogVisible becomes onDismiss and
     * giftDialogDismiss becomes onGiftSelected.
     */
    fun showGiftDialog(
        fragmentManager: FragmentManager,
        data: List<VoiceRoomSeatVo>,
        clickSend: (GiftGivePostData, Int) -> Unit,
        giftDialogVisible: () -> Unit,
        giftDialogDismiss: (GiftVo, Boolean, Boolean) -> Unit
    ) {
        getGiftService().showLiveGiftDialog(
            manager = fragmentManager,
            type = 17,
            onSend = clickSend,
            onDismiss = giftDialogVisible,
            onGiftSelected = giftDialogDismiss,
            seats = data
        )
    }

    /**
     * position is passed to postShowGiftDialog as targetFilterType, and clickSend as onGiftSent.
     */
    fun showGiftPanel(
        fragmentManager: FragmentManager,
        roomId: Long,
        targetId: Long,
        showFlag: Boolean,
        position: Int,
        clickSend: (GiftVo, Int, Boolean) -> Unit
    ) {
        getGiftService().postShowGiftDialog(
            manager = fragmentManager,
            targetFilterType = position,
            onGiftSent = clickSend
        )
    }

    /**
     * Goes through the AppRouter-resolved user service returned by getUserService.
     */
    fun showGiftRecord(manager: FragmentManager) {
        getUserService().showGiftRecord(manager)
    }

    fun getOfflineLiveList(): MutableLiveData<ApiResult<PageResponseVo<List<LiveOfflineVo>>>> = offlineList

    /**
     * Each page replaces the last one in liveOfflineList, which getOfflineLiveList returns.
     */
    fun getOfflineLive(page: Int) {
        launchResult(liveOfflineList) {
            getRepository().getOfflineLive(page)
        }
    }

    /**
     * follow and relationUserId pass to followUser. The result is read through getFollowResult or
     * followResult.
     */
    fun requestFollowOrNot(relationUserId: String, follow: Boolean) {
        launchResult(followResult) {
            getRepository().followUser(relationUserId, follow)
        }
    }

    /**
     * Copies the icon of each decoration kind onto vo. Nothing is posted afterwards, so vo is
     * changed in place and readers see the new URLs only when they read it again. A null vo means
     * the lookups run but nothing is written.
     */
    fun updateLiveDecorate(vo: LiveNecessaryVo?, decorateLiveRoomVos: MutableList<DecorateLiveRoomVo>) {
        launchOnIO {
            //房间座驾配置
            val carUrl = decorateLiveRoomVos.find { it.type == DecorativeProductType.CAR.value }?.icon
            vo?.carInRoomSVGAUrl = carUrl
            //房间背景配置
            val backgroundUrl = decorateLiveRoomVos.find { it.type == DecorativeProductType.BACKGROUND_LIVE.value }?.icon
            vo?.backgroundUrl = backgroundUrl
            //房间头像框配置
            val portraitUrl = decorateLiveRoomVos.find { it.type == DecorativeProductType.PORTRAIT.value }?.icon
            vo?.frameUrl = portraitUrl
            //房间气泡框配置
            val bubbleUrl = decorateLiveRoomVos.find { it.type == DecorativeProductType.BUBBLE.value }?.icon
            vo?.bubbleUrl = bubbleUrl
        }
    }

    fun getRegeneratePull() = regeneratePullAlias

    fun getDailyTotal() = dailyTotal

    /**
     * isOpenGift and roomId go straight to the repository. The result is kept in giftValueConfig.
     */
    fun requestGiftValueConfig(isOpenGift: Boolean, roomId: Long) {
        launchResult(giftValueConfig) {
            getRepository().requestGiftValueConfig(isOpenGift, roomId)
        }
    }

  private val liveContinueResult = MutableLiveData<ApiResult<Any>>()

  private val objectResult = MutableLiveData<ApiResult<Any>>()

  private val objectStatusResult: MutableLiveData<ApiResult<Any>> = objectStatus

  /**
   * Uses the member launch helper, so the call ends in launchResult and posts into introduction.
   */
  fun requestIntroduction() {
    launch(introduction, {
      repository.requestIntroduction()
    })
  }

  fun getMyDecoration() = myDecoration

  fun getMemberList() = memberList

  /**
   * roomId passes through. The plain list lands in memberList, read through getMemberList, while
   * getLiveManagerListV1 posts a LiveRoomAdminListVo to roomAdminList.
   */
  fun getLiveManagerList(roomId: String) {
    launch(memberList, { repository.requestLiveManagerList(roomId) })
  }

  /** The members and admins pages' names: the member pages, the room's admins with their limit. */
  fun getLiveMembers() = liveMembers
  /**
   * requestAdminList and fetchAdminList both forward to getLiveManagerListV1. getAdminList and
   * adminListResult return roomAdminList.
   */
  fun requestAdminList(roomId: String) = getLiveManagerListV1(roomId)
  fun fetchAdminList(roomId: String) = getLiveManagerListV1(roomId)
  fun getAdminList() = roomAdminList
  val adminListResult get() = roomAdminList

  fun getLiveManagerListV1(roomId: String) {
    launch(roomAdminList, { repository.requestLiveManagerListV1(roomId) })
  }

  // The link-mic request's result, as LivePullFragment reads it.
  fun messageData() = roomIdLiveData
  // true each time a link-mic invitation from the anchor is shown.
  private val newInvitation = MutableLiveData<Boolean>()
  fun newInvitationEvent() = newInvitation
  fun requestLinkMic(roomId: String) {
    launch(roomIdLiveData, {
      repository.requestLinkMic(roomId)
    })
  }

  /**
   * 设置告示
   */
  fun requestLiveAnnouncement(roomId: String, notification: String) {
    launch(actionResultState, {
      repository.requestLiveAnnouncement(roomId, notification)
    })
  }

  fun getRoomInfo() = roomInfo

  fun getOnlineStatuses() = onlineStatuses

  /**
   * The arguments are reordered for the gift repository: micSeats goes third and count fifth,
   * after isBackpack. A change to either signature must keep this mapping. The results land in
   * giftResults.
   */
  fun requestGiveGift(
    presentId: Long,
    toUserIds: List<Long>,
    count: Int,
    isBackpack: Boolean,
    sceneType: Int,
    relationId: String?,
    roomId: Long,
    micSeats: List<Int>,
  ) {
    launch(giftResults, {
      getGiftService2().requestGiveGift(
        presentId,
        toUserIds,
        micSeats,
        isBackpack,
        count,
        sceneType,
        relationId,
        roomId
      )
    })
  }

  /**
   * Like msgConversations, this getter asks the message service on every read.
   */
  val getMsgCountLiveData: LiveData<AppMsgCountNoticeVo?>
    get() = getMsgService().observeAppMsgCount()

  fun requestLiveContinue(roomId: String) {
    launch(liveContinueResult, {
      repository.requestLiveContinue(roomId)
    })
  }

  val getAckLiveData get() = ackLiveData

  fun getTicketBuy() = ticketBuy

  fun getLiveNecessary() = liveNecessary

    /** 充值规则读取结果 LiveData */
    val rechargeRules: MutableLiveData<ApiResult<LiveRechargeRuleVo>> = rechargeRule

    /** 通用操作结果 LiveData */
    val objectStatusLiveData: MutableLiveData<ApiResult<Any>> = objectStatus

    /**
     * 结束直播，结果为推荐直播列表
     * @param roomId 房间ID
     */
    fun requestLiveEnd(roomId: Long) {
        launch(recommendList, { repository.requestLiveEnd(roomId) })
    }

    fun getUserInfoLiveData2(userId: String): LiveData<UserInfoVo?> =
        getMeService().observeUserInfo(userId)

    /** 请求直播游戏列表 */
    fun requestLiveGameList(sort: String) {
        launch(gameList, { repository.requestLiveGameList(sort) })
    }

    /** 添加直播背景 */
    fun addAlbumLiveBg(url: String) {
        launch(albumBgResult, { repository.addAlbumLiveBg(url) })
    }

    /** 读取钱包信息 */
    fun getUserInfoLiveDataByDb() {
        // Makes the same wallet request into the same walletInfo target as getWalletBalance.
        launch(walletInfo, { getMeService().requestWallet() })
    }

    /**
     * 根据条件查询礼物列表分页接口
     * @param roomId 房间Id
     */
    val liveGiftListPage get() = giftListPage
    fun requestLiveGiftList(roomId: Long, page: Int) {
        // The page lands in giftListPage, which getGiftListPage and liveGiftListPage also return.
        launch(giftListPage, { repository.requestLiveGift(roomId, page) })
    }

    /**
     * 添加直播的管理员
     * @param roomId 房间ID
     * @param opUserId 需要设置的用户userId
     */
    fun addLiveManager(roomId: String, opUserId: String) {
        launch(addManagerResult, { repository.addLiveManager(roomId, opUserId) })
    }

    /**
     * 获取直播间信息
     * @param roomId 直播间id
     * @param password 密码，没有传空
     * @param sessionId 场次ID，没有传空
     */
    fun requestLiveInfo(roomId: Long, password: String? = null, sessionId: Long? = null) {
        launch(liveInfo, { repository.requestLiveInfo(roomId, password, sessionId) })
    }

    /**
     * 删除直播的管理员
     * @param roomId 房间ID
     * @param opUserId 需要移除的用户userId
     */
    fun deleteLiveManager(roomId: String, opUserId: String) {
        // Removal results go to actionResult, which the revoke dialog observes, kept apart from
        // addManagerResult so observers can tell a removal outcome from an add outcome.
        launch(actionResult, { repository.deleteLiveManager(roomId, opUserId) })
    }

    val regeneratePull2 = regeneratePull

    fun requestLiveRoomTag() {
        // The result goes to streamTypes, which getStreamTypes returns.
        launch(streamTypes) {
            repository.requestLiveRoomTag()
        }
    }

    fun requestLivePause(roomId: String) {
        launch(joinStatus){
            repository.requestLivePause(roomId)
        }
    }

    fun requestLiveResume() {
        // Takes no room id. The result shares openRoom with postLiveOpen.
        launch(openRoom) {
            repository.requestLiveResume()
        }
    }

    fun requestLiveQuit(roomId : String){
        // Returns before launching when UserManager reports no login, so ackLiveData keeps its old
        // value. Otherwise fetchLiveStatus(roomId) reports there.
        if(!UserManager.default.isLogin()){
            return
        }
        launch(ackLiveData) {
            repository.fetchLiveStatus(roomId)
        }
    }

    fun getLiveRoomTheme() {
        // The theme is read through getRoomTheme or roomTheme2.
        launch(roomTheme){
            repository.getLiveRoomTheme()
        }
    }

    fun getLiveRoomHotRank(type : Int, userId : Long){
        // type and userId pass through. The rank lands in roomRank, read through getRoomRank,
        // getRankLiveData or rankLiveData.
        launch(roomRank){
            repository.getLiveRoomHotRank(type, userId)
        }
    }

    /**
     * This overload takes the list first. It copies the current decoration of kind 7 onto
     * liveNecessaryVo, saves the list to the logged-in user's data, and posts the object to
     * liveNecessaryValue.
     */
    fun updateLiveDecorate(decorateLiveRoomVos: List<DecorateLiveRoomVo>, liveNecessaryVo: LiveNecessaryVo?) {
        launch {
            // filter keeps the decorateType 7 entries, and firstNotNullOfOrNull picks the first of
            // them whose currentDecorate is set. With no match, currentDecorate is null and the
            // fields copied below become null.
            val currentDecorate = decorateLiveRoomVos.filter { it.decorateType == 7 }
                .firstNotNullOfOrNull { it.currentDecorate }
            // Each decorateType 7 entry in liveNecessaryVo's list gets the picked fields copied
            // over. Other entries are left as they are.
            liveNecessaryVo?.decorateList?.forEach { decorateAllVo ->
                if (decorateAllVo.decorateType == 7) {
                    decorateAllVo.decorateName = currentDecorate?.decorateName
                    decorateAllVo.decorateType = currentDecorate?.decorateType
                    decorateAllVo.decorateUserId = currentDecorate?.decorateUserId.toString()
                    decorateAllVo.effectsImage = currentDecorate?.effectsImage
                    decorateAllVo.icon = currentDecorate?.icon
                    decorateAllVo.specialEffects = currentDecorate?.specialEffects
                    decorateAllVo.expireTime = currentDecorate?.expireTime
                }
                // This runs inside forEach, so the user's decorateList is set to liveNecessaryVo's
                // list and updateUserVo is called once per list entry. With a null or empty list,
                // or no userData, the user data is not touched.
                UserManager.default.userData?.apply {
                    decorateList = liveNecessaryVo?.decorateList
                }?.apply {
                    UserManager.default.updateUserVo(this)
                }
            }
            // Posts even when liveNecessaryVo is null. postValue may be called off the main
            // thread, and observers receive the object that was just mutated.
            liveNecessaryValue.postValue(liveNecessaryVo)
        }
    }
}
