package com.hoho.yy.me.vm

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckinResultVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.CountryVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GiftExchangeVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.RankInfoVo
import com.hoho.base.model.SubscriptionItemVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserSettingVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.ILivePushService
import com.hoho.base.service.IRoomService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.MeRepository

/**
 * View model for the me page. Each request posts its ApiResult into its own LiveData, so results
 * from different requests never overwrite each other.
 */
class MeViewModel : BaseViewModel() {

    //me model
    private val meRepository: MeRepository by lazy { createMeRepository() }

    /**
     * The repositories and services are lazy and are created on first use. livePushService, by
     * contrast, is looked up through AppRouter as soon as the view model is constructed.
     */
    private val upLoadRepository by lazy { createUpLoadRepository() }

    //main module service
    private val mainService by lazy { createMainService() }

    //room module service
    private val roomService: IRoomService by lazy { createRoomService() }

    //中间件进行推流  room module service
    private val livePushService = (AppRouter.navigateToService(ILivePushService::class.java))


    //other result
    private val objectResult = MutableLiveData<ApiResult<Any>>()


    //朋友数
    private val friendCount = MutableLiveData<ApiResult<FriendCountVo>>()

    //自己的动态列表
    val dynamicList = MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>>()


    //关注操作
    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()

    //点赞操作
    val dynamicLikeResult = MutableLiveData<ApiResult<Any>>()

    //黑名单列表
    private val blackList = MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>>()

    //拉黑操作结果
    private val followBlackResult = MutableLiveData<ApiResult<FollowBlackVo>>()

    private val userSetting = MutableLiveData<ApiResult<UserSettingVo>>()

    //签到数据
    private val checkinResult = MutableLiveData<ApiResult<CheckinVo>>()

    //签到领取
    val checkinResult2 = MutableLiveData<ApiResult<CheckinResultVo>>()

    //奖励领取
    val awardResult = MutableLiveData<ApiResult<CheckinResultVo>>()

    //礼物兑换
    val giftExchangeResult = MutableLiveData<ApiResult<GiftExchangeVo>>()

    //排行信息
    private val rankInfoResult = MutableLiveData<ApiResult<RankInfoVo>>()

    //礼物墙数据
    private val giftListResult = MutableLiveData<ApiResult<List<GiftVo>>>()


    //勋章信息
    private val decorateListResult2 = MutableLiveData<ApiResult<List<DecorateVo>>>()

    //个人信息
    private val userInfoResult = MutableLiveData<ApiResult<UserInfoVo>>()

    //国家列表
    private val countryList = MutableLiveData<ApiResult<PageResponseVo<List<CountryVo>>>>()

    //通用操作结果
    val commonActionResult = MutableLiveData<ApiResult<Any>>()

    //googleplay下单返回
    val googlePayResult = MutableLiveData<ApiResult<GooglePayResultVo>>()

    //googleplay下单返回
    private val googlePayResult2 = MutableLiveData<ApiResult<GooglePayResultVo>>()

    //与googlePayResult2为同一对象
    private val googlePayResult2Data = googlePayResult2

    //googleplay下单返回推送
    private val googlePayCallback = MutableLiveData<ApiResult<GooglePayResultVo>>()

    //与googlePayCallback为同一对象
    private val googlePayCallbackData = googlePayCallback

    //订阅信息
    private val subscriptionResult = MutableLiveData<ApiResult<SubscriptionItemVo>>()

    //对外暴露的计数数据，与_countData为同一对象
    val countData: MutableLiveData<Int> = _countData


    //装扮信息
    val badgeResult = MutableLiveData<ApiResult<DecorateVo>>()

    private val liveBannerExposedList = MutableLiveData<List<LiveListBannerVo>>()

    //后台配置的banner
    private val banners = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()

    //labor info
    private val laborResult = MutableLiveData<ApiResult<LaborVo>>()

    val actionResult3 = MutableLiveData<ApiResult<Any>>()

    private val pairActionResult = MutableLiveData<ApiResult<Any>>()


    /**
     * 查询自己的动态
     */
    fun fetchMyDynamic(page: Int, userId: String) {
        //loading
        dynamicList.value = ApiResult.Loading()
        // Loading is posted before the request starts, so observers always see it first. A thrown
        // error is wrapped in ClientFailure on this same LiveData, so it does not stay at Loading.
        launch({
            // The repository's ApiResult is posted unchanged, so a failed result reaches observers
            // the same way a success does.
            dynamicList.value = meRepository.requestMyDynamic(page, userId)
        }, onError = {
            it.printStackTrace()
            dynamicList.value = ApiResult.ClientFailure(throwable = it)
        })
    }

    /**
     * 查询自己的排行信息
     */
    fun fetchRankInfo() {
        // Unlike fetchMyDynamic, this method posts no Loading value and catches nothing itself.
        // Both are left to launchResult with rankInfoResult as the target.
        launchResult(rankInfoResult, {
            meRepository.getRankInfo()
        })
    }

    /**
     * 查询个人信息
     */
    fun fetchMySelfInfo(forceUpdate: Boolean) {
        // forceUpdate is passed to the repository unchanged.
        launchResult(userInfoResult, {
            meRepository.getSelfUserInfo(forceUpdate)
        })
    }

    /***
     * 查询个人礼物
     */
    fun fetchMyGift(userId: String) {
        launchResult(giftListResult, {
            meRepository.requestMyGift(userId)
        })
    }

    /***
     * 查询个人勋章信息
     */
    fun fetchMyBadge(userId: String) {
        launchResult(decorateListResult2, {
            meRepository.requestBadge(userId)
        })
    }

    /**
     * 查询邀请码
     */
    fun requestInvitedCode() {
        // This one reads from userService rather than meRepository, and its result is held as
        // LaborVo.
        launchResult(laborResult, {
            userService.getInvitedCode()
        })
    }

    /**
     * 查询直播banner
     */
    fun requestLiveBanner(opOrder: Int) {
        // opOrder is passed to the repository unchanged.
        launchResult(banners, {
            meRepository.requestLiveBanner(opOrder)
        })
    }

    /**
     * 通过房间服务弹出对话框
     */
    fun showRoomDialog(id: Long, manager: FragmentManager, listener: (String) -> Unit) {
        // This delegates straight to roomService, so the first call also creates that service.
        roomService.showDialog(id, manager, listener)
    }

}
