package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.CountryVo
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GiftPageVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.MallRecordVo
import com.hoho.base.model.UserCertVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserWalletVo
import com.hoho.base.model.VersionCheckVo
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

/**
 * Each request method writes into its own LiveData through launchResult, and each getter hands out
 * that same MutableLiveData, so callers can also post into it. LiveData keeps only the latest
 * value and replays it to new observers.
 */
class MeViewModel : BaseViewModel() {

    private val meRepository by lazy { MeRepository() }
    private val upLoadRepository by lazy { UpLoadRepository() }
    private val mainService by lazy { AppRouter.navigateToService(IMainService::class.java) }
    private val roomService by lazy { AppRouter.navigateToService(IRoomService::class.java) }
    /**
     * Unlike the lazily resolved services above, this one is looked up while the view model is
     * being constructed.
     */
    private val livePushService: ILivePushService = AppRouter.navigateToService(ILivePushService::class.java)

    //me主页实名认证审核状态描述
    private val objectResult = MutableLiveData<ApiResult<Any>>()
    //好友关注粉丝好友数量
    private val friendCount = MutableLiveData<ApiResult<FriendCountVo>>()
    //动态列表
    private val dynamicList = MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>>()
    //关注用户
    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()
    //黑名单列表
    private val blackList = MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>>()
    //黑名单操作
    private val followBlackResult = MutableLiveData<ApiResult<FollowBlackVo>>()
    private val userWallet = MutableLiveData<ApiResult<UserWalletVo>>()
    //每日签到
    private val checkinResult = MutableLiveData<ApiResult<CheckinVo>>()
    //兑换记录
    private val mallRecordPage = MutableLiveData<ApiResult<PageResponseVo<List<MallRecordVo>>>>()
    //收到的礼物
    private val giftPage = MutableLiveData<ApiResult<PageResponseVo<List<GiftPageVo>>>>()
    //钱包金额
    private val walletResult = MutableLiveData<ApiResult<WalletVo>>()
    //赠送礼物
    private val giftListResult = MutableLiveData<ApiResult<List<GiftVo>>>()
    //装扮列表
    private val decorateListResult2 = MutableLiveData<ApiResult<List<DecorateVo>>>()
    //上传实名认证
    private val userCert = MutableLiveData<ApiResult<UserCertVo>>()
    //实名认证提交结果
    private val userCertSubmitResult = MutableLiveData<ApiResult<UserCertVo>>()
    //获取个人主页信息
    private val userInfoResult = MutableLiveData<ApiResult<UserInfoVo>>()
    //国家地区列表
    private val countryList = MutableLiveData<ApiResult<PageResponseVo<List<CountryVo>>>>()
    private val commonActionResult = MutableLiveData<ApiResult<Any>>()
    private val googlePayResult2 = MutableLiveData<ApiResult<GooglePayResultVo>>()
    private val deleteAccountResult = MutableLiveData<ApiResult<Any>>()
    private val decorateTypeList = MutableLiveData<ApiResult<List<DecorateTypeVo>>>()
    private val decoratePage = MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>>()
    private val laborResult = MutableLiveData<ApiResult<LaborVo>>()
    private val deleteMediaResult = MutableLiveData<ApiResult<Any>>()
    private val footprintPage = MutableLiveData<ApiResult<PageResponseVo<List<UserInfoVo>>>>()
    private val versionCheckResult = MutableLiveData<ApiResult<VersionCheckVo>>()

    fun requestDecorateTypeList(scene: String) {
        launchResult(decorateTypeList, {
            meRepository.requestDecorateTypeList(scene)
        })
    }

    fun getUserWallet2() = userWallet

    fun requestDeleteAccount() {
        launchResult(deleteAccountResult, {
            meRepository.requestDeleteAccount()
        })
    }

    fun getLabor() = laborResult

    fun getWallet() = walletResult

    // Nothing is sent when no media id is given
    fun requestDeleteUserMedia(id: Long?) {
        id?.let {
            launchResult(deleteMediaResult, { userService.requestUserFollow(id) })
        }
    }

    /**
     * This returns objectResult, the certification review status, not commonActionResult.
     */
    fun getCommonResult() = objectResult

    fun getGiftList() = giftListResult

    /**
     * withinDay may be null and is passed on unchanged, as is page. Every page replaces the
     * previous value in mallRecordPage, so observers must append pages themselves.
     */
    fun requestExchangePage(page: Int, withinDay: Int?) {
        launchResult(mallRecordPage, { meRepository.requestExchangePage(page, withinDay) })
    }

    fun getDecoratePage() = decoratePage

    fun getGiftPage() = giftPage

    /**
     * Follow and unfollow results both land in followResult, so an observer cannot tell which call
     * produced a value unless it tracks that itself.
     */
    fun requestFollowOrNot(
        relationUserId: String,
        follow: Boolean,
    ) {
        launchResult(followResult, {
            meRepository.followUser(
                relationUserId,
                follow
            )
        })
    }

    fun getMallRecordPage() = mallRecordPage

    /**
     * Each page overwrites the last one in footprintPage.
     */
    fun requestFootprints(page: Int) {
        launchResult(footprintPage, { meRepository.requestFootprints(page) })
    }

    fun getDynamicListPage() = dynamicList

    /**
     * A later call for another userId replaces the earlier count in friendCount.
     */
    fun requestFriendCountInfo(userId: String) {
        launchResult(friendCount, { meRepository.requestFriendCountInfo(userId) })
    }

    fun getFriendCount() = friendCount

    /**
     * Each gift page replaces the previous value in giftPage instead of adding to it.
     */
    fun requestGiftPage(page: Int) {
        launchResult(giftPage, { meRepository.requestGiftPage(page) })
    }

}
