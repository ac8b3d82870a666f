package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AlbumCreateVo
import com.hoho.base.model.AlbumVo
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.LiveRoomRankVo
import com.hoho.base.model.TicketBuyVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IGiftService
import com.hoho.base.service.IMessageService
import com.hoho.base.service.IUserProviderService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.DailyAwards
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveDailyTotalActVo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveOfflineVo
import com.module.live.model.LiveRechargeRuleVo
import com.module.live.model.LiveTicketVo
import com.module.live.repo.LiveRepository

class LiveViewModel : BaseViewModel() {

    val repository = LiveRepository()

    //私密房挂载(逻辑处理) 送礼相关
    private val msgService = lazy {
        AppRouter.navigateToService(IMessageService::class.java)
    }
    private val mUserService = lazy {
        AppRouter.navigateToService(IUserProviderService::class.java)
    }
    /**
     * Each service is looked up through Router on the first getValue() call and then reused for
     * the life of this ViewModel.
     */
    private val giftRepository: Lazy<IGiftService> = lazy { AppRouter.navigateToService(IGiftService::class.java) }

    private val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()

    //直播间
    private val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()

    /**
     * Kept separate from liveInfo, so a result posted here does not reach observers of liveInfo.
     */
    private val liveInfoRefresh = MutableLiveData<ApiResult<LiveInfoVo>>()

    private val liveAuthority = MutableLiveData<ApiResult<LiveAuthorityVo>>()
    private val authority = MutableLiveData<LiveAuthorityVo>()
    private val ticketPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()
    private val ticketBuy = MutableLiveData<ApiResult<TicketBuyVo>>()
    private val giftSendResult = MutableLiveData<ApiResult<Any>>()
    private val giftCancelResult = MutableLiveData<ApiResult<Any>>()
    private val homeList = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()
    private val giftGiveResult = MutableLiveData<ApiResult<GiftGiveResultV2Vo>>()
    fun getGiftGiveResult() = giftGiveResult
    private val decorateLiveRooms = MutableLiveData<ApiResult<List<DecorateLiveRoomVo>>>()
    fun getDecorateLiveRooms() = decorateLiveRooms
    private val stringResult = MutableLiveData<ApiResult<String>>()

    private val lockSeat = MutableLiveData<ApiResult<Any>>()
    private val offlineList: MutableLiveData<ApiResult<PageResponseVo<List<LiveOfflineVo>>>> = offlineListData
    private val rechargeRule: MutableLiveData<ApiResult<LiveRechargeRuleVo>> = rechargeRuleData

    //直播间活动
    private val dailyTotalAct = MutableLiveData<ApiResult<LiveDailyTotalActVo>>()
    /**
     * This is the same instance as dailyTotalAct, not a copy. A value posted through either name
     * is seen by observers of both.
     */
    private val dailyTotal = dailyTotalAct
    private val dailyAwards: MutableLiveData<ApiResult<DailyAwards>> = dailyAwardsData
    private val liveNecessaryValue = MutableLiveData<LiveNecessaryVo>()
    /**
     * This is the same instance as liveNecessaryValue, so both names always hold the same value.
     */
    private val liveNecessaryState = liveNecessaryValue

    //相册
    private val albumPage = MutableLiveData<ApiResult<PageResponseVo<List<AlbumVo>>>>()//请求首页相册
    fun requestAlbumPage(type: Int) {//请求首页相册
        launchResult(albumPage, { repository.requestAlbumPage(type) })
    }

    private val albumCreateResult = MutableLiveData<ApiResult<Any>>()//新增相册
    fun requestAlbum(
        type: Int,
        userId: String,
        items: List<AlbumCreateVo>,
    ) {//新增相册
        launchResult(albumCreateResult, { repository.requestAlbum(type, userId, items) })
    }

    private val albumDeleteResult = MutableLiveData<ApiResult<Any>>()//删除相册
    fun requestAlbumDelete(albumId: Long) {//删除相册
        launchResult(albumDeleteResult, { repository.requestAlbumDelete(albumId) })
    }

    private val roomRank = MutableLiveData<ApiResult<LiveRoomRankVo>>()//请求直播间贡献度
    fun getRoomRank() = roomRank//请求直播间贡献度

    fun getLiveInfoRefresh() = liveInfoRefresh

    //请求列表
    fun requestTicketPage(roomId: Long, page: Int) {
        launchResult(ticketPage, { repository.requestTicketPage(roomId, page) })
    }

    //购买门票
    fun requestTicket(roomId: Long) {
        launchResult(ticketBuy, { repository.requestTicket(roomId) })
    }

    /**
     * The first call here triggers the Router lookup for IGiftService.
     */
    fun getGiftService2() = giftRepository.getValue()

    fun getHomeLiveRoom(
        page: Int,
        homeTagId: String? = null,
        tagId: String? = null,
        liveRoomId: String? = null,
        type: Int? = null,
    ) {
        //根据type判断是哪一个tabPager, 0:首页推荐, 1:关注, 其他值不请求
        when (type) {
            // Only type 0 and 1 send a request. A null or any other type leaves homeList
            // unchanged, so observers get no new result.
            0 -> launchResult(homeList, { repository.getHomeLiveRoom(page, homeTagId, tagId, liveRoomId) })
            // The follow tab uses only the page and ignores the tag and room filters. It writes
            // into the same homeList as tab 0, so the LiveData alone does not show which tab a
            // result belongs to.
            1 -> launchResult(homeList, { repository.getMainLiveFollow(page) }) //关注接口
        }

    }
}
