package com.module.live.vm

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.model.DecorateUserBody
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomThemeVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IGiftService
import com.hoho.base.service.IMeService
import com.hoho.base.service.IMsgService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.DailyAwards
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveDailyTotalActVo
import com.module.live.model.LiveTicketVo
import com.module.live.repo.GiftRepository
import com.module.live.repo.LiveRepository
import gift2.GiftSender

/**
 * Each request method starts a repository or service call through launchResult and delivers the
 * ApiResult into its own MutableLiveData.
 */
class LiveViewModel : BaseViewModel() {
    val repository = LiveRepository()
    /**
     * Each service is looked up through ARouter on first access, not when the view model is built.
     * The !! throws on that first access if no implementation is registered for the interface.
     */
    val msgService by lazy { ARouter.getInstance().navigation(IMsgService::class.java)!! }

    val mGiftService by lazy { ARouter.getInstance().navigation(IGiftService::class.java)!! }
    val mUserService by lazy { ARouter.getInstance().navigation(IUserService::class.java)!! }
    private val giftRepository by lazy { GiftRepository() }
    val meService by lazy { ARouter.getInstance().navigation(IMeService::class.java)!! }

    val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()
    val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()
    val liveInfoDetail = MutableLiveData<ApiResult<LiveInfoVo>>()
    val liveAuthority = MutableLiveData<ApiResult<LiveAuthorityVo>>()
    /**
     * Holds the bare value without the ApiResult wrapper, so observers of this field see no
     * loading or error state.
     */
    val liveAuthorityVo = MutableLiveData<LiveAuthorityVo>()
    val liveTickets = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()

    private val liveClose = MutableLiveData<ApiResult<LiveCloseVo>>()

    val statusResult = MutableLiveData<ApiResult<Any>>()
    val actionResult = MutableLiveData<ApiResult<Any>>()
    val updateResult = MutableLiveData<ApiResult<Any>>()
    val giftGiveResult = MutableLiveData<ApiResult<GiftGiveResultV2Vo>>()
    val wallet = MutableLiveData<ApiResult<WalletVo>>()
    val liveRoomDecorates = MutableLiveData<ApiResult<List<DecorateLiveRoomVo>>>()
    val liveNecessary = MutableLiveData<ApiResult<LiveNecessaryVo>>()
    val textResult = MutableLiveData<ApiResult<String>>()
    val submitResult = MutableLiveData<ApiResult<Any>>()
    val contentResult = MutableLiveData<ApiResult<String>>()
    /**
     * Assigns the existing dailyAwards instance rather than creating a new one, so values posted
     * to either name reach the same observers.
     */
    val dailyAwardsLiveData: MutableLiveData<ApiResult<DailyAwards>> = dailyAwards
    val commandResult = MutableLiveData<ApiResult<Any>>()
    val operationResult = MutableLiveData<ApiResult<Any>>()
    val changeResult = MutableLiveData<ApiResult<Any>>()
    val liveStreamTypes = MutableLiveData<ApiResult<List<LiveRoomLiveStreamTypeVo>>>()
    val liveRoomTheme = MutableLiveData<ApiResult<LiveRoomThemeVo>>()

    private val userInfo = MutableLiveData<ApiResult<UserInfoVo>>()
    private val dailyTotalAct = MutableLiveData<ApiResult<LiveDailyTotalActVo>>()
    fun requestCloseLive(roomId: Long) = launchResult(liveClose) { repository.requestCloseLive(roomId) }

    fun requestUserInfoV2(userId: String) = launchResult(userInfo) { repository.requestUserInfoV2(userId) }

    fun requestDayTotalAct() = launchResult(dailyTotalAct) { repository.requestDayTotalAct() }


    private val objectStatus = MutableLiveData<ApiResult<Any>>()

    /**
     * Takes the room id as a String, while requestCloseLive takes a Long.
     */
    fun requestUserResume(roomId: String) = launchResult(objectStatus) { repository.requestLiveContinue(roomId) }


    private val myDecoration = MutableLiveData<ApiResult<MyDecorationVo>>()

    /**
     * The defaults are forwarded to requestMyDecoration unchanged: empty strings for the ids and
     * null for both time fields.
     */
    fun requestDecorateBuy(
        decorateId: String? = "",
        time: Int? = null,
        timeType: Int? = null,
        toUserId: String? = ""
    ) =
        launchResult(myDecoration) { meService.requestMyDecoration(decorateId, time, timeType, toUserId) }


    fun showGiftDialog(
        fragmentManager: FragmentManager,
        roomId: Long,
        toUserId: Long,
        mVoiceSeatList: List<VoiceRoomSeatVo>,
        mGifDialogCallBack: GiftSender,
        onCancel: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) {
        // onCancel and onFinish are passed through as given, including null when the caller omits
        // them.
        mGiftService.showGiftDialog(
            fragmentManager,
            roomId,
            toUserId,
            mVoiceSeatList,
            mGifDialogCallBack,
            onCancel,
            onFinish
        )
    }


    /**
     * The value type is nullable, so a successful result may still carry no user.
     */
    private val selfInfoLiveData = MutableLiveData<ApiResult<UserInfoVo?>>()


    // needRefresh is not used; the lookup always asks for fresh data
    fun getMySelfInfo(fuserId: String?, needRefresh: Boolean) =
        launchResult(selfInfoLiveData) {
            mUserService.requestUserInfoByKey(
                fuserId,
                true
            )
        }

    private val decorates = MutableLiveData<ApiResult<List<DecorateVo>>>()

    fun requestDecorateUser(data: DecorateUserBody) = launchResult(decorates) { meService.requestDecorates(data) }

}
