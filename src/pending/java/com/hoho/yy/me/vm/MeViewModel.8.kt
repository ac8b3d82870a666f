package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FeedBackPageVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GiftDetailVo
import com.hoho.base.model.GiftExchangeVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.SubscriptionItemVo
import com.hoho.base.model.TaskListVo
import com.hoho.base.model.UserCertVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.ILivePushService
import com.hoho.base.service.IMainService
import com.hoho.base.service.IRoomService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.MeRepository
import com.hoho.yy.me.repo.UpLoadRepository

// View model for the "me" screen. It holds the live data fields for user, black list, gift,
// recharge, decoration and Google Pay results, plus the requests that fill them through the repository.
class MeViewModel : BaseViewModel() {
    /**
     * Both repositories are created on the first request, so a view model that only observes never
     * builds them.
     */
    private val meRepository by lazy { MeRepository() }
    private val upLoadRepository by lazy { UpLoadRepository() }
    private val mainService by lazy { AppRouter.navigateToService(IMainService::class.java) }
    private val roomService by lazy { AppRouter.navigateToService(IRoomService::class.java) }
    /**
     * Unlike the services above, this one is resolved as soon as the view model is constructed,
     * not on first use.
     */
    private val livePushService: ILivePushService =
        AppRouter.navigateToService(ILivePushService::class.java)

    private val objectResult = MutableLiveData<ApiResult<Any>>()

    private val friendCount: MutableLiveData<ApiResult<FriendCountVo>> = MutableLiveData()
    private val dynamicList: MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>> =
        MutableLiveData()
    private val followResult: MutableLiveData<ApiResult<FollowResultVo>> = MutableLiveData()

    private val blackList: MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>> =
        MutableLiveData()

    private val followBlackResult: MutableLiveData<ApiResult<FollowBlackVo>> = MutableLiveData()
    private val userSetting: MutableLiveData<ApiResult<UserSettingVo>> = MutableLiveData()
    private val taskListResult: MutableLiveData<ApiResult<TaskListVo>> = MutableLiveData()
    private val giftExchangeResult: MutableLiveData<ApiResult<GiftExchangeVo>> = MutableLiveData()
    private val giftDetail: MutableLiveData<ApiResult<GiftDetailVo>> = MutableLiveData()
    private val rechargeResult: MutableLiveData<ApiResult<RechargeRespVo>> = MutableLiveData()
    private val userInfo: MutableLiveData<ApiResult<UserInfoVo>> = MutableLiveData()
    private val rechargeSettingV2List: MutableLiveData<ApiResult<List<RechargeSettingV2Vo>>> =
        MutableLiveData()
    /**
     * This is the same LiveData instance as rechargeSettingV2List, so a value posted to either
     * reaches observers of getRechargeSettingsLive(). Because it is a var, reassigning it would
     * separate the two for later callers only.
     */
    private var rechargeSettings: MutableLiveData<ApiResult<List<RechargeSettingV2Vo>>> =
        rechargeSettingV2List
    private val videoDetailResult: MutableLiveData<ApiResult<VideoDetailVo>> = MutableLiveData()
    private val userCertSubmitResult: MutableLiveData<ApiResult<UserCertVo>> = MutableLiveData()
    private val userInfoResult: MutableLiveData<ApiResult<UserInfoVo>> = MutableLiveData()
    private val googlePayResult: MutableLiveData<ApiResult<GooglePayResultVo>> = MutableLiveData()
    /**
     * Aliases googlePayResult rather than wrapping it. The "public" getter hands out the mutable
     * instance, so a caller can post into it.
     */
    private val googlePayResultPublic: MutableLiveData<ApiResult<GooglePayResultVo>> = googlePayResult
    private val googlePayCallbackResult: MutableLiveData<ApiResult<GooglePayResultVo>> =
        googlePayCallback
    private val subscriptionResult: MutableLiveData<ApiResult<SubscriptionItemVo>> = MutableLiveData()
    private val decorateList2: MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>> =
        MutableLiveData()
    private val myDecoration: MutableLiveData<ApiResult<MyDecorationVo>> = MutableLiveData()
    private val actionResult2: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    private val deleteMediaResult: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    private val feedBackDetail: MutableLiveData<ApiResult<FeedBackPageVo>> = MutableLiveData()
    private val userDetailResult: MutableLiveData<ApiResult<UserVo>> = MutableLiveData()

    fun getFollowResult(): MutableLiveData<ApiResult<FollowResultVo>> {
        return followResult
    }

    fun requestBlack(relationUserId: String, black: Boolean) {
        // black is passed to the repository along with the user id, and the outcome is posted to
        // followBlackResult.
        launchResult(followBlackResult) { meRepository.requestFollowBlack(relationUserId, black) }
    }

    fun getUserSetting(): MutableLiveData<ApiResult<UserSettingVo>> {
        return userSetting
    }

    fun getGooglePayCallback(): MutableLiveData<ApiResult<GooglePayResultVo>> {
        return googlePayCallbackResult
    }

    fun getUserCertSubmitResult(): MutableLiveData<ApiResult<UserCertVo>> {
        return userCertSubmitResult
    }

    fun getOtherUserInfo(): MutableLiveData<ApiResult<UserInfoVo>> {
        return userInfoResult
    }

    fun getSubscriptionItem(): MutableLiveData<ApiResult<SubscriptionItemVo>> {
        return subscriptionResult
    }

    fun getGooglePayResultPublic(): MutableLiveData<ApiResult<GooglePayResultVo>> {
        return googlePayResultPublic
    }

    fun getRechargeSettingsLive(): MutableLiveData<ApiResult<List<RechargeSettingV2Vo>>> {
        return rechargeSettings
    }

    fun getTaskList(): MutableLiveData<ApiResult<TaskListVo>> {
        return taskListResult
    }

    fun requestDecorate(decorateType: Int, page: Int) {
        launchResult(decorateList2) { meRepository.requestDecorate(decorateType, page) }
    }

    fun requestDecorateBuy(decorateId: String?, time: Int?, timeType: Int?, toUserId: String?) {
        // The nullable arguments are passed to the repository unchanged, and the result lands in
        // myDecoration.
        launchResult(
            myDecoration
        ) { meRepository.requestDecorateBuy(decorateId, time, timeType, toUserId) }
    }

    fun requestCustomLuckyIdBuy(
        customType: Int?,
        decorateId: String?,
        specialUserNo: String?,
        time: Int?,
        timeType: Int?
    ) {
        // The purchase result shares the untyped actionResult2 holder, so observers cannot tell it
        // apart from other actions posted there by type alone.
        launchResult(actionResult2) {
            meRepository.requestCustomLuckyIdBuy(
                customType,
                decorateId,
                specialUserNo,
                time,
                timeType
            )
        }
    }


    fun getGiftDetail(giftId: String) {
        launchResult(giftDetail) { meRepository.requestGiftDetail(giftId) }
    }

    fun requestBlackPage(page: Int) {
        // Loading is set before the coroutine starts so observers see the pending state at once.
        // Success and failure both replace it through getBlackList().
        blackList.setValue(ApiResult.Loading())
        launch(block = {
            getBlackList().setValue(meRepository.requestBlackPage(page))
        }, onError = {
            it.printStackTrace()
            getBlackList().setValue(ApiResult.ClientFailure(throwable = it))
        })
    }

    public override fun onCleared() {
        // Pending uploads are cancelled before the base class clears its own state, so they stop
        // with the screen.
        upLoadRepository.cancelAll()
        super.onCleared()
    }
}
