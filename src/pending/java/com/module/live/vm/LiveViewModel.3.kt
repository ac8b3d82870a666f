package com.module.live.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.model.FirstRechargeVo
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.MainGameSate
import com.hoho.base.model.MicUserGiftValueVo
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveMemberVo
import com.module.live.model.LiveTicketVo
import com.module.live.model.LiveUserInfoVo
import com.module.live.model.RedPacketGrabVo
import com.module.live.repo.LiveRepository

/**
 * Each request method launches through launchResult and publishes its ApiResult into one
 * MutableLiveData, which observers read.
 */
open class LiveViewModel : BaseViewModel() {
    val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()

    val repository = LiveRepository()
    /**
     * The lazy services are built on first use, not when the view model is created.
     */
    val msgService by lazy { createMsgService() }
    private val mUserService by lazy { createUserService() }
    private val giftRepository by lazy { createGiftRepository() }

    private val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()
    private val liveRoomInfo = MutableLiveData<ApiResult<LiveInfoVo>>()
    private val liveAuthority = MutableLiveData<ApiResult<LiveAuthorityVo>>()
    private val liveAuthorityState = MutableLiveData<LiveAuthorityVo>()
    private val liveTickets = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()
    val liveMembers = MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>>()

    /**
     * This getter reads joinResult on every access rather than copying it at construction, so
     * declaring it above joinResult is harmless.
     */
    val roomOperationResult: MutableLiveData<ApiResult<Any>> get() = joinResult

    private val joinResult = MutableLiveData<ApiResult<Any>>()
    private val actionResultState = MutableLiveData<ApiResult<Any>>()
    private val giftGiveResult = MutableLiveData<ApiResult<GiftGiveResultV2Vo>>()
    private val walletInfo = MutableLiveData<ApiResult<WalletVo>>()
    private val decorateLiveRooms = MutableLiveData<ApiResult<List<DecorateLiveRoomVo>>>()
    private val firstRecharge = MutableLiveData<ApiResult<List<FirstRechargeVo>>>()
    private val stringResult = MutableLiveData<ApiResult<String>>()
    val liveUserInfo = MutableLiveData<ApiResult<LiveUserInfoVo>>()
    val searchUserResults = MutableLiveData<ApiResult<PageResponseVo<List<UserInfoVo>>>>()
    private val mainGameState = MutableLiveData<ApiResult<MainGameSate>>()
    private val lockSeat = MutableLiveData<ApiResult<Any>>()
    private val banResult = MutableLiveData<ApiResult<Any>>()
    private val kickResult2 = MutableLiveData<ApiResult<Any>>()
    private val redPacketGrab = MutableLiveData<ApiResult<RedPacketGrabVo>>()
    private val bindResult = MutableLiveData<ApiResult<Any>>()
    private val micUserGiftValues = MutableLiveData<ApiResult<List<MicUserGiftValueVo>>>()
    private val offlineList = liveOfflineList
    private val homeLivePage = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()
    private val selfInfoLiveData = MutableLiveData<ApiResult<UserInfoVo>>()

    val userInfo: MutableLiveData<ApiResult<UserInfoVo>> get() = selfInfoLiveData
    val firstRechargeList: MutableLiveData<ApiResult<List<FirstRechargeVo>>> get() = firstRecharge
    /**
     * Each read calls getConversationList() again, and the first read also creates msgService.
     */
    val msgConversations: LiveData<List<MsgConversationVo>> get() = msgService.getConversationList()

    fun getCurrentLiveRoom(
        page: Int,
        homeTagId: String?,
        tagId: String?,
        liveRoomId: String?,
        type: Int?,
    ) {
        // A null type or any value other than 0 or 1 starts no request, so homeLivePage keeps its
        // last result.
        when (type) {
            0 -> {
                // Both feeds post into the same homeLivePage, so observers cannot tell which type
                // produced a result, and the request that finishes last overwrites the other.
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

    fun requestMainGameSate() {
        launchResult(this, mainGameState) {
            repository.requestMainGameState()
        }
    }

    fun requestMicUserGiftValue(
        userIds: List<Long>,
        roomId: Long
    ) {
        launchResult(this, micUserGiftValues) {
            repository.requestMicUserGiftValue(userIds, roomId)
        }
    }

    fun getDecorateLiveRoom() {
        launchResult(this, decorateLiveRooms) {
            meService.requestDecorateLiveRooms()
        }
    }

    fun liveSearchUser(page: Int, keyword: String) {
        launchResult(this, searchUserResults) {
            searchService.requestSearchUsers(page, keyword)
        }
    }

    fun requestMuteSeat(roomId: Long, isMuteSeat: Boolean, micSeat: Int) {
        // The mute result is posted to banResult, not lockSeat, so observers of seat muting must
        // watch banResult.
        launchResult(this, banResult) {
            repository.requestMuteSeat(roomId, isMuteSeat, micSeat)
        }
    }

}
