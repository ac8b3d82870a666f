package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.launch
import com.hoho.base.model.AccountInfoVo
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckinResultVo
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
import com.hoho.base.model.GiftExchangeVo
import com.hoho.base.model.GiftPageVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.MallRecordVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.RankInfoVo
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.RechargeSettingVo
import com.hoho.base.model.RoomDataVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.model.SubscriptionItemVo
import com.hoho.base.model.TaskListVo
import com.hoho.base.model.UserCertVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.UserWalletVo
import com.hoho.base.model.VersionCheckVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.UpLoadRepository
import com.hoho.base.service.IGiftService
import com.hoho.base.service.ILivePushService
import com.hoho.base.service.IMainService
import com.hoho.base.service.IMsgService
import com.hoho.base.service.IRoomService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.MeRepository
import com.hoho.yy.me.repo.SettingRepository

class MeViewModel : BaseViewModel() {

    private val meRepository by lazy { MeRepository() }
    private val settingRepository by lazy { SettingRepository() }
    private val upLoadRepository by lazy { UpLoadRepository() }
    /**
     * Each service is looked up through AppRouter on first access and then reused for the life of
     * this view model.
     */
    private val userService by lazy { AppRouter.navigateToService(IUserService::class.java) }
    private val mainService by lazy { AppRouter.navigateToService(IMainService::class.java) }
    private val roomService by lazy { AppRouter.navigateToService(IRoomService::class.java) }
    private val msgService by lazy { AppRouter.navigateToService(IMsgService::class.java) }
    private val giftService by lazy { AppRouter.navigateToService(IGiftService::class.java) }
    /**
     * Unlike the lazy services above, this lookup runs as soon as the view model is built.
     */
    private val live=AppRouter.navigateToService(ILivePushService::class.java)

    private val objectResult: MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    private val friendCount = MutableLiveData<ApiResult<FriendCountVo>>()
    private val dynamicList: MutableLiveData<ApiResult<PageResponseVo<MutableList<DynamicListVoItem>?>>> =
        MutableLiveData()
    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()
    private val dynamicLikeResult: MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    private val userResult = MutableLiveData<ApiResult<UserVo>>()
    private val blackList = MutableLiveData<ApiResult<PageResponseVo<MutableList<BlackListVo>>>>()
    private val followBlackResult = MutableLiveData<ApiResult<FollowBlackVo>>()
    private val blackActionResult: MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    private val userSetting: MutableLiveData<ApiResult<UserSettingVo>> = MutableLiveData()
    private val taskListResult: MutableLiveData<ApiResult<TaskListVo>> = MutableLiveData()
    private val userWallet = MutableLiveData<ApiResult<UserWalletVo>>()
    private val checkinResult = MutableLiveData<ApiResult<CheckinVo>>()
    private val checkinResult2 = MutableLiveData<ApiResult<CheckinResultVo?>>()
    private val awardResult = MutableLiveData<ApiResult<CheckinResultVo?>>()
    private val booleanResult = MutableLiveData<ApiResult<Boolean?>>()
    private val mallRecordPage = MutableLiveData<ApiResult<PageResponseVo<List<MallRecordVo>>>>()
    private val giftExchangeResult = MutableLiveData<ApiResult<GiftExchangeVo>>()
    private val giftDetail = MutableLiveData<ApiResult<GiftDetailVo>>()
    private val giftPage = MutableLiveData<ApiResult<PageResponseVo<List<GiftPageVo>>>>()
    private val rankInfoResult = MutableLiveData<ApiResult<RankInfoVo>>()
    private val actionResult4 = MutableLiveData<ApiResult<Any?>>()
    private val roomSearchPageResult = MutableLiveData<ApiResult<PageResponseVo<List<RoomSearchVo>>>>()
    private val roomDataResult: MutableLiveData<ApiResult<RoomDataVo>> = MutableLiveData()
    private val walletResult = MutableLiveData<ApiResult<WalletVo>>()
    private val rechargeSettingList: MutableLiveData<ApiResult<MutableList<RechargeSettingVo>>> =
        MutableLiveData()
    private val rechargeResult: MutableLiveData<ApiResult<RechargeRespVo>> = MutableLiveData()
    private val userInfo: MutableLiveData<ApiResult<UserInfoVo>> = MutableLiveData()
    private val rechargeSettingV2List = MutableLiveData<ApiResult<MutableList<RechargeSettingV2Vo>>>()
    /**
     * This is a var that starts out pointing at the same LiveData object as rechargeSettingV2List.
     * Values posted through either name reach the same observers until it is reassigned.
     */
    private var rechargeSettings = rechargeSettingV2List
    private val videoDetailResult = MutableLiveData<ApiResult<VideoDetailVo>>()
    private val giftListResult = MutableLiveData<ApiResult<MutableList<GiftVo>>>()
    private val decorateListResult2 = MutableLiveData<ApiResult<MutableList<DecorateVo?>?>>()
    private val userCert = MutableLiveData<ApiResult<UserCertVo>>()
    private val userCertSubmitResult = MutableLiveData<ApiResult<UserCertVo?>>()
    private val userInfoResult = MutableLiveData<ApiResult<UserInfoVo?>>()
    private val countryList = MutableLiveData<ApiResult<PageResponseVo<List<CountryVo>>>>()
    private val commonActionResult = MutableLiveData<ApiResult<Any?>>()
    private val googlePayResult = MutableLiveData<ApiResult<GooglePayResultVo?>>()
    private val googlePayResult2 = MutableLiveData<ApiResult<GooglePayResultVo?>>()
    /**
     * Same instance as googlePayResult2, not a copy, so observers of either see every value.
     */
    private val googlePayOrderSource = googlePayResult2
    private val googlePayCallback = MutableLiveData<ApiResult<GooglePayResultVo?>>()
    /**
     * Same instance as googlePayCallback.
     */
    private val googlePayCallbackAlias = googlePayCallback
    private val subscriptionResult = MutableLiveData<ApiResult<SubscriptionItemVo?>>()
    private val feedBackPageResult = MutableLiveData<ApiResult<PageResponseVo<List<FeedBackPageVo>>>>()
    private val decorateList2 = MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>>()
    private val roomInfo = MutableLiveData<ApiResult<RoomInfoVo>>()
    private val intEvent = MutableLiveData<Int>()
    /**
     * Same instance as intEvent, so a value set on either is seen through both.
     */
    private val intEventView= intEvent
    private val deleteAccountResult = MutableLiveData<ApiResult<Any?>>()
    /**
     * Same instance as deleteAccountResult, so observers of one also receive results posted to the
     * other.
     */
    private val decorateResult = deleteAccountResult
    private val actionResult: MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    private val myDecorationListResult: MutableLiveData<ApiResult<MutableList<MyDecorationVo>?>> =
        MutableLiveData()
    private val decorateListResult: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    private val myDecoration: MutableLiveData<ApiResult<MyDecorationVo?>> = MutableLiveData()
    private val actionResult2: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    private val decorateTypeList: MutableLiveData<ApiResult<MutableList<DecorateTypeVo?>?>> =
        MutableLiveData()
    private val decorateList: MutableLiveData<ApiResult<PageResponseVo<MutableList<DecorateVo?>?>>> =
        MutableLiveData()
    private val decoratePage: MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>> =
        MutableLiveData()
    private val badgeResult: MutableLiveData<ApiResult<DecorateVo?>> = MutableLiveData()
    private val bannerResult = MutableLiveData<ApiResult<List<LiveListBannerVo?>?>>()
    private val liveBannerExposedList = MutableLiveData<List<LiveListBannerVo>>()
    private val banners = MutableLiveData<ApiResult<List<LiveListBannerVo?>?>>()
    private val bannerActionResult = MutableLiveData<ApiResult<Any?>>()
    private val laborResult = MutableLiveData<ApiResult<LaborVo>>()
    private val actionResult3 = MutableLiveData<ApiResult<Any?>>()
    private val accountInfo = MutableLiveData<ApiResult<AccountInfoVo?>>()
    private val userPhotosState = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()
    private val recentVideoPage = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()
    private val pairActionResult = MutableLiveData<ApiResult<Any?>>()
    private val deleteMediaResult: MutableLiveData<ApiResult<Any?>> = MutableLiveData()
    private val footprintPage =
        MutableLiveData<ApiResult<PageResponseVo<MutableList<UserInfoVo>?>?>>()
    private val greetingResult = MutableLiveData<ApiResult<GreetingSayHaiVo?>?>()
    private val feedBackDetail: MutableLiveData<ApiResult<FeedBackPageVo?>?> = MutableLiveData()
    private val userDetailResult = MutableLiveData<ApiResult<UserVo>>()
    private val versionCheckResult = MutableLiveData<ApiResult<VersionCheckVo?>?>()

