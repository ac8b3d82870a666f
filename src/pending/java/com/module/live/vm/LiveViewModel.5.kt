package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.RequestRoomOpenVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.DailyAwards
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveDailyTotalActVo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveIntroductionVo
import com.module.live.model.LiveOfflineVo
import com.module.live.model.LiveRechargeRecordVo
import com.module.live.model.LiveRechargeRuleVo
import com.module.live.model.LiveRoomAdminListVo
import com.module.live.model.LiveTicketVo
import com.module.live.model.MicUpVo
import com.module.live.model.OpenRoom
import com.module.live.model.RegeneratePullVo
import com.module.live.repo.LiveRepository

open class LiveViewModel : BaseViewModel() {

    val repository = LiveRepository()
    /**
     * Each service is created only on first use. Kotlin's default lazy is synchronized, so
     * concurrent first calls get a single instance.
     */
    private val msgService by lazy { createMsgService() }
    private val mUserService by lazy { createUserService() }
    private val giftRepository by lazy { createGiftRepository() }

    private val muteResult = MutableLiveData<ApiResult<String>>()

    fun postLiveMute(mute: Boolean, roomId: String, userId: String) {
        launchResult(muteResult, {
            repository.postLiveMute(mute, roomId, userId)
        })
    }

    private val regeneratePull = MutableLiveData<ApiResult<RegeneratePullVo>>()

    /** 重新生成拉流 */
    fun requestRegeneratePullStream(roomId: Long) {
        launchResult(regeneratePull, {
            repository.regeneratePullStream(roomId)
        })
    }

    private val followList = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()

    /**
     * Exposes the same instance the ViewModel writes to.
     */
    fun getLiveHomes() = followList


    private val liveAuthority = MutableLiveData<ApiResult<LiveAuthorityVo>>()
    private val authority = MutableLiveData<LiveAuthorityVo>()


    fun getLiveAuthority() = liveAuthority

    /** 主播开播 */
    private val openRoom = MutableLiveData<ApiResult<OpenRoom>>()

    fun postLiveOpen(data: RequestRoomOpenVo) {
        launchResult(openRoom, {
            repository.postLiveOpen(data)
        })
    }

    /**
     * Forced removal and invitation use separate holders, so a result from one never overwrites
     * the other.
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
        // The system close result goes into liveClose, which is declared further down. That works
        // because it is only read when this method runs, after construction has finished.
        launchResult(liveClose, {
            repository.requestSystemCloseLive(roomId)
        })
    }

    /**
     * Returns the MutableLiveData itself, not a read-only LiveData, so callers can observe it and
     * also set values on it.
     */
    fun getLiveInfo() = liveInfo
    private val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()

    /** 触发任务行为上报（任务类型 9） */
    fun postTriggerTask() {
        // The outcome is not stored in any LiveData here, so nothing observes whether the report
        // succeeded.
        launch({
            getMeService().requestActionResult(9)
        })
    }

    private val introduction = MutableLiveData<ApiResult<LiveIntroductionVo>>()

    fun getIntroduction() = introduction

    private val giftGiveResult = MutableLiveData<ApiResult<GiftGiveResultV2Vo>>()
    private val giftResults = MutableLiveData<ApiResult<List<GiftGiveResultVo>>>()

    fun getGiftResults() = giftResults

    private val liveClose = MutableLiveData<ApiResult<LiveCloseVo>>()

    private val inviteResult = MutableLiveData<ApiResult<Any>>()

    /** 队列邀请上麦 */
    fun queueInvite(userId: String) {
        launchResult(inviteResult, {
            repository.queueInvite(userId)
        })
    }

    private val micUp = MutableLiveData<ApiResult<MicUpVo>>()

    /** 上麦 */
    fun requestTakeSeat(roomId: Long, micSeat: Int) {
        launchResult(micUp, {
            repository.requestTakeSeat(roomId, micSeat)
        })
    }

    private val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()
    private val liveInfoData = MutableLiveData<ApiResult<LiveInfoVo>>()
    private val ticketList = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()
    private val stringResult = MutableLiveData<ApiResult<String>>()
    private val adminList = MutableLiveData<ApiResult<LiveRoomAdminListVo>>()
    private val offlineList: MutableLiveData<ApiResult<PageResponseVo<List<LiveOfflineVo>>>> = liveOfflineList
    private val rechargeRecordList = MutableLiveData<ApiResult<PageResponseVo<List<LiveRechargeRecordVo>>>>()
    /**
     * Declared after rechargeRecordList on purpose: both names refer to the same LiveData
     * instance, so a value set through one is seen through the other. Kotlin would not allow this
     * initializer to read a property declared further down.
     */
    private val rechargeRecords: MutableLiveData<ApiResult<PageResponseVo<List<LiveRechargeRecordVo>>>> = rechargeRecordList
    private val rechargeRule = MutableLiveData<ApiResult<LiveRechargeRuleVo>>()
    private val totalAct: MutableLiveData<ApiResult<LiveDailyTotalActVo>> = dailyTotalAct
    private val dailyAwards = MutableLiveData<ApiResult<DailyAwards>>()
}
