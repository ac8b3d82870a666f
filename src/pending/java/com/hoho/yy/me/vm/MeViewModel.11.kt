package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launch
import com.hoho.base.model.AccountInfoVo
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FeedBackPageVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.RankInfoVo
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.RechargeSettingVo
import com.hoho.base.model.RoomDataVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.UserCertVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.UserVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.ILivePushService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult

/**
 * Holds one LiveData per request kind; each request method fills only its own field, so views
 * observe the getter that matches the request they trigger.
 */
class MeViewModel : BaseViewModel() {

    /**
     * Lazy, so the repository and services below are built on first request, not when the view
     * model is created.
     */
    private val meRepository by lazy {
        meRepositoryInitializer()
    }

    private val upLoadRepository by lazy {
        upLoadRepositoryInitializer()
    }

    private val mainService by lazy {
        mainServiceInitializer()
    }

    private val roomService by lazy {
        roomServiceInitializer()
    }

    /**
     * Resolved eagerly at construction, unlike the lazy members above.
     */
    private val livePushService = AppRouter.navigateToService(ILivePushService::class.java)


    /**
     * Fields typed ApiResult carry a request outcome. Repeating the same request replaces the
     * previous value in the same field.
     */
    private val objectResult = MutableLiveData<ApiResult<Any>>()
    private val friendCount = MutableLiveData<ApiResult<FriendCountVo>>()
    private val dynamicList = MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>>()
    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()
    private val userResult = MutableLiveData<ApiResult<UserVo>>()
    private val blackList = MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>>()
    private val followBlackResult = MutableLiveData<ApiResult<FollowBlackVo>>()
    private val blackActionResult = MutableLiveData<ApiResult<Any>>()
    private val userSetting = MutableLiveData<ApiResult<UserSettingVo>>()
    private val checkinResult = MutableLiveData<ApiResult<CheckinVo>>()
    private val rankInfoResult = MutableLiveData<ApiResult<RankInfoVo>>()
    private val roomDataResult = MutableLiveData<ApiResult<RoomDataVo>>()
    private val rechargeSettingList = MutableLiveData<ApiResult<List<RechargeSettingVo>>>()
    private val rechargeResult = MutableLiveData<ApiResult<RechargeRespVo>>()
    private val userInfo = MutableLiveData<ApiResult<UserInfoVo>>()
    private val rechargeSettingV2List = MutableLiveData<ApiResult<List<RechargeSettingV2Vo>>>()
    private val userCert = MutableLiveData<ApiResult<UserCertVo>>()
    private val googlePayResult2 = MutableLiveData<ApiResult<GooglePayResultVo>>()
    private val feedBackPageResult = MutableLiveData<ApiResult<PageResponseVo<List<FeedBackPageVo>>>>()
    private val decorateList2 = MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>>()
    private val roomInfo = MutableLiveData<ApiResult<RoomInfoVo>>()
    private val intEvent = MutableLiveData<Int>()
    /**
     * Same instance as intEvent, not a copy, so anything set through either name reaches the same
     * observers.
     */
    val intEventView: MutableLiveData<Int> = intEvent


    private val decorateResult = MutableLiveData<ApiResult<Any>>()
    val decorateResultView: MutableLiveData<ApiResult<Any>> = decorateResult
    private val myDecoration = MutableLiveData<ApiResult<MyDecorationVo>>()
    private val actionResult2 = MutableLiveData<ApiResult<Any>>()
    private val decorateList = MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>>()
    private val decoratePage = MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>>()
    private val actionResult3 = MutableLiveData<ApiResult<Any>>()
    private val accountInfo = MutableLiveData<ApiResult<AccountInfoVo>>()
    private val greetingResult = MutableLiveData<ApiResult<GreetingSayHaiVo>>()

    fun getRechargeSetting(payType: Int) {
        launch(rechargeSettingList, { meRepository.getRechargeSetting(payType) })
    }

    /**
     * Getters hand out the mutable instance itself, so callers can also set values on it.
     */
    fun getRechargeResult(): MutableLiveData<ApiResult<RechargeRespVo>> {
        return rechargeResult
    }

    fun requestPutInvitedCode(status: Int) {
        launch(actionResult3, { userService.requestUserStatus(status) })
    }

    /**
     * A null tagId is passed through unchanged to the repository.
     */
    fun getRechargeSettingV2(tagId: Int?) {
        launch(rechargeSettingV2List, { meRepository.getRechargeSettingV2(tagId) })
    }

    fun getUserCert2(): MutableLiveData<ApiResult<UserCertVo>> {
        return userCert
    }

    /**
     * The result goes to roomDataResult, not to the roomInfo field returned by getRoomInfo().
     */
    fun requestRoomInfo(roomId: Long, pwd: String) {
        launch(roomDataResult, { roomService.requestRoomDetail(roomId, pwd) })
    }

    fun getActionResult2(): MutableLiveData<ApiResult<Any>> {
        return actionResult2
    }

    fun getUserVo3(): MutableLiveData<ApiResult<UserVo>> {
        return userResult
    }

    fun getMyDecoration(): MutableLiveData<ApiResult<MyDecorationVo>> {
        return myDecoration
    }

    fun getGooglePayResult2(): MutableLiveData<ApiResult<GooglePayResultVo>> {
        return googlePayResult2
    }

    fun requestSendSayHai(targetIds: MutableList<String>) {
        launch(greetingResult, { msgService.requestGreetingList(targetIds) })
    }

    fun getRoomInfo(): MutableLiveData<ApiResult<RoomInfoVo>> {
        return roomInfo
    }

    fun getAccountInfo(): MutableLiveData<ApiResult<AccountInfoVo>> {
        return accountInfo
    }

    /**
     * Fills decorateList. The lucky-id request below uses decoratePage, so the two listings never
     * overwrite each other.
     */
    fun requestStoreDecorateList(categoryId: Int, page: Int, size: Int) {
        launch(decorateList, {
            meRepository.requestStoreDecorateList(categoryId, page, size)
        })
    }

    fun getFollowBlack(): MutableLiveData<ApiResult<FollowBlackVo>> {
        return followBlackResult
    }

    fun getDecorateList2(): MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>> {
        return decorateList2
    }

    /**
     * All six arguments are forwarded in this order. A call with swapped ints still compiles,
     * because every parameter is an Int.
     */
    fun requestStoreLuckyIdList(
        price: Int,
        timeType: Int,
        time: Int,
        categoryId: Int,
        page: Int,
        size: Int,
    ) {
        launch(decoratePage, {
            meRepository.requestStoreLuckyIdList(price, timeType, time, categoryId, page, size)
        })
    }
}
