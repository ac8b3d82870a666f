package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchToLiveData
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.HomeTagVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomThemeVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.LastLiveRoomSession
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveMemberVo
import com.module.live.model.LiveRechargeRecordVo
import com.module.live.model.LiveRoomAdminListVo
import com.module.live.model.LiveTicketVo
import com.module.live.model.LiveUserInfoVo
import com.module.live.model.MicUpVo
import com.module.live.model.OpenRoom
import com.module.live.repo.LiveRepository

// Holds the live-room state LiveData fields and the getters that expose them,
// plus the calls that request live stats, update live info and mic state,
// fetch user info and lists, and lock seats.
open class LiveViewModel : BaseViewModel() {
    /**
     * Shared by every request method, so calls from this ViewModel all go through one
     * LiveRepository instance.
     */
    val repository = LiveRepository()
    /**
     * Created on first access, so neither service is built unless something reads it.
     */
    private val msgService by lazy { Repository.getLiveService() }
    private val mUserService by lazy { Repository.getUserService() }
    private val giftRepository by lazy {
        com.module.live.repo.LiveGiftRepository()
    }


    private val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()
    private val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()
    private val liveInfoRefresh = MutableLiveData<ApiResult<LiveInfoVo>>()
    private val liveAuthority = MutableLiveData<ApiResult<LiveAuthorityVo>>()
    private val authority = MutableLiveData<LiveAuthorityVo>()
    private val ticketPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()
    private val liveMembers = MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>>()
    private val openRoom = MutableLiveData<ApiResult<OpenRoom>>()
    private val lastLiveRoomSession = MutableLiveData<ApiResult<LastLiveRoomSession>>()
    private val openRoom2 = MutableLiveData<ApiResult<OpenRoom>>()

    private val actionResult = MutableLiveData<ApiResult<Any>>()
    private val actionStatus = MutableLiveData<ApiResult<Any>>()
    private val giftSendResult = MutableLiveData<ApiResult<Any>>()
    private val giftCancelResult = MutableLiveData<ApiResult<Any>>()
    private val walletInfo = MutableLiveData<ApiResult<WalletVo>>()

    private val bannerList = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()
    private val bannerList2 = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()
    private val bannedMemberPageState = MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>>()

    private val stringResult = MutableLiveData<ApiResult<String>>()

    private val roomAdminList = MutableLiveData<ApiResult<LiveRoomAdminListVo>>()

    private val liveUserInfo = MutableLiveData<ApiResult<LiveUserInfoVo>>()

    private val homeTags = MutableLiveData<ApiResult<List<HomeTagVo>>>()
    private val inviteResult = MutableLiveData<ApiResult<Any>>()
    private val micUp = MutableLiveData<ApiResult<MicUpVo>>()
    private val lockSeat = MutableLiveData<ApiResult<Any>>()

    private val kickResult = MutableLiveData<ApiResult<Any>>()
    // Shares the same LiveData instance as awardRecordPageState
    private val rechargeRecordList = awardRecordPageState


    private val streamTypes = MutableLiveData<ApiResult<List<LiveRoomLiveStreamTypeVo>>>()

    /**
     * Returns the same LiveData as awardRecordPageState, so observers of either see the same
     * posted values.
     */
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
        // The outcome goes into actionResult, which callers observe through getLiveUpdateInfo. The
        // nullable cover, title, password and albumId are passed on unchanged, with no defaults
        // filled in here.
        launchToLiveData(actionResult, {
            repository.requestLiveUpdateInfo(roomId, cover, title, tagId, roomType, roomPassword, isLock, albumId)
        })
    }

    /**
     * Backed by giftSendResult, not by a field of its own, so it shares every value posted there.
     */
    fun getLiveEndState(): MutableLiveData<ApiResult<Any>> = giftSendResult
    fun getLastLiveRoomSession(): MutableLiveData<ApiResult<LastLiveRoomSession>> = lastLiveRoomSession

    fun requestLiveUpdateMic(roomId: String, mic: Boolean) {
        // The outcome goes into actionStatus, which is exposed through getLiveUpdateMic.
        launchToLiveData(actionStatus, {
            repository.requestLiveUpdateMic(roomId, mic)
        })
    }

    fun getRoomMembers(): MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>> = bannedMemberPageState
    fun getLiveUpdateInfo(): MutableLiveData<ApiResult<Any>> = actionResult
    fun getOpenRoom(): MutableLiveData<ApiResult<OpenRoom>> = openRoom

    fun requestLiveUserInfo(roomId: String, userId: String) {
        launchToLiveData(liveUserInfo, {
            repository.requestLiveUserInfo(roomId, userId)
        })
    }

    fun getLiveBanners(): MutableLiveData<ApiResult<List<LiveListBannerVo>>> = bannerList
    fun getLiveUpdateMic(): MutableLiveData<ApiResult<Any>> = actionStatus
    fun getStreamTypes(): MutableLiveData<ApiResult<List<LiveRoomLiveStreamTypeVo>>> = streamTypes

    fun requestLiveUserList(roomId: Long, page: Int) {
        launchToLiveData(liveMembers, {
            repository.requestLiveUserList(roomId, page)
        })
    }

    fun getLiveBannerList(): MutableLiveData<ApiResult<List<LiveListBannerVo>>> = bannerList2
    /**
     * Backed by giftCancelResult.
     */
    fun getLiveStartState(): MutableLiveData<ApiResult<Any>> = giftCancelResult

    fun requestLiveStat(roomId: Long) {
        // Posts to liveInfoRefresh, not liveInfo, so observers of liveInfo are not updated by this
        // call.
        launchToLiveData(liveInfoRefresh, {
            repository.requestLiveStat(roomId)
        })
    }

    /**
     * Reads roomTheme at call time. A call made before construction finishes would see it
     * uninitialised, because properties are set in declaration order.
     */
    fun getRoomTheme(): MutableLiveData<ApiResult<LiveRoomThemeVo>> = roomTheme

    private val roomTheme = MutableLiveData<ApiResult<LiveRoomThemeVo>>()

    fun requestLockSeat(roomId: Long, isLock: Boolean, micSeat: Int) {
        // micSeat is passed as given, with no range check in this class.
        launchToLiveData(lockSeat, {
            repository.requestLockSeat(roomId, isLock, micSeat)
        })
    }

}
