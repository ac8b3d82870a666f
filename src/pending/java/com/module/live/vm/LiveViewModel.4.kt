package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.MicUserGiftValueVo
import com.hoho.base.model.OnlineStatus
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IGiftService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.im.util.AppUtil2
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveDailyTotalActVo
import com.module.live.model.LiveGiftListVo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveOfflineVo
import com.module.live.model.LiveRechargeRuleVo
import com.module.live.model.LiveRoomAdminListVo
import com.module.live.model.LiveTicketVo
import com.module.live.model.RedPacketGrabVo
import com.module.live.model.RegeneratePullVo
import com.module.live.repo.LiveRepository

/**
 * One MutableLiveData per request kind. Each request method runs its call through launchResult and
 * posts the ApiResult into its own target, which callers observe through the getters.
 */
open class LiveViewModel : BaseViewModel() {
    val repository = LiveRepository()
    /**
     * Services and the gift repository are resolved on first use, not when the view model is
     * built.
     */
    private val msgService = lazy(msgServiceInit)
    private val giftService = lazy(giftServiceInit)
    private val userService = lazy(userServiceInit)
    private val giftRepository = lazy(giftRepositoryInit)

    private val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()
    private val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()
    private val liveInfoRefresh = MutableLiveData<ApiResult<LiveInfoVo>>()
    private val liveAuthority = MutableLiveData<ApiResult<LiveAuthorityVo>>()

    private val authority = MutableLiveData<LiveAuthorityVo>()
    private val giftListPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveGiftListVo>>>>()
    private val ticketPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()
    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()
    private val joinStatus = MutableLiveData<ApiResult<Any>>()
    private val homeList = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()
    private val giftGiveResult = MutableLiveData<ApiResult<GiftGiveResultV2Vo>>()
    private val decorates = MutableLiveData<ApiResult<List<DecorateVo>>>()
    private val liveNecessary = MutableLiveData<ApiResult<LiveNecessaryVo>>()
    private val stringResult = MutableLiveData<ApiResult<String>>()
    private val kickOutResult = MutableLiveData<ApiResult<String>>()
    private val roomAdminList = MutableLiveData<ApiResult<LiveRoomAdminListVo>>()
    private val roomInfo = MutableLiveData<ApiResult<RoomInfoVo>>()
    private val roomIdLiveData = MutableLiveData<ApiResult<String>>()
    private val kickResult = MutableLiveData<ApiResult<Any>>()
    private val redPacketGrab = MutableLiveData<ApiResult<RedPacketGrabVo>>()
    private val bindResult = MutableLiveData<ApiResult<Any>>()
    private val micUserGiftValues = MutableLiveData<ApiResult<List<MicUserGiftValueVo>>>()
    private val regeneratePull = MutableLiveData<ApiResult<RegeneratePullVo>>()

    /**
     * Same instance as regeneratePull, so observers of either see the same values.
     */
    val liveRegeneratePull: MutableLiveData<ApiResult<RegeneratePullVo>> = regeneratePull
    private val liveOfflineList = MutableLiveData<ApiResult<PageResponseVo<List<LiveOfflineVo>>>>()
    private val rechargeRule = MutableLiveData<ApiResult<LiveRechargeRuleVo>>()
    private val dailyTotalAct = MutableLiveData<ApiResult<LiveDailyTotalActVo>>()

    private val homeLivePage = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()

    /**
     * Mute results go to kickResult, so its observers receive them.
     */
    fun requestMuteUser(roomId: Long, isMute: Boolean, micSeat: Int) {
        launchResult(
            resultLiveData = kickResult,
            block = { repository.requestMuteUser(roomId, isMute, micSeat) },
        )
    }

    /**
     * Holds a bare LiveAuthorityVo, unlike liveAuthority, which wraps it in ApiResult.
     */
    fun getAuthority(): MutableLiveData<LiveAuthorityVo> = authority

    /**
     * homeLivePage is separate from homeList, so the two lists are observed independently.
     */
    fun getLiveHomeListAlt(): MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>> = homeLivePage

    fun requestNotNecessary(roomId: String) {
        launchResult(
            resultLiveData = liveNecessary,
            block = { repository.requestNotNecessary(roomId) },
        )
    }

    fun getDecorateList() = decorates

    /**
     * joinStatus and bindResult share the ApiResult<Any> type but are different instances.
     */
    fun getObjectResult(): MutableLiveData<ApiResult<Any>> = joinStatus
    fun requestOnlineStatus(userIds: List<String>) {
        // Ids flagged by AppUtil2 are left out of the status query
        val list = userIds.filter {
            !AppUtil2.isPrivilegedName(it)
        }.toList()
        // The request is still sent when the list is empty, whether the input was empty or every
        // id was filtered out.
        launchResult(
            resultLiveData = onlineStatuses,
            block = {
                meService.requestOnlineStatus(list)
            }
        )
    }

    fun getStringResult(): MutableLiveData<ApiResult<String>> = stringResult
    /**
     * The first call creates the lazy gift service.
     */
    fun getGiftService(): IGiftService{
        return this.giftService.value
    }

    /**
     * Declared below requestOnlineStatus, but only read inside that method's body, which runs
     * after construction, so it is already set.
     */
    private val onlineStatuses = MutableLiveData<ApiResult<List<OnlineStatus>>>()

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
     * Kick-out results use kickOutResult, a separate instance from kickResult.
     */
    fun postLiveKickOut(kick: Boolean, roomId: String, userId: String) {
        launchResult(
            resultLiveData = kickOutResult,
            block = { repository.postLiveKickOut(kick, roomId, userId) },
        )
    }

    fun requestRedPacketGrab(redPacketId: Long) {
        launchResult(
            resultLiveData = redPacketGrab,
            block = { getRedPacketRepository().requestRedPacketGrab(redPacketId) },
        )
    }

    fun getLiveHomeList(): MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>> = homeList

    fun getCommonResult(): MutableLiveData<ApiResult<Any>> = bindResult

}
