package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AlbumVo
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.ISearchService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.DailyAwards
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveMemberVo
import com.module.live.model.LiveRechargeRecordVo
import com.module.live.model.LiveTicketVo
import com.module.live.model.RedPacketGrabVo
import com.module.live.repo.LiveRepository

class LiveViewModel : BaseViewModel() {

    private val repository = LiveRepository()

    /**
     * Lazy, so each service is created only on first use; a ViewModel that never calls it never
     * builds it.
     */
    private val msgService by lazy { MsgRepo.createMsgService() }
    private val mUserService by lazy { MsgRepo.createUserService() }

    // 礼物列表数据源
    private val giftRepository by lazy { LiveGiftRepository.createGiftRepository() }

    private val mSearchService by lazy { SearchRepository.createSearchService() }

    private val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()

    private val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()

    private val liveInfoRefresh = MutableLiveData<ApiResult<LiveInfoVo>>()

    private val liveAuthority = MutableLiveData<ApiResult<LiveAuthorityVo>>()

    // 缓存数据
    private val authority = MutableLiveData<LiveAuthorityVo>()

    private val ticketPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()

    // 移除贴纸
    private val giftCancelResult = MutableLiveData<ApiResult<Any>>()

    // 别人的直播房
    private val joinResult = MutableLiveData<ApiResult<Any>>()

    // 自己的直播房
    private val joinStatus = MutableLiveData<ApiResult<Any>>()

    // 上麦和下麦结果
    private val actionResultState = MutableLiveData<ApiResult<Any>>()

    private val followList = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()

    private val bannerList2 = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()

    // 禁言/封禁列表
    private val bannedMemberPageState =
        MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>>()

    // 更换连麦
    private val stringResult = MutableLiveData<ApiResult<String>>()

    // 踢出房间
    private val kickResult = MutableLiveData<ApiResult<Any>>()

    private val redPacketGrab = MutableLiveData<ApiResult<RedPacketGrabVo>>()

    // 奖品
    private val awardRecordPageState =
        MutableLiveData<ApiResult<PageResponseVo<List<LiveRechargeRecordVo>>>>()

    private val dailyAwards = MutableLiveData<ApiResult<DailyAwards>>()
    /**
     * Same MutableLiveData instance as dailyAwards, not a copy, so public callers can both observe
     * and set the daily awards result that requestTurnDayTotalAct fills.
     */
    val dailyAwards2 = dailyAwards

    // 初始化参数 直播间
    private val liveNecessaryValue = MutableLiveData<LiveNecessaryVo>()

    // 有关联直播房间缓存 用户信息
    private val userInfo = MutableLiveData<ApiResult<UserInfoVo>>()

    // 音频专辑
    private val albumPage = MutableLiveData<ApiResult<PageResponseVo<List<AlbumVo>>>>()

    // 音频专辑
    private val albumCreateResult = MutableLiveData<ApiResult<Any>>()

    // 修改专辑背景图
    private val albumBgResult = MutableLiveData<ApiResult<Any>>()

    fun requestTopBanner(opOrder: Int) {
        launchResult(bannerList2) { getRepository().requestBannerActive(opOrder) }
    }

    /**
     * Returns the mutable holder itself, so callers can set its value as well as observe it.
     */
    fun getUserInfoState() = userInfo

    fun requestAuthority() {
        launchResult(liveAuthority) { getRepository().requestAuthority() }
    }

    fun requestTurnDayTotalAct() {
        launchResult(dailyAwards) { getRepository().requestTurnDayTotalAct() }
    }

    fun getHomeLiveRoom2(page: Int, homeTagId: String?, liveRoomId: String?) {
        // Home room pages are delivered through followList.
        launchResult(followList) {
            getRepository().requestHomeLiveRoom(page, homeTagId, liveRoomId = liveRoomId)
        }
    }


    fun getRedPacketGrabState() = redPacketGrab

    fun requestAwardRecordPage(page: Int) {
        launchResult(awardRecordPageState) { getRepository().requestAwardRecordPage(page) }
    }

    fun requestUpdateStickerInfo(roomId: Long, stickerUrl: String?, stickerContent: String?) {
        // The sticker update result goes to giftCancelResult; the nullable url and content are
        // passed to the repository unchanged.
        launchResult(giftCancelResult) {
            getRepository().requestUpdateStickerInfo(roomId, stickerUrl, stickerContent)
        }
    }


    /**
     * The first call here creates the search service.
     */
    fun getSearchService(): ISearchService = mSearchService

    /**
     *  获取禁言和踢出成员
     */

    fun requestBannedList(roomId: String, page: Int, banType: Int) {
        // Every page and banType loads into the one bannedMemberPageState, so a later request's
        // result replaces an earlier one for observers.
        launchResult(bannedMemberPageState) {
            getRepository().requestBannedList(roomId, page, banType)
        }
    }

    fun requestUpdateThemeInfo(roomId: Long, background: String?) {
        // The theme update result goes to joinResult, so observers of joinResult receive both this
        // and any join outcome posted there.
        launchResult(joinResult) {
            getRepository().requestUpdateThemeInfo(roomId, background)
        }
    }
}
