package com.module.live.vm

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.FirstRechargeVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftVo
import com.hoho.base.model.HomeTagVo
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.LiveRoomRankVo
import com.hoho.base.model.LiveRoomThemeVo
import com.hoho.base.model.OnlineStatus
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.net.ApiResult
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveGameVo
import com.module.live.model.LiveGiftListVo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveOfflineVo
import com.module.live.model.LiveTicketVo
import com.module.live.repo.LiveRepository

/**
 * The screen-level ViewModel for live rooms. Each request method runs a repository call through
 * launchResult and delivers the ApiResult to one MutableLiveData holder. Getters hand out the
 * mutable holder itself rather than a read-only view.
 */
open class LiveViewModel : BaseViewModel() {
    private val repository = LiveRepository()
    private val msgService by lazy { LiveMsgService() }
    private val mUserService by lazy { MUserService() }
    private val giftRepository by lazy { GiftRepository() }

    private val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()

    private val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()
    private val liveInfoRefresh = MutableLiveData<ApiResult<LiveInfoVo>>()

    private val liveAuthority = MutableLiveData<ApiResult<LiveAuthorityVo>>()
    private val authority = MutableLiveData<LiveAuthorityVo>()

    private val giftListPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveGiftListVo>>>>()
    fun getGiftListPage(): MutableLiveData<ApiResult<PageResponseVo<List<LiveGiftListVo>>>> = giftListPage

    private val ticketPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()

    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()

    private val followBlack = MutableLiveData<ApiResult<FollowBlackVo>>()
    fun getFollowBlack(): MutableLiveData<ApiResult<FollowBlackVo>> = followBlack

    private val liveClose = MutableLiveData<ApiResult<LiveCloseVo>>()

    private val ackLiveData = MutableLiveData<ApiResult<Any>>()

    private val decorates = MutableLiveData<ApiResult<List<DecorateVo>>>()

    private val gameList = MutableLiveData<ApiResult<List<LiveGameVo>>>()
    /**
     * This is the same instance as gameList, not a copy. Values posted to gameList reach observers
     * of getGameList().
     */
    private val gameListResult = gameList
    fun getGameList(): MutableLiveData<ApiResult<List<LiveGameVo>>> = gameListResult

    private val bannerList = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()

    private val bannerList2 = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()

    private val liveNecessary = MutableLiveData<ApiResult<LiveNecessaryVo>>()

    private val firstRecharge = MutableLiveData<ApiResult<List<FirstRechargeVo>>>()

    private val stringResult = MutableLiveData<ApiResult<String>>()

    private val kickOutResult = MutableLiveData<ApiResult<String>>()
    fun getTextResult(): MutableLiveData<ApiResult<String>> = kickOutResult

    private val actionResult = MutableLiveData<ApiResult<Any>>()
    fun getActionResult(): MutableLiveData<ApiResult<Any>> = actionResult

    private val homeTags = MutableLiveData<ApiResult<List<HomeTagVo>>>()
    fun getHomeTags(): MutableLiveData<ApiResult<List<HomeTagVo>>> = homeTags

    private val inviteResult = MutableLiveData<ApiResult<Any>>()
    fun getPendingResult(): MutableLiveData<ApiResult<Any>> = inviteResult

    private val giftValueConfig = MutableLiveData<ApiResult<Any>>()

    fun getLiveClose(): MutableLiveData<ApiResult<LiveCloseVo>> = liveClose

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

    fun showGiftDialog(
        fragmentManager: FragmentManager,
        data: List<VoiceRoomSeatVo>,
        clickSend: (GiftGivePostData, Int) -> Unit,
        giftDialogVisible: () -> Unit,
        giftDialogDismiss: (GiftVo, Boolean, Boolean) -> Unit
    ) {
        // The seat list is passed on as userList, and the fixed giftGiveType is used for every
        // call from this method.
        getGiftService().showLiveGiftDialog(
            fragmentManager = fragmentManager,
            giftGiveType = 17,
            clickSend = clickSend,
            visibilityChange = giftDialogVisible,
            dismissAction = giftDialogDismiss,
            userList = data
        )
    }

    fun showGiftPanel(
        fragmentManager: FragmentManager,
        roomId: Long,
        targetId: Long,
        showFlag: Boolean,
        position: Int,
        clickSend: (GiftVo, Int, Boolean) -> Unit
    ) {
        // allTarget is always true here, whatever targetId is. targetId and singleTarget are
        // passed alongside it.
        getGiftService().postShowGiftDialog(
            fragmentManager = fragmentManager,
            roomId = roomId,
            singleTarget = GiftFloatLayout.singleTarget(),
            targetId = targetId,
            allTarget = true,
            showInputFloat = showFlag,
            showGiftPosition = position,
            clickSend = clickSend
        )
    }

    fun showGiftRecord(manager: FragmentManager) {
        getUserService().showGiftRecord(manager)
    }


    private val liveOfflineList = MutableLiveData<ApiResult<PageResponseVo<List<LiveOfflineVo>>>>()
    /**
     * This is an alias of liveOfflineList. getOfflineLive() posts there, and callers observe the
     * result through getOfflineLiveList().
     */
    private val offlineList = liveOfflineList

    fun getOfflineLiveList(): MutableLiveData<ApiResult<PageResponseVo<List<LiveOfflineVo>>>> = offlineList

    /**
     * Each call replaces the value held in liveOfflineList. A later page overwrites an earlier
     * one, so an observer that wants the full list must add each page to what it already has.
     */
    fun getOfflineLive(page: Int) {
        launchResult(liveOfflineList) {
            getRepository().getOfflineLive(page)
        }
    }

    fun requestFollowOrNot(relationUserId: String, follow: Boolean) {
        launchResult(followResult) {
            getRepository().followUser(relationUserId, follow)
        }
    }

    /**
     * Each field is overwritten even when no decoration of that type is present, so a missing type
     * clears the old URL to null. When several entries share a type, the first match in list order
     * wins. If vo is null, nothing changes, but the lookups still run.
     */
    fun updateLiveDecorate(vo: LiveNecessaryVo?, decorateLiveRoomVos: MutableList<DecorateLiveRoomVo>) {
        // This changes vo in place and posts to no LiveData. Observers are not notified, so the UI
        // has to read vo again to pick up the new URLs.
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

    /**
     * This is initialised in declaration order. The getter above reads it only after construction
     * has finished.
     */
    private val regeneratePullAlias = regeneratePull

    private val rechargeRecordList = awardRecordPageState

    fun getDailyTotal() = dailyTotal

    private val dailyTotal = dailyTotalAct

    private val roomTheme = MutableLiveData<ApiResult<LiveRoomThemeVo>>()

    private val roomRank = MutableLiveData<ApiResult<LiveRoomRankVo>>()

    private val homeLivePage = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()


    private val onlineStatuses = MutableLiveData<ApiResult<List<OnlineStatus>>>()
    private val objectStatus = MutableLiveData<ApiResult<Any>>()
    fun requestGiftValueConfig(isOpenGift: Boolean, roomId: Long) {
        launchResult(giftValueConfig) {
            getRepository().requestGiftValueConfig(isOpenGift, roomId)
        }
    }

}
