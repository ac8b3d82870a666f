package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.hoho.base.ext.launch
import com.hoho.base.model.AccountInfoVo
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.CountryVo
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FeedBackPageVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GiftDetailVo
import com.hoho.base.model.GiftPageVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.RankInfoVo
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UserCertVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.ILivePushService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.MeRepository

/**
 * Keeps one LiveData per request type. The getters return the MutableLiveData instances
 * themselves, so callers observe, and can also post to, the same objects this class writes.
 */
class MeViewModel : BaseViewModel() {
    private val meRepository by lazy { MeRepository() }
    private val upLoadRepository by lazy { UploadRepository() }
    private val mainService by lazy { TheMainService() }
    private val roomService by lazy { TheRoomService() }
    /**
     * Resolved when the view model is constructed, unlike the lazily created repositories and
     * services above.
     */
    private val livePushService: ILivePushService = AppRouter.navigateToService(ILivePushService::class.java)
    private val objectResult = MutableLiveData<ApiResult<Any>>()
    private val friendCount = MutableLiveData<ApiResult<FriendCountVo>>()
    private val dynamicList = MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>>()
    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()
    private val userResult = MutableLiveData<ApiResult<UserVo>>()
    private val blackList = MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>>()
    private val followBlackResult = MutableLiveData<ApiResult<FollowBlackVo>>()
    private val checkinResult = MutableLiveData<ApiResult<CheckinVo>>()
    private val giftDetail = MutableLiveData<ApiResult<GiftDetailVo>>()
    private val giftPage = MutableLiveData<ApiResult<PageResponseVo<List<GiftPageVo>>>>()
    private val rankInfoResult = MutableLiveData<ApiResult<RankInfoVo>>()
    private val taskActionResult = MutableLiveData<ApiResult<Any>>()
    private val roomSearchPageResult = MutableLiveData<ApiResult<PageResponseVo<List<RoomSearchVo>>>>()
    private val rechargeResult = MutableLiveData<ApiResult<RechargeRespVo>>()
    private val userCert = MutableLiveData<ApiResult<UserCertVo>>()
    private val countryList = MutableLiveData<ApiResult<PageResponseVo<List<CountryVo>>>>()
    private val googlePayResult2 = MutableLiveData<ApiResult<GooglePayResultVo>>()
    private val googlePayCallback = MutableLiveData<ApiResult<GooglePayResultVo>>()
    private val feedBackPageResult = MutableLiveData<ApiResult<PageResponseVo<List<FeedBackPageVo>>>>()
    private val intEvent = MutableLiveData<Int>()
    // Shares the same LiveData instance as deleteAccountResult
    private val decorateResult = deleteAccountResult
    private val myDecorationListResult = MutableLiveData<ApiResult<MutableList<MyDecorationVo>>>()
    private val decorateListResult = MutableLiveData<ApiResult<Any>>()
    private val decorateTypeList = MutableLiveData<ApiResult<MutableList<DecorateTypeVo>>>()
    private val decorateList = MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>>()
    private val accountInfo = MutableLiveData<ApiResult<AccountInfoVo>>()
    private val userPhotosState = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()
    private val deleteMediaResult = MutableLiveData<ApiResult<Any>>()
    private val footprintPage = MutableLiveData<ApiResult<PageResponseVo<List<UserInfoVo>>>>()

    private val greetingResult = MutableLiveData<ApiResult<GreetingSayHaiVo>>()

    private val feedBackDetail = MutableLiveData<ApiResult<FeedBackPageVo>>()

    /**
     * postValue can be called from any thread. If several indices are posted before the main
     * thread dispatches, observers may only see the last one.
     */
    fun postSelectedIndex(index: Int) {
        intEvent.postValue(index)

    }

    /**
     * The page is passed straight to the repository. Results are read through getCountryList,
     * which returns this same countryList instance.
     */
    fun getCountry(page: Int) {
        launch(countryList, {
            meRepository.requestCountryList(page)
        })
    }

    fun getFeedBackList(): MutableLiveData<ApiResult<PageResponseVo<List<FeedBackPageVo>>>> {
        return feedBackPageResult
    }

    fun postRechargeGooglePay(
        purchaseData: String?,
        signature: String?,
        purchaseToken: String?,
        payId: String?
    ) {
        // Results go to googlePayResult2 rather than googlePayCallback, which keeps recharge and
        // subscription flows apart even though the request is identical.
        launch(googlePayResult2, {
            meRepository.requestGooglePay(purchaseData, signature, purchaseToken, payId)
        })
    }

    fun getDecorateList(): MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>> {
        return decorateList
    }

    fun getCheckin(): MutableLiveData<ApiResult<CheckinVo>> {
        return checkinResult
    }

    fun postSubGooglePay(
        purchaseData: String?,
        signature: String?,
        purchaseToken: String?,
        payId: String?
    ) {
        // Same repository call as postRechargeGooglePay, but the result is posted to
        // googlePayCallback, so subscription observers and one-time recharge observers never see
        // each other's results.
        launch(googlePayCallback, {
            meRepository.requestGooglePay(purchaseData, signature, purchaseToken, payId)
        })
    }

    fun useDecorate(decorateType: Int?, decorateUserId: String?) {
        launch(myDecorationListResult, {
            meRepository.useDecorate(decorateType, decorateUserId)
        })
    }

    fun getDecorateTypes(): MutableLiveData<ApiResult<MutableList<DecorateTypeVo>>> {
        return decorateTypeList
    }

    fun getRoomSearchList(): MutableLiveData<ApiResult<PageResponseVo<List<RoomSearchVo>>>> {
        return roomSearchPageResult
    }

    fun postUserCert() {
        launch(userCert, {
            meRepository.postUserCert()
        })
    }

    /**
     * decorateUserIds is passed unchanged to the repository, and null is forwarded as is.
     */
    fun useDecorateList(
        decorateType: Int?,
        decorateUserIds: com.google.gson.JsonArray?
    ) {
        launch(decorateListResult, {
            meRepository.useDecorateList(decorateType, decorateUserIds)
        })
    }

    fun getRefreshResult(): MutableLiveData<ApiResult<Any>> {
        return decorateResult
    }

    fun getCountryList(): MutableLiveData<ApiResult<PageResponseVo<List<CountryVo>>>> {
        return countryList
    }

    /**
     * The response lands in userResult, which has no getter in this class.
     */
    fun putUserData(userVo: UpdateUserVo) {
        launch(userResult, {
            meRepository.putUserData(userVo)
        })
    }
}