    // Copies the applied decoration into the cached user; types 1 and 7 also refresh the stored user info
    private fun updateUserDecorate(type:Int?,decorate:DecorateVo?,myList:List<MyDecorationVo>?){
        // Type 2 only touches the cached user's mount fields, with no request. A null decorate or
        // null field clears the value to "" (or 0 for the special-effects flag).
        if(type==2){
            UserManager.default.userVo?.mount=decorate?.icon?:""
            UserManager.default.userVo?.mountAnimationEffect=decorate?.effectsImage?:""
            UserManager.default.userVo?.mountBackground=decorate?.background?:""
            UserManager.default.userVo?.mountSpecialEffects=decorate?.specialEffects?:0
        }
        // The "complete" event is posted before the user info request starts, so listeners hear it
        // even if the refresh later fails or returns nothing.
        if(type==1||type==7){
            LiveDataBus.default.with("complete").postValue(true)
            launch({
                // Without a user id, or when requestUserInfo returns null, the coroutine ends
                // quietly. Nothing is saved and, for type 7, decorateList is not replaced either.
                val uid=UserManager.default.userId?:return@launch
                val r=userService.requestUserInfo(uid)?:return@launch
                // Type 7 uses the fetched user only as a gate. It swaps decorateList on userData
                // and pushes that object back through updateUserVo, leaving the frame fields as
                // they were.
                if(type==7){
                    UserManager.default.userData?.let {
                        it.decorateList=myList
                        UserManager.default.updateUserVo(it)
                    }
                    return@launch
                }
                // Only type 1 can get here, since type 7 has already returned.
                if(type!=1)return@launch
                // The fetched user is patched and saved first, and then the same icon and frame
                // are copied onto the cached userVo so both copies match. A null decorate clears
                // the frame to "".
                r.frameIcon=decorate?.icon?:""
                r.frame=decorate?.frame?:""
                userService.saveUserInfo(r)
                UserManager.default.userVo?.frameIcon=decorate?.icon?:""
                UserManager.default.userVo?.frame=decorate?.frame?:""
            })
        }
    }

}
