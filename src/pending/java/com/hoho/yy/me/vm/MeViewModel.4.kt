package com.hoho.yy.me.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.ext.postOrSetValue
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.UserWalletVo
import com.hoho.base.model.VersionCheckVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.ResultVo
import com.hoho.base.service.ILivePushService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.im.ImSdk
import app.log2.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeViewModel : BaseViewModel() {

    /**
     * Each repository and service is created only on first use, so screens that never call into
     * one never build it.
     */
    private val meRepository = lazy { createMeRepository() }
    private val settingRepository = lazy { createSettingRepository() }
    private val upLoadRepository = lazy { createUpLoadRepository() }
    private val userService = lazy { createUserService() }
    private val mainService = lazy { createMainService() }
    private val roomService = lazy { createRoomService() }
    private val msgService = lazy { createMsgService() }
    private val giftService = lazy { createGiftService() }
    /**
     * Unlike the lazy repositories and services above, this service is resolved as soon as the
     * view model is built.
     */
    private val livePushService : ILivePushService = AppRouter.navigateToService(ILivePushService::class.java)

    private val objectResult = MutableLiveData<ApiResult<Any>>()
    private val friendCount: MutableLiveData<ApiResult<FriendCountVo>> = MutableLiveData()
    private val dynamicList: MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>> = MutableLiveData()
    private val followResult: MutableLiveData<ApiResult<FollowResultVo>> = MutableLiveData()
    private val blackList: MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>> = MutableLiveData()
    private val followBlackResult: MutableLiveData<ApiResult<FollowBlackVo>> = MutableLiveData()
    private val userSetting = MutableLiveData<ApiResult<UserSettingVo>>()
    private val userWallet = MutableLiveData<ApiResult<UserWalletVo>>()
    private val actionResult4 = MutableLiveData<ApiResult<Any>>()
    private val walletResult = MutableLiveData<ApiResult<WalletVo>>()
    private val decorateListResult2 = MutableLiveData<ApiResult<List<DecorateVo>>>()
    private val googlePayResult2 = MutableLiveData<ApiResult<GooglePayResultVo>>()
    private val roomInfo = MutableLiveData<ApiResult<RoomInfoVo>>()
    private val bannerResult = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()
    private val liveBannerExposedList = MutableLiveData<List<LiveListBannerVo>>()
    private val banners = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()
    private val bannerActionResult = MutableLiveData<ApiResult<Any>>()
    private val laborResult = MutableLiveData<ApiResult<LaborVo>>()
    private val actionResult3 = MutableLiveData<ApiResult<Any>>()
    private val footprintPage = MutableLiveData<ApiResult<PageResponseVo<List<UserInfoVo>>>>()
    private val versionCheckResult = MutableLiveData<ApiResult<VersionCheckVo>>()

    /// //////////////////// Public Function /////////////////////////////// ///
    fun getUserSetting() {
        launchResult(userSetting) {
            meRepositoryOf(this@MeViewModel).getUserSetting()
        }
    }

    fun logout(context: Context) {
        // Setting value directly, not posting, makes the "logout" loading state visible at once,
        // so this must be called on the main thread.
        objectResult.value = ApiResult.Loading("logout")
        // The second lambda is the error handler. Anything thrown in the block above, including
        // from the IO call, is turned into a client error on the common result.
        launch(
            {
                // The server logout runs on the IO dispatcher. Awaiting it keeps the rest of this
                // block in the launching coroutine, so the later steps see the server's answer.
                val vo: ResultVo = async(Dispatchers.IO) {
                    logoutSync(this@MeViewModel)
                }.await()
                Logger.logInfo(
                    "logout>>>>${Thread.currentThread().name}, $vo",
                    userIdOf(this@MeViewModel)
                )
                // If the server call fails, the IM, Facebook and Google sessions stay signed in.
                // Only the server's code and message reach the common result.
                if (vo.isSuccess()) {
                    // 服务端退出成功后，再退出 IM、Facebook 和 Google 登录
                    ImSdk.logout(
                        logoutSuccessCallback(this@MeViewModel, vo),
                        logoutFailureCallback(this@MeViewModel)
                    )
                    LoginManager.getInstance().logOut()
                    val gso: GoogleSignInOptions =
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .build()
                    // The client is built from the caller's context with the default sign-in
                    // options, so a short-lived context is enough here.
                    val googleSignInClient =
                        GoogleSignIn.getClient(context, gso)
                    googleSignInClient.signOut()
                } else {
                    getCommonResult().postOrSetValue(ApiResult.Error(vo.code, vo.msg))
                }
            },
            { getCommonResult().postOrSetValue(clientError(it)) }
        )
    }

    /**
     * Observers read this result through getVersionCheck().
     */
    fun requestVersionCheck(channel: Int, version: Long) {
        launchResult(versionCheckResult) {
            mainServiceOf(this@MeViewModel).checkAppVersion(channel, version)
        }
    }

    fun getDecorates(): MutableLiveData<ApiResult<List<DecorateVo>>> {
        return this.decorateListResult2
    }

    fun getUserWallet() {
        launchResult(userWallet) {
            meRepositoryOf(this@MeViewModel).getUserWallet()
        }
    }

    fun onLiveRoomInfo(roomId: Long) {
        launchResult(roomInfo) {
            meRepositoryOf(this@MeViewModel).getRoomInfo(roomId)
        }
    }

    fun requestVisitors(page: Int, size: Int) {
        launchResult(footprintPage) {
                meRepositoryOf(this@MeViewModel).requestVisitors(page, size)
        }
    }

    /**
     * 获取广播的轮播列表
     */
    fun getLiveListBanners() = bannerResult

    /**
     * 获取广播的轮播曝光列表
     */
    fun getLiveListBannerList() = liveBannerExposedList

    /**
     * 获取版本检查结果
     */
    fun getVersionCheck() = versionCheckResult

    fun patchDynamicShare(dynamicId: String) {
        launchResult(actionResult4) {
            meRepositoryOf(this@MeViewModel).forwardToDynamicService(dynamicId)
        }
    }
}
