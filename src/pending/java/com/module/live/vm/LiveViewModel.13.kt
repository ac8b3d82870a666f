package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launch
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomRankVo
import com.hoho.base.model.LiveRoomThemeVo
import com.hoho.base.model.MainGameSate
import com.hoho.base.model.MicUserGiftValueVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.TicketBuyVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveRoomAdminListVo
import com.module.live.model.LiveTicketVo
import com.module.live.model.LiveUserInfoVo
import com.module.live.model.MicUpVo
import com.module.live.model.OpenRoom
import com.module.live.model.RegeneratePullVo
import com.module.live.repo.LiveRepository

open class LiveViewModel : BaseViewModel() {

    val repository = LiveRepository()
    private val msgService by lazy { MsgServiceInitializer() }
    private val mUserService by lazy { MUserServiceInitializer() }
    private val giftRepository by lazy { GiftRepositoryInitializer() }

    val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()
    val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()

    val liveInfoRefresh = MutableLiveData<ApiResult<LiveInfoVo>>()
    val liveAuthority = MutableLiveData<ApiResult<LiveAuthorityVo>>()
    val authority = MutableLiveData<LiveAuthorityVo>()
    val ticketPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()
    val followBlack = MutableLiveData<ApiResult<FollowBlackVo>>()
    val liveClose = MutableLiveData<ApiResult<LiveCloseVo>>()
    val ticketBuy = MutableLiveData<ApiResult<TicketBuyVo>>()
    val openRoom = MutableLiveData<ApiResult<OpenRoom>>()
    val joinStatus = MutableLiveData<ApiResult<Any>>()
    val ackLiveData = MutableLiveData<ApiResult<Any>>()
    val stringResult = MutableLiveData<ApiResult<String>>()
    val roomAdminList = MutableLiveData<ApiResult<LiveRoomAdminListVo>>()
    val liveUserInfo = MutableLiveData<ApiResult<LiveUserInfoVo>>()
    val searchUserResults = MutableLiveData<ApiResult<PageResponseVo<List<UserInfoVo>>>>()
    val homeList2 = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()
    val roomInfo = MutableLiveData<ApiResult<RoomInfoVo>>()
    val mainGameState = MutableLiveData<ApiResult<MainGameSate>>()
    val micUp = MutableLiveData<ApiResult<MicUpVo>>()
    val lockSeat = MutableLiveData<ApiResult<Any>>()
    val muteResult: MutableLiveData<ApiResult<Any>> = MutableLiveData()

    val kickResult = MutableLiveData<ApiResult<Any>>()
    val banResult = MutableLiveData<ApiResult<Any>>()
    private val micUserGiftValues = MutableLiveData<ApiResult<List<MicUserGiftValueVo>>>()
    private val regeneratePull = MutableLiveData<ApiResult<RegeneratePullVo>>()
    /**
     * Same instance as the private regeneratePull, not a copy, so observers of this field see
     * every value posted to regeneratePull.
     */
    val regeneratePull2 = regeneratePull
    val albumCreateResult = MutableLiveData<ApiResult<Any>>()
    val albumBgResult = MutableLiveData<ApiResult<Any>>()
    val albumDeleteResult = MutableLiveData<ApiResult<Any>>()
    val streamTypes = MutableLiveData<ApiResult<List<LiveRoomLiveStreamTypeVo>>>()
    val roomTheme = MutableLiveData<ApiResult<LiveRoomThemeVo>>()
    private val roomRank = MutableLiveData<ApiResult<LiveRoomRankVo>>()
    fun requestLiveRoomTag() {
        // Room tags arrive in streamTypes as a list of LiveRoomLiveStreamTypeVo; there is no
        // separate tag LiveData.
        launch(streamTypes) {
            repository.requestLiveRoomTag()
        }
    }

    fun requestLivePause(roomId: String) {
        // The pause result is delivered through joinStatus, so that LiveData carries the pause
        // outcome.
        launch(joinStatus){
            repository.requestLivePause(roomId)
        }
    }

    fun requestLiveResume() {
        // The resume result is delivered through openRoom, so observers of openRoom react to a
        // resume as well as to whatever else posts there.
        launch(openRoom) {
            repository.requestLiveResume()
        }
    }

    fun requestLiveQuit(roomId : String){
        // Without a login nothing is launched, so ackLiveData gets no new value and observers
        // waiting for the quit result are not notified.
        if(!UserManager.default.isLogin()){
            return
        }
        // The call sent here is fetchLiveStatus for roomId, and its result lands in ackLiveData.
        launch(ackLiveData) {
            repository.fetchLiveStatus(roomId)
        }
    }

    fun getLiveRoomTheme() {
        launch(roomTheme){
            repository.getLiveRoomTheme()
        }
    }

    fun getLiveRoomHotRank(type : Int, userId : Long){
        launch(roomRank){
            repository.getLiveRoomHotRank(type, userId)
        }
    }
}
