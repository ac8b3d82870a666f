package com.hoho.yy.me.vm

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AccountInfoVo
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckinResultVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GiftExchangeVo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IGiftService
import com.hoho.base.service.ILivePushService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.MeRepository
import com.hoho.yy.me.repo.UpLoadRepository

/**
 * Each request posts its outcome through launchResult into its own LiveData, so observers of one
 * call never receive another call's result.
 */
class MeViewModel : BaseViewModel() {
    private val meRepository by lazy { MeRepository() }
    private val upLoadRepository by lazy { UpLoadRepository() }
    private val mainService by lazy { AppRouter.getService(IUserService::class.java) }
    private val roomService by lazy { AppRouter.getService(IGiftService::class.java) }
    /**
     * Unlike the lazy services above, this one is looked up as soon as the view model is
     * constructed.
     */
    private val livePushService: ILivePushService = AppRouter.getService(ILivePushService::class.java)
    private val actionResult = MutableLiveData<ApiResult<Any>>()
    private val friendCount = MutableLiveData<ApiResult<FriendCountVo>>()
    private val dynamicList = MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>>()
    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()
    private val dynamicLikeResult = MutableLiveData<ApiResult<Any>>()
    private val blackList = MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>>()
    private val followBlack = MutableLiveData<ApiResult<FollowBlackVo>>()
    private val blackActionResult = MutableLiveData<ApiResult<Any>>()
    private val checkinResult = MutableLiveData<ApiResult<CheckinVo>>()
    private val checkinResult2 = MutableLiveData<ApiResult<CheckinResultVo>>()
    private val awardResult = MutableLiveData<ApiResult<CheckinResultVo>>()
    private val booleanResult = MutableLiveData<ApiResult<Boolean>>()
    private val giftExchangeResult = MutableLiveData<ApiResult<GiftExchangeVo>>()
    private val actionResult4 = MutableLiveData<ApiResult<Any>>()
    private val walletResult = MutableLiveData<ApiResult<WalletVo>>()
    private val videoPageResult = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()
    private val videoPageResult2 = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()

    fun postDynamicLikeOrNo(dynamicId: String, follow: Boolean) {
        launchResult(dynamicLikeResult) { meRepository.forwardToDynamicServiceWithFlag(dynamicId, follow) }
    }
    fun getWalletBalance() {
        launchResult(walletResult) { meRepository.getWallet() }
    }
    fun postAward(taskRunId: String) {
        launchResult(awardResult) { meRepository.award(taskRunId) }
    }

    /**
     * The mutable holder itself is returned, so any caller can also set values that other
     * observers will receive.
     */
    fun getPendingResult(): MutableLiveData<ApiResult<Any>> = actionResult4
    fun postExchange(giftId: String) {
        launchResult(giftExchangeResult) { meRepository.exchange(giftId) }
    }
    /**
     * This var starts out as the same LiveData object as rechargeSettingV2List. Assigning a new
     * value to it later leaves rechargeSettingV2List unchanged.
     */
    var rechargeSettings: MutableLiveData<ApiResult<List<RechargeSettingV2Vo>>> = rechargeSettingV2List
    private val googlePayResult2 = MutableLiveData<ApiResult<GooglePayResultVo>>()
    private val myDecoration = MutableLiveData<ApiResult<MyDecorationVo>>()
    fun postCheckin(day: Int) {
        launchResult(checkinResult2) { meRepository.checkin(day) }
    }
    fun getBlackList(): MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>> = blackList
    private val banners = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()
    /**
     * No LiveData is updated here. The gift result reaches the caller only through clickSend, and
     * only when roomService calls it.
     */
    fun sendGift(fragmentManager: FragmentManager,toUserId: Long,giftLayout: GiftFloatLayout,roomId: Int,screenType:Int,clickSend: (GiftGiveResultVo)->Unit) {
        roomService.postShowGiftDialog(fragmentManager, toUserId, giftLayout, roomId,screenType = screenType,clickSend = clickSend)
    }
    private val actionResult3 = MutableLiveData<ApiResult<Any>>()
    private val accountInfo = MutableLiveData<ApiResult<AccountInfoVo>>()

    /**
     * Observers of the follow state read booleanResult, which is shared under this getter rather
     * than named for it.
     */
    fun getFollowState(): MutableLiveData<ApiResult<Boolean>> = booleanResult

    fun getBanners():MutableLiveData<ApiResult<List<LiveListBannerVo>>> = banners
    private val rechargeResult = MutableLiveData<ApiResult<RechargeRespVo>>()
    /**
     * The unfollow outcome is read from blackActionResult.
     */
    fun getUnfollowResult(): MutableLiveData<ApiResult<Any>> = blackActionResult
    fun getCheckin(){
        launchResult(checkinResult) { meRepository.checkinInfo() }
    }

    fun showDialog(manager: FragmentManager) {
        mainService.showDialog(manager)
    }

    private val roomSearchPageResult = MutableLiveData<ApiResult<PageResponseVo<List<RoomSearchVo>>>>()
    /**
     * Each page replaces the previous value in roomSearchPageResult, so observers must merge pages
     * themselves.
     */
    fun getCollectPage(page: Int, collectType: Int) {
        launchResult(roomSearchPageResult) {
            meRepository.getCollectPage(page,collectType)
        }
    }

    /**
     * Both arguments go to the repository unchanged, and the response is posted to rechargeResult.
     */
    fun postRecharge(payType: Int,rechargeSettingId: String) {
        launchResult(rechargeResult) { meRepository.recharge(payType,rechargeSettingId) }
    }
    private val pairActionResult = MutableLiveData<ApiResult<Any>>()
}
