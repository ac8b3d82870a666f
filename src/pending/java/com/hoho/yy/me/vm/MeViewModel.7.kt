package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AccountInfoVo
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FeedBackPageVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GiftDetailVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.RankInfoVo
import com.hoho.base.model.RechargeSettingVo
import com.hoho.base.model.RoomDataVo
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.VersionCheckVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.ILivePushService
import com.hoho.base.service.IMainService
import com.hoho.base.service.IRoomService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.MeRepository
import com.hoho.yy.me.repo.UpLoadRepository

class MeViewModel : BaseViewModel() {

    /**
     * Each repository and service is created on its first .value read and then reused for the life
     * of this view model.
     */
    private val meRepository = lazy {
        MeRepository()
    }

    private val upLoadRepository = lazy {
        UpLoadRepository()
    }

    private val mainService = lazy {
        AppRouter.navigateToService(IMainService::class.java)
    }

    private val roomService = lazy {
        AppRouter.navigateToService(IRoomService::class.java)
    }

    /**
     * Unlike the lazy members above, this service is looked up from AppRouter as soon as the view
     * model is built, even if requestBanner is never called.
     */
    private val livePushService = AppRouter.navigateToService(ILivePushService::class.java)

    private val objectResult = MutableLiveData<ApiResult<Any>>()

    private val friendCount = MutableLiveData<ApiResult<FriendCountVo>>()

    private val dynamicList = MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>>()

    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()

    private val userResult = MutableLiveData<ApiResult<UserVo>>()

    private val blackList = MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>>()

    private val followBlackResult = MutableLiveData<ApiResult<FollowBlackVo>>()

    private val checkinResult = MutableLiveData<ApiResult<CheckinVo>>()

    private val giftDetail = MutableLiveData<ApiResult<GiftDetailVo>>()

    private val rankInfoResult = MutableLiveData<ApiResult<RankInfoVo>>()

    private val roomSearchPageResult =
        MutableLiveData<ApiResult<PageResponseVo<List<RoomSearchVo>>>>()

    private val roomDataResult = MutableLiveData<ApiResult<RoomDataVo>>()

    private val walletResult = MutableLiveData<ApiResult<WalletVo>>()

    private val rechargeSettingList = MutableLiveData<ApiResult<List<RechargeSettingVo>>>()

    private val googlePayResult2 = MutableLiveData<ApiResult<GooglePayResultVo>>()

    private val feedBackPageResult =
        MutableLiveData<ApiResult<PageResponseVo<List<FeedBackPageVo>>>>()

    private val actionResult = MutableLiveData<ApiResult<Any>>()

    private val decorateTypeList = MutableLiveData<ApiResult<List<DecorateTypeVo>>>()

    private val decorateList = MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>>()

    private val badgeResult = MutableLiveData<ApiResult<DecorateVo>>()

    private val bannerResult = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()

    private val accountInfo = MutableLiveData<ApiResult<AccountInfoVo>>()

    private val recentVideoPage =
        MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()

    private val feedBackDetail = MutableLiveData<ApiResult<FeedBackPageVo>>()

    private val userDetailResult = MutableLiveData<ApiResult<UserVo>>()

    private val versionCheckResult = MutableLiveData<ApiResult<VersionCheckVo>>()

    /**
     * A null decorateType or decorateUserIds is handed to the repository unchanged.
     */
    fun useDecorateListV1(decorateType: Int?, decorateUserIds: JsonArray?, onComplete: () -> Unit) {
        // The success and failure handlers are empty, so nothing is published and only onComplete
        // tells the caller the request is over.
        launch({
            val result = meRepository.value.useDecorateList(decorateType, decorateUserIds)
            result.dispatchResult(onSuccess = {
            }, onError = { _, _ ->
            })
            // onComplete runs only after dispatchResult has returned, and it runs on success and
            // on a failed result alike, so the caller always gets exactly one callback.
            onComplete.invoke()
        }, {
            // the request failed before a result came back; still let the caller finish
            onComplete.invoke()
        })
    }

    fun getFeedBackDetail(feedbackId: String?) {
        launchResult(feedBackDetail) {
            meRepository.value.getFeedBackDetail(feedbackId)
        }
    }

    /**
     * This returns feedBackDetail, the LiveData filled by getFeedBackDetail, not the paged list
     * used by getFeedBackPage.
     */
    fun getFeedBackResult(): MutableLiveData<ApiResult<FeedBackPageVo>> {
        return feedBackDetail
    }

    fun queryCustomLuckyId(customType: Int, specialUserNo: String) {
        // The answer goes into badgeResult, the same LiveData type that holds a single DecorateVo.
        launchResult(badgeResult) {
            meRepository.value.queryCustomLuckyId(customType, specialUserNo)
        }
    }

    fun getActionResult(): MutableLiveData<ApiResult<Any>> {
        return actionResult
    }

    fun getGiftDetailResult(): MutableLiveData<ApiResult<GiftDetailVo>> {
        return giftDetail
    }

    fun requestAccountInfo() {
        launchResult(accountInfo) {
            userService.requestAccountInfo()
        }
    }

    fun useDecorateV1(decorateType: Int?, decorateVo: DecorateVo?, onComplete: () -> Unit) {
        launch({
            val result = meRepository.value.useDecorate(decorateType, decorateVo?.decorateUserId)
            // The success handler runs before onComplete, so the caller's callback sees the
            // decoration already applied; a failed result only skips that handler.
            result.dispatchResult(onSuccess = {
                useDecorateV1Success(decorateType, decorateVo)
            }, onError = { _, _ ->
            })
            onComplete.invoke()
        }, {
            // the request failed before a result came back; still let the caller finish
            onComplete.invoke()
        })
    }

    /**
     * page and size are passed through without checks, so any bounds are up to the repository.
     */
    fun getFeedBackPage(page: Int, size: Int) {
        launchResult(feedBackPageResult) {
            meRepository.value.getFeedBackPage(page, size)
        }
    }

    fun getRankInfoResult(): MutableLiveData<ApiResult<RankInfoVo>> {
        return rankInfoResult
    }

    fun requestBanner(opOrder: Int) {
        launchResult(bannerResult) {
            livePushService.fetchLiveBanners(opOrder)
        }
    }

    fun getRechargeSettingResult(): MutableLiveData<ApiResult<List<RechargeSettingVo>>> {
        return rechargeSettingList
    }
}
