package com.module.live.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launch
import com.hoho.base.model.AppMsgCountNoticeVo
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.FirstRechargeVo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.OnlineStatus
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.TicketBuyVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveIntroductionVo
import com.module.live.model.LiveMemberVo
import com.module.live.model.LiveRoomAdminListVo
import com.module.live.model.LiveTicketVo
import com.module.live.model.RedPacketGrabVo
import com.module.live.repo.LiveRepository

class LiveViewModel : BaseViewModel() {

  private val repository: LiveRepository = LiveRepository()

  /**
   * The service is built once, on first use, and the default lazy mode makes that first creation
   * thread-safe.
   */
  private val mUserService by lazy {
    createUserService()
  }

  private val giftRepository by lazy {
    createGiftRepository()
  }

  private val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()

  private val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()

  private val liveInfoRefresh = MutableLiveData<ApiResult<LiveInfoVo>>()

  private val authority = MutableLiveData<LiveAuthorityVo>()

  private val introduction = MutableLiveData<ApiResult<LiveIntroductionVo>>()

  private val ticketPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()

  private val ticketBuy = MutableLiveData<ApiResult<TicketBuyVo>>()

  private val actionResultState = MutableLiveData<ApiResult<Any>>()

  private val liveContinueResult = MutableLiveData<ApiResult<Any>>()

  private val ackLiveData = MutableLiveData<ApiResult<Any>>()

  private val giftResults = MutableLiveData<ApiResult<List<GiftGiveResultVo>>>()

  private val walletInfo = MutableLiveData<ApiResult<WalletVo>>()

  private val myDecoration = MutableLiveData<ApiResult<MyDecorationVo>>()

  private val bannedMemberPageState =
    MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>>()

  private val firstRecharge = MutableLiveData<ApiResult<List<FirstRechargeVo>>>()


  private val muteResult = MutableLiveData<ApiResult<String>>()

  private val textResult = MutableLiveData<ApiResult<String>>()

  private val memberList = MutableLiveData<ApiResult<List<LiveMemberVo>>>()

  private val roomAdminList = MutableLiveData<ApiResult<LiveRoomAdminListVo>>()

  private val roomInfo = MutableLiveData<ApiResult<RoomInfoVo>>()

  private val redPacketGrab = MutableLiveData<ApiResult<RedPacketGrabVo>>()

  private val objectResult = MutableLiveData<ApiResult<Any>>()

  /**
   * This is the same object as liveNecessaryValue, not a new LiveData, so anything posted through
   * either reference reaches observers of getLiveNecessary.
   */
  private val liveNecessary: MutableLiveData<LiveNecessaryVo> = liveNecessaryValue


  private val streamTypes = MutableLiveData<ApiResult<List<LiveRoomLiveStreamTypeVo>>>()

  private val onlineStatuses =
    MutableLiveData<ApiResult<List<OnlineStatus>>>()

  /**
   * This holds the same instance as objectStatus, so values set through either name are seen
   * through both.
   */
  private val objectStatusResult: MutableLiveData<ApiResult<Any>> = objectStatus


  private val msgService by lazy {
    createMsgService()
  }


  fun requestIntroduction() {
    // The request's ApiResult is routed to introduction, so observers of that LiveData receive it.
    launch(introduction, {
      repository.requestIntroduction()
    })
  }

  private val stringResult = MutableLiveData<ApiResult<String>>()


  /**
   * These getters return the MutableLiveData itself, so callers can also set values on it.
   */
  fun getMyDecoration() = myDecoration

  fun getMemberList() = memberList

  fun getLiveManagerList(roomId: String) {
    launch(memberList, { repository.requestLiveManagerList(roomId) })
  }

  fun getLiveManagerListV1(roomId: String) {
    launch(roomAdminList, { repository.requestLiveManagerListV1(roomId) })
  }

  /**
   * 连麦
   */
  private val roomIdLiveData = MutableLiveData<ApiResult<String>>()

  fun requestLinkMic(roomId: String) {
    launch(roomIdLiveData, {
      repository.requestLinkMic(roomId)
    })
  }

  /**
   * 设置告示
   */
  fun requestLiveAnnouncement(roomId: String, notification: String) {
    // This result shares actionResultState, so an observer there cannot tell which action produced
    // a value.
    launch(actionResultState, {
      repository.requestLiveAnnouncement(roomId, notification)
    })
  }

  fun getStreamTypes() = streamTypes

  fun getRoomInfo() = roomInfo

  fun getOnlineStatuses() = onlineStatuses

  fun requestGiveGift(
    presentId: Long,
    toUserIds: List<Long>,
    count: Int,
    isBackpack: Boolean,
    sceneType: Int,
    relationId: String?,
    roomId: Long,
    micSeats: List<Int>,
  ) {
    launch(giftResults, {
      // Arguments go in the service's order, not this method's: micSeats is third and count fifth.
      // Keep the positions matched if either signature changes, since several of these share types
      // and a swap would still compile.
      getGiftService2().requestGiveGift(
        presentId,
        toUserIds,
        micSeats,
        isBackpack,
        count,
        sceneType,
        relationId,
        roomId
      )
    })
  }

  /**
   * This is a computed getter, so each read asks the message service for its LiveData again
   * instead of caching it here.
   */
  val getMsgCountLiveData: LiveData<AppMsgCountNoticeVo>
    get() = getMsgService().getMsgCountNoticeLiveData()

  fun requestLiveContinue(roomId: String) {
    launch(liveContinueResult, {
      repository.requestLiveContinue(roomId)
    })
  }

  val getAckLiveData get() = ackLiveData


  private val liveAuthority =
    MutableLiveData<ApiResult<LiveAuthorityVo>>()


  fun getTicketBuy() = ticketBuy
  fun getStringResult() = stringResult
  fun getLiveNecessary() = liveNecessary

}
