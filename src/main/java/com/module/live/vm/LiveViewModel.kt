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
import com.hoho.base.service.GiftService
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

/**
 * Each request hands one of the holders below to launchResult together with its call. Keep one
 * holder per request kind so results of different calls do not overwrite each other.
 */
open class LiveViewModel : BaseViewModel() {
    /**
     * Both repositories are built eagerly with the view model, unlike giftRepository below, which
     * waits for first access.
     */
    private val repository = LiveRepository()
    private val redPacketRepository = RedPacketRepository()
    /**
     * ARouter lookups are lazy, so each service is resolved on first use rather than at
     * construction. Kotlin's default lazy is synchronized, so concurrent first access resolves it
     * once.
     */
    private val msgService by lazy {
        ARouter.getInstance().navigation(IMsgService::class.java)
    }
    private val mGiftService by lazy {
        ARouter.getInstance().navigation(GiftService::class.java)
    }
    private val mUserService by lazy {
        ARouter.getInstance().navigation(IUserService::class.java)
    }
    private val giftRepository by lazy {
        GiftRepository()
    }
    private val meService by lazy {
        ARouter.getInstance().navigation(IMeService::class.java)
    }
    private val mSearchService by lazy {
        ARouter.getInstance().navigation(ISearchService::class.java)
    }

    //直播标签选项
    private val appraisalTags: MutableLiveData<ApiResult<List<AppraisalTag>>> = MutableLiveData()
    //直播详情
    private val liveInfo: MutableLiveData<ApiResult<LiveInfoVo>> = MutableLiveData()
    /**
     * This is a separate instance from liveInfo even though the type matches, so observers of one
     * never see values posted to the other.
     */
    private val liveInfoRefresh: MutableLiveData<ApiResult<LiveInfoVo>> = MutableLiveData()
    //直播权限
    private val liveAuthority: MutableLiveData<ApiResult<LiveAuthorityVo>> = MutableLiveData()
    /**
     * This holds the bare LiveAuthorityVo without an ApiResult wrapper, so it carries no loading
     * or error state.
     */
    private val authority: MutableLiveData<LiveAuthorityVo> = MutableLiveData()
    //直播简介
    private val introduction:MutableLiveData<ApiResult<LiveIntroductionVo>> = MutableLiveData()
    //礼物榜分页
    private val giftListPage:MutableLiveData<ApiResult<PageResponseVo<List<LiveGiftListVo>>>> = MutableLiveData()
    //门票
    private val ticketPage:MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>> = MutableLiveData()
    //直播推荐
    private val recommendList:MutableLiveData<ApiResult<List<LiveRecommendVo>>> = MutableLiveData()
    //成员列表
    private val liveMembers: MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>> = MutableLiveData()
    //关注
    private val followResult:MutableLiveData<ApiResult<FollowResultVo>> = MutableLiveData()
    private val followBlack:MutableLiveData<ApiResult<FollowBlackVo>> = MutableLiveData()
    //直播状态修改
    private val liveClose = MutableLiveData<ApiResult<LiveCloseVo>>()
    //门票购买
    private val ticketBuy:MutableLiveData<ApiResult<TicketBuyVo>> = MutableLiveData()
    private val openRoom2:MutableLiveData<ApiResult<OpenRoom>> = MutableLiveData()

    private val lastLiveRoomSession: MutableLiveData<ApiResult<LastLiveRoomSession>> = MutableLiveData()
    //开播
    private val openRoom:MutableLiveData<ApiResult<OpenRoom>> = MutableLiveData()
    /**
     * actionResult and actionStatus share a type but are distinct instances, and the same goes for
     * the holders further down.
     */
    private val actionResult:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    private val actionStatus:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    //送礼
    private val giftSendResult:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    //取消选中礼物
    private val giftCancelResult:MutableLiveData<ApiResult<Any?>> = MutableLiveData()

    private val joinResult:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    private val joinStatus:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    private val actionResultState:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    private val ackLiveData:MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    //首页
    private val homeList:MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>> = MutableLiveData()
    private val followList:MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>> = MutableLiveData()
    //礼物送出结果
    private val giftResults:MutableLiveData<ApiResult<List<GiftGiveResultVo>>> = MutableLiveData()
    private val giftGiveResult: MutableLiveData<ApiResult<GiftGiveResultV2Vo>> = MutableLiveData()
    private val walletInfo: MutableLiveData<ApiResult<WalletVo>> = MutableLiveData()
    //装扮
    private val decorateLiveRooms:MutableLiveData<ApiResult<List<DecorateLiveRoomVo>>> = MutableLiveData()
    private val myDecoration:MutableLiveData<ApiResult<MyDecorationVo>> = MutableLiveData()
    private val decorates:MutableLiveData<ApiResult<List<DecorateVo>>> = MutableLiveData()
    // 游戏列表
    private val gameList: MutableLiveData<ApiResult<List<LiveGameVo>>> = MutableLiveData()
    /**
     * This is an alias, not a copy. gameList2 is the same instance as gameList, so a value posted
     * through either name reaches observers of both.
     */
    private val gameList2 = gameList
    // Banner列表
    private val bannerList: MutableLiveData<ApiResult<List<LiveListBannerVo>>> = MutableLiveData()
    /**
     * Unlike gameList2, this is its own instance and does not mirror bannerList.
     */
    private val bannerList2: MutableLiveData<ApiResult<List<LiveListBannerVo>>> = MutableLiveData()
    private val liveNecessary: MutableLiveData<ApiResult<LiveNecessaryVo>> = MutableLiveData()
    //房间禁言人员
    private val bannedMemberPageState: MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>> = MutableLiveData()
    private val firstRecharge: MutableLiveData<ApiResult<List<FirstRechargeVo>>> = MutableLiveData()
    private val stringResult:MutableLiveData<ApiResult<String>> = MutableLiveData()
    private val muteResult:MutableLiveData<ApiResult<String>> = MutableLiveData()
    private val kickOutResult:MutableLiveData<ApiResult<String>> = MutableLiveData()
    private val memberList: MutableLiveData<ApiResult<List<LiveMemberVo>>> = MutableLiveData()
    //观众管理人员列表
    private val roomAdminList: MutableLiveData<ApiResult<LiveRoomAdminListVo>> = MutableLiveData()
    private val addManagerResult = MutableLiveData<ApiResult<Any>>()
    private val actionResult2 = MutableLiveData<ApiResult<Any>>()
    private val liveUserInfo = MutableLiveData<ApiResult<LiveUserInfoVo>>()
    //搜索结果
    private val searchUserResults: MutableLiveData<ApiResult<PageResponseVo<List<UserInfoVo>>>> = MutableLiveData()
    private val homeList2: MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>> = MutableLiveData()
    private val roomInfo: MutableLiveData<ApiResult<RoomInfoVo>> = MutableLiveData()
    private val mainGameState = MutableLiveData<ApiResult<MainGameSate>>()
    //房间号
    private val roomIdLiveData: MutableLiveData<ApiResult<String>> = MutableLiveData()
    //首页标签列表
    private val homeTags: MutableLiveData<ApiResult<List<HomeTagVo>>> = MutableLiveData()
    private val inviteResult = MutableLiveData<ApiResult<Any>>()
    private val micUp = MutableLiveData<ApiResult<MicUpVo>>()
    private val lockSeat = MutableLiveData<ApiResult<Any>>()
    private val kickResult = MutableLiveData<ApiResult<Any>>()
    private val banResult = MutableLiveData<ApiResult<Any>>()
    private val kickResult2 = MutableLiveData<ApiResult<Any>>()
    //红包详情
    private val redPacketGrab = MutableLiveData<ApiResult<RedPacketGrabVo>>()
    private val bindResult = MutableLiveData<ApiResult<Any>>()
    private val micUserGiftValues = MutableLiveData<ApiResult<List<MicUserGiftValueVo>>>()
    private val regeneratePull = MutableLiveData<ApiResult<RegeneratePullVo>>()
    /**
     * This is the same instance as regeneratePull, so both names share one value and one set of
     * observers.
     */
    private val regeneratePullAlias = regeneratePull
    private val liveOfflineList = MutableLiveData<ApiResult<PageResponseVo<List<LiveOfflineVo>>>>()
    /**
     * This is the same instance as liveOfflineList.
     */
    private val offlineList = liveOfflineList
    private val awardRecordPageState: MutableLiveData<ApiResult<PageResponseVo<List<LiveRechargeRecordVo>>>> = MutableLiveData()
    /**
     * This is the same instance as awardRecordPageState, so recharge records and award records go
     * through one holder.
     */
    private val rechargeRecordList = awardRecordPageState
    private val rechargeRule = MutableLiveData<ApiResult<LiveRechargeRuleVo>>()
    /**
     * This is the same instance as rechargeRule.
     */
    private val rechargeRule2 = rechargeRule
    private val dailyTotalAct = MutableLiveData<ApiResult<LiveDailyTotalActVo>>()
    /**
     * This is the same instance as dailyTotalAct.
     */
    private val dailyTotal = dailyTotalAct
    private val dailyAwards = MutableLiveData<ApiResult<DailyAwards>>()
    /**
     * This is the same instance as dailyAwards.
     */
    private val dailyAwards2 = dailyAwards
    /**
     * This holds the bare LiveNecessaryVo, separate from the ApiResult-wrapped liveNecessary.
     * liveNecessaryState below is an alias of this one, not of liveNecessary.
     */
    private val liveNecessaryValue = MutableLiveData<LiveNecessaryVo>()
    private val liveNecessaryState = liveNecessaryValue
    private val userInfo = MutableLiveData<ApiResult<UserInfoVo>>()
    private val albumPage = MutableLiveData<ApiResult<PageResponseVo<List<AlbumVo>>>>()
    //直播相册
    private val albumCreateResult = MutableLiveData<ApiResult<Any>>()
    private val albumBgResult = MutableLiveData<ApiResult<Any>>()
    private val albumDeleteResult = MutableLiveData<ApiResult<Any>>()
    private val streamTypes = MutableLiveData<ApiResult<List<LiveRoomLiveStreamTypeVo>>>()
    private val roomTheme = MutableLiveData<ApiResult<LiveRoomThemeVo>>()
    private val roomRank = MutableLiveData<ApiResult<LiveRoomRankVo>>()
    private val homeLivePage = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()
    private val onlineStatuses = MutableLiveData<ApiResult<List<OnlineStatus>>>()
    private val selfInfoLiveData = MutableLiveData<ApiResult<UserInfoVo>>()
    private val objectStatus: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    /**
     * This is the same instance as objectStatus, so posting through either name updates both.
     */
    private val liveActionResult = objectStatus

    /**
     * This returns the mutable holder itself rather than a read-only LiveData view, so callers can
     * post into it too.
     */
    fun getAlbumPage(): MutableLiveData<ApiResult<PageResponseVo<List<AlbumVo>>>> {
        return albumPage
    }

    /**
     * 获取直播间标签
     */
    fun getLiveTag(type: Int) {
        // type is passed through unchanged. Every call targets appraisalTags, so a later request
        // replaces the earlier tags for its observers.
        launchResult(appraisalTags,{ getRepository().getLiveTag(type) })
    }

    /**
     * 获取钱包余额
     */
    fun getWalletBalance() {
        // Every call targets the single walletInfo holder, so observers always see the most recent
        // balance result.
        launchResult(walletInfo,{ getMeService().getWalletBalance() })
    }

}
