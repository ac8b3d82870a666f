/*
 * Turns the live-room screens' calls into requests on one LiveRoomApi service, which NetEngine
 * creates, and hands back that service's ResultVo or PagedResultVo unchanged. Path parameters are
 * passed straight through, with Long ids sometimes turned into decimal strings first. Request
 * bodies are built in Gson JsonObject or JsonArray form, except for room opening, which sends a
 * serialized OkHttp RequestBody. The only state is the lazily created service. Every method is a
 * suspend function, so it must be called from a coroutine. None of the methods catches errors, so
 * any exception thrown by a service call reaches the caller.
 */
package com.module.live.model

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hoho.base.model.AlbumCreateVo
import com.hoho.base.model.AlbumVo
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.FirstRechargeVo
import com.hoho.base.model.HomeTagVo
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomRankVo
import com.hoho.base.model.LiveRoomThemeVo
import com.hoho.base.model.MainGameSate
import com.hoho.base.model.MicUserGiftValueVo
import com.hoho.base.model.RainingRedPacketAward
import com.hoho.base.model.RequestRoomOpenVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.TicketBuyVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.base.utils.GsonUtils
import com.hoho.net.NetEngine
import app.channel.LiveRoomApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LiveRemoteSource {

    /**
     * Built on first use through Kotlin's default synchronized lazy, so all methods share one
     * service instance and no network service is created until a request is made.
     */
    private val liveApiService by lazy { NetEngine.lazyInstance.createService(LiveRoomApi::class.java) }

    /**
     * 开启直播间
     */
    suspend fun postLiveOpen(vo: RequestRoomOpenVo): ResultVo<OpenRoom> {
        // Unlike the other POSTs, the whole RequestRoomOpenVo is serialized with GsonUtils.toJson2
        // and wrapped as a UTF-8 JSON RequestBody, so every field of the object becomes part of
        // the request.
        val requestBody = GsonUtils.toJson2(vo).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return liveApiService.openLiveRoom(requestBody)
    }

    /**
     * 关闭直播间
     */
    suspend fun requestCloseLive(roomId: Long): ResultVo<LiveCloseVo> {
        // The Long id is sent as its decimal string, e.g. 1024L becomes "1024".
        return liveApiService.closeLiveRoom(roomId.toString())
    }

    /**
     * 禁言/解除禁言
     */
    suspend fun postMute(mute: Boolean, roomId: String, userId: String): ResultVo<String> {
        // Each of the three values becomes a JSON property with its own type: mute is a boolean,
        // while roomId and userId stay strings.
        val requestBody = JsonObject()
        requestBody.addProperty("mute", mute)
        requestBody.addProperty("roomId", roomId)
        requestBody.addProperty("userId", userId)
        return liveApiService.muteLiveRoomUser(requestBody)
    }

    /**
     * 主页直播间列表
     */
    suspend fun getHomeLiveRoom(
        page: Int,
        search:String?=null,
        lng:String?=null,
        lat:String?=null,
        country:String?=null,
        provincial:String?=null,
    ): PagedResultVo<MutableList<LiveHomeVo>>? {
        // Arguments are passed under different names: search goes as homeTagId, lng as tagId, lat
        // as liveRoomId and provincial as recommendCountry. Only country keeps its name. Callers
        // must supply values in this order.
        return liveApiService.getHomeLiveRoom(page = page, homeTagId = search, tagId = lng, liveRoomId = lat, country = country, recommendCountry = provincial)
    }
    /**
     * 主页直播间列表
     */
    suspend fun getHomeVoiceLiveRoom(page: Int,sortType:String?,lng:String?): PagedResultVo<MutableList<LiveHomeVo>>? {
        // Uses the same endpoint as getHomeLiveRoom but supplies only page, tagId (taken from lng)
        // and roomType (taken from sortType).
        return liveApiService.getHomeLiveRoom(page = page, tagId = lng, roomType = sortType)
    }

    /**
     * 获取直播间列表_关注
     */
    suspend fun getMainLiveFollow(page: Int): PagedResultVo<MutableList<LiveHomeVo>>? {
        return liveApiService.getFollowLivePage(page)
    }

    /**
     * 获取访问离开语音房间
     */
    suspend fun getOfflineLive(page: Int): PagedResultVo<MutableList<LiveOfflineVo>>? {
        return liveApiService.getOfflineLive(page)
    }

    /**
     * 主页直播间推荐标签
     */
    suspend fun requestHomeTag(roomType: Long?=null): ResultVo<MutableList<HomeTagVo>>? {
        // A null roomType is passed through to the service as is.
        return liveApiService.requestTagHome(roomType = roomType)
    }
    /***
     * 上一次开播时的参数
     */
    suspend fun getLastLiveRoomSession(): ResultVo<LastLiveRoomSession>? {
        return liveApiService.getLastLiveRoom()
    }


    /**
     * 进入直播间
     */
    suspend fun requestLiveInfo(roomId: Long,password:String?=null,liveId:Long?=null): ResultVo<LiveInfoVo>? {
        // liveId is sent as sessionId, and password may be null for rooms that are entered without
        // one.
        return liveApiService.enterLiveRoom(roomId, password=password,sessionId=liveId)
    }

    /**
     * 进入私密直播间介绍
     */
    suspend fun requestIntroduction(): ResultVo<LiveIntroductionVo>? {
        return liveApiService.getPrivateLiveIntroduction()
    }

    /**
     * 直播间信息
     */
    suspend fun requestLiveRoomInfo(roomId: Long): ResultVo<RoomInfoVo>? {
        return liveApiService.getRoomInfo(roomId)
    }

    /**
     * 离开直播间
     */
    suspend fun requestLiveQuit(roomId: String): ResultVo<Any>? {
        return liveApiService.quitLiveRoom(roomId)
    }

    /**
     * 金额配置修改
     */
    suspend fun requestGiftValueConfig(openGiftCount:Boolean,liveId:Long):ResultVo<Any>{
        // Unlike the other room edits, which call updateLiveRoom, this one goes to
        // updateLiveRoomConfig. The Long liveId is sent as a numeric roomId.
        val map = JsonObject()
        map.addProperty("openGiftCount",openGiftCount)
        map.addProperty("roomId",liveId)
        return liveApiService.updateLiveRoomConfig(map)
    }

    /**
     * 直播间背景修改
     */
    suspend fun requestUpdateThemeInfo(liveId: Long, background: String?): ResultVo<Any>? {
        val map = JsonObject()
        map.addProperty("roomId", liveId)
        // A null background is stored in the JsonObject as JsonNull rather than left out, so the
        // key is still present in the body.
        map.addProperty("background", background)
        return liveApiService.updateLiveRoom(map)
    }

    /**
     * 公告修改
     */
    suspend fun requestLiveAnnouncement(liveId: String, notification: String):ResultVo<Any>{
        val map = JsonObject()
        map.addProperty("roomId", liveId)
        map.addProperty("notification", notification)
        // Sends a JSON object with only roomId and notification, both as strings.
        return liveApiService.updateLiveRoom(body = map)
    }

    /**
     * 表白配置修改
     */
    suspend fun requestUpdateStickerInfo(liveId: Long, stickerIcon: String?, stickerContent: String?): ResultVo<Any>?{
        val map = JsonObject()
        map.addProperty("roomId", liveId)
        // Either sticker value may be null. Gson stores a null as JsonNull, so both keys are
        // always present in the body.
        map.addProperty("stickerContent", stickerContent)
        map.addProperty("stickerIcon", stickerIcon)
        return liveApiService.updateLiveRoom(map)
    }

    /**
     * 直播间推荐
     */
    suspend fun requestLiveEnd(roomId: Long): ResultVo<MutableList<LiveRecommendVo>> {
        // The result is a recommendation list, fetched by a room id turned into a string.
        return liveApiService.getLiveRecommend(roomId.toString())
    }

    /**
     * 直播间游戏列表
     */
    suspend fun requestLiveGameList(roomId: String): ResultVo<MutableList<LiveGameVo>> {
        return liveApiService.getGameSettingList(roomId)
    }

    /**
     * 直播间礼物列表
     */
    suspend fun requestLiveGift(roomId: Long,page:Int): PagedResultVo<MutableList<LiveGiftListVo>> {
        // The room id is stringified, and page is passed through for paging.
        return liveApiService.requestLiveGift(roomId.toString(), page)
    }

    /**
     * 直播间info
     */
    suspend fun requestLiveStat(roomId: Long): ResultVo<LiveInfoVo> {
        return liveApiService.getLiveRoomStat(roomId)
    }

    /**
     * 直播间上下麦状态参数更新
     */
    suspend fun requestLiveUpdateMic(roomId: String, mic:Boolean): ResultVo<Any>? {
        // Sends a partial update holding only roomId and the mic flag, through the same
        // updateLiveRoom call used for background, notice and sticker edits.
        val map = JsonObject()
        map.addProperty("roomId", roomId)
        map.addProperty("mic", mic)
        return liveApiService.updateLiveRoom(body = map)
    }


    /**
     * 直播间修改
     */
    suspend fun requestLiveUpdateInfo(
        roomId:String,
        avatar:String?,
        name:String?,
        tagId:Int?,
        type:Int,
        content:String?,
        lock:Boolean?,
        albumId:Long?,
    ): ResultVo<Any>? {
        val map = JsonObject()
        map.addProperty("roomId", roomId)
        // TextUtils.isEmpty is true for both null and "", so a blank name or avatar is left out
        // instead of being sent empty.
        if(!TextUtils.isEmpty(name)){
            map.addProperty("roomName", name)

        }
        if(!TextUtils.isEmpty(avatar)) {
            map.addProperty("roomImage", avatar)
        }
        // roomType is always sent. It decides whether tagId or roomPassword is included.
        map.addProperty("roomType",type)

        // When type is 7, tagId is left out. For any other type it is added, even when it is null
        // (as JsonNull).
        if(type!=7){
            map.addProperty("tagId",tagId)
        }

        // albumId is included only when it is non-null.
        if(albumId!=null){
            map.addProperty("albumId",albumId)
        }

        // isLock is always written. A null lock becomes JsonNull, not an omitted key.
        map.addProperty("isLock",lock)

        // A password is sent only for type 7 with non-null content. For example, type=7 and
        // content="1234" gives roomPassword "1234" and no tagId, while type=3 with the same
        // content sends tagId and no password.
        if(content!=null && type==7) {
            map.addProperty("roomPassword", content)
        }
        return liveApiService.updateLiveRoom(body = map)
    }

    /**
     * 直播间列表数据
     */
    suspend fun requestLiveUserList(roomId: Long,page: Int): PagedResultVo<MutableList<LiveMemberVo>> {
        // The room id is turned into a string for this paged member query.
        return liveApiService.requestLiveUserList(roomId.toString(),page)
    }

    /**
     * 直播间邀请用户列表
     */
    suspend fun requestInvitePage(roomId: Long,relationType: Int,page: Int): PagedResultVo<MutableList<LiveRoomInviteUserVo>> {
        // Unlike the member list, the room id is passed here as a Long.
        return liveApiService.requestInvitePage(roomId,relationType, page)
    }

    /**
     * 邀请用户进房
     */
    suspend fun postInvite(isOnline: Boolean,relationType: Int,roomId: Long,userIds:List<Long>):ResultVo<String>{

        // Copies the ids one by one into a JsonArray. An empty userIds list still sends an empty
        // userIds array.
        val ids = JsonArray()
        for (userId in userIds) {
            ids.add(userId)
        }

        val field = JsonObject()
        // isOnline is sent under the key "all".
        field.addProperty("all", isOnline)
        field.addProperty("relationType", relationType)
        field.addProperty("roomId", roomId)
        field.add("userIds",ids)

        return liveApiService.inviteLiveUser(field)
    }

    /**
     * 直播间踢人
     */
    suspend fun postKick(kick: Boolean, roomId: String, userId: String): ResultVo<String> {
        // The body has the same shape as postMute, with kick in place of mute, and goes to
        // kickLiveUser.
        val requestBody = JsonObject()
        requestBody.addProperty("kick", kick)
        requestBody.addProperty("roomId", roomId)
        requestBody.addProperty("userId", userId)
        return liveApiService.kickLiveUser(requestBody)
    }

    /**
     * 直播间继续
     */
    suspend fun requestLiveContinue(roomId: String): ResultVo<Any>? {
        // Sends only the room id string. The paired pause call below uses the same shape.
        return liveApiService.continueLiveRoom(roomId)
    }

    /**
     * 直播间暂停
     */
    suspend fun requestLivePause(roomId: String): ResultVo<Any>? {
        return liveApiService.pauseLiveRoom(roomId)
    }

    /**
     * 再次开启直播间
     */
    suspend fun requestLiveResume(): ResultVo<OpenRoom>? {
        // Takes no arguments and returns the same OpenRoom type as postLiveOpen.
        return liveApiService.resumeLiveRoom()
    }

    /**
     * 直播用户信息
     */
    suspend fun requestLiveUserInfo(userId: String, roomId: String): ResultVo<LiveUserInfoVo>? {
        return liveApiService.getLiveUserInfo(userId, roomId)
    }

    /**
     * 禁言麦位
     */
    suspend fun requestMuteSeat(roomId: Long, mute: Boolean,seat:Int): ResultVo<Any> {

        // roomId and seat go out as numbers and mute as a boolean, and the call is muteSeat.
        val requestBody = JsonObject()
        requestBody.addProperty("roomId", roomId)
        requestBody.addProperty("mute", mute)
        requestBody.addProperty("seat", seat)

        return liveApiService.muteSeat(requestBody)
    }

    /**
     * 禁言麦位
     */
    suspend fun requestMuteUser(roomId: Long, mute: Boolean,userId:Int): ResultVo<Any> {

        val requestBody = JsonObject()
        requestBody.addProperty("roomId", roomId)
        requestBody.addProperty("mute", mute)
        // The userId argument is written under the key "seat", not "userId", and the body goes to
        // muteSeatAudio. The JSON shape matches requestMuteSeat; only the endpoint differs.
        requestBody.addProperty("seat", userId)
        return liveApiService.muteSeatAudio(requestBody)
    }

    /**
     * 麦位锁定
     */
    suspend fun requestLockSeat(roomId: Long, mute: Boolean,seat:Int): ResultVo<Any> {

        val requestBody = JsonObject()
        requestBody.addProperty("roomId", roomId)
        // The Boolean parameter named mute is sent under the key "lock".
        requestBody.addProperty("lock", mute)
        requestBody.addProperty("seat", seat)

        return liveApiService.lockSeat(requestBody)
    }

    /**
     * 发起申请抱上麦
     */
    suspend fun requestLinkMic(roomId: String): ResultVo<String> {

        // The body carries only roomId, and the reply type is String.
        val requestBody = JsonObject()
        requestBody.addProperty("roomId", roomId)
        return liveApiService.joinSeatQueue(requestBody)
    }

    /**
     * 房主同意
     */
    suspend fun requestQueueInvite(userId: String): ResultVo<Any> {
        val requestBody = JsonObject()
        // The body carries only userId, with no room id.
        requestBody.addProperty("userId", userId)
        return liveApiService.inviteToSeatQueue(requestBody)
    }

    /**
     * 下麦
     */
    suspend fun requestRemoveSeat(roomId: Long, seat: Int): ResultVo<Any> {
        // downMic and upMic below take the same roomId and seat body. Only the endpoint and the
        // reply type differ: upMic returns MicUpVo.
        val requestBody = JsonObject()
        requestBody.addProperty("roomId", roomId)
        requestBody.addProperty("seat", seat)
        return liveApiService.downMic(requestBody)
    }

    /**
     * 上麦
     */
    suspend fun requestTakeSeat(roomId: Long, seat: Int): ResultVo<MicUpVo> {
        val requestBody = JsonObject()
        requestBody.addProperty("roomId", roomId)
        requestBody.addProperty("seat", seat)
        return liveApiService.upMic(requestBody)
    }

    /**
     * 麦位状态
     */
    suspend fun requestMainGameSate(): ResultVo<MainGameSate> {
        // Takes no arguments and returns a MainGameSate.
        return liveApiService.getMainGameState()
    }

    /**
     * 麦上用户礼物值
     */
    suspend fun requestMicUserGiftValue(userIds: List<Long>, roomId: Long): ResultVo<MutableList<MicUserGiftValueVo>> {
        // The id list is passed unchanged to getLiveRoomUsersBatch, with no JsonArray conversion.
        return liveApiService.getLiveRoomUsersBatch(userIds, roomId)
    }

    /**
     * 获取直播间置顶和欢迎动效等
     */
     suspend fun requestLiveRoomNotification(roomId: Long): ResultVo<LiveNotificationVo> {
        // Fetched by numeric room id, returning a single LiveNotificationVo.
        return liveApiService.getLiveNotification(roomId)
    }
    /**
     * 直播间管理员列表
     */
     suspend fun getLiveManagerListV1(roomId: String): ResultVo<LiveRoomAdminListVo> {
        // Returns a LiveRoomAdminListVo wrapper, unlike getLiveManagerList, which calls
        // getLiveRoomAdmins and returns a plain list of LiveMemberVo.
        return liveApiService.getLiveRoomAdminList(roomId)
    }
    /**
     * 直播间管理员列表
     */
    suspend fun getLiveManagerList(roomId: String): ResultVo<MutableList<LiveMemberVo>> {
        return liveApiService.getLiveRoomAdmins(roomId)
    }

    /**
     * 直播中心限制列表
     */
    suspend fun requestBannedList(roomId: String, page: Int,type:Int): PagedResultVo<MutableList<LiveMemberVo>> {
        // type is passed through to getBannedList to choose which restriction list is paged.
        return liveApiService.getBannedList(roomId,page,type)
    }

    /**
     * 获取直播间主题
     */
    suspend fun getLiveRoomTheme(): ResultVo<LiveRoomThemeVo> {
        return liveApiService.getLiveRoomTheme()
    }

    /**
     * 直播间管理员增加
     */
    suspend fun addLiveManager(roomId:String,userId:String): ResultVo<Any> {
        val data = JsonObject()
        data.addProperty("roomId",roomId)
        // The target user is sent as opUserId. deleteLiveManager builds the same body for removal.
        data.addProperty("opUserId",userId)
        return liveApiService.addLiveRoomAdmin(data)
    }

    /**
     * 直播间管理员删除
     */
    suspend fun deleteLiveManager(roomId:String,userId:String): ResultVo<Any> {
        val data = JsonObject()
        data.addProperty("roomId",roomId)
        data.addProperty("opUserId",userId)

        return liveApiService.removeLiveRoomAdmin(data)
    }

    /**
     * 获取直播间创建封面标签
     */
    suspend fun getLiveTag(type:Int): ResultVo<MutableList<AppraisalTag>> {
        // type is passed through, and the reply is a list of AppraisalTag.
        return liveApiService.getLiveTags(type)
    }

    /**
     * 获取直播间分类标签
     */
    suspend fun getLiveRoomTag():ResultVo<MutableList<LiveRoomLiveStreamTypeVo>>{
        return liveApiService.getLiveStreamTypes()
    }
    /**
     * 直播间上下分栏配置
     */
    suspend fun requestNotNecessary(roomId: String):ResultVo<LiveNecessaryVo>{

        // The room id string is passed straight to getLiveNecessary.
        return liveApiService.getLiveNecessary(roomId)
    }

    /**
     * PK 关闭
     */
    suspend fun requestRecordClose(): ResultVo<Any> {

        // Takes no arguments, so the service call has no room or user id from here.
        return liveApiService.closePkRecord()
    }

    /**
     * PK 创建
     */
    suspend fun requestPkCreate(peerUserId:String,type:Long,userId:String):ResultVo<PkInfoVo>{
        val data = JsonObject()
        data.addProperty("peerUserId",peerUserId)
        // type is a Long and is written as a JSON number, while peerUserId and userId stay
        // strings.
        data.addProperty("type",type)
        data.addProperty("userId",userId)
        return liveApiService.createPkRecord(data)
    }

    /**
     * PK 搜索
     */
    suspend fun requestPkSearch(pkVal:String):ResultVo<MutableList<PkSearchVo>>{
        // The search text is passed unchanged.
        return liveApiService.searchPk(pkVal)
    }


    /**
     * PK 设置
     */
    suspend fun requestPkSetting():ResultVo<PkSettingVo>{
        return liveApiService.getPkSetting()
    }

    /**
     * PK 设置修改
     */
    suspend fun requestPutPkSetting(pkTime:Int?=null,acceptOn:Boolean?=null,acceptNonFriendOn:Boolean?=null):ResultVo<Any>{
        val data = JsonObject()
        // Only the arguments that are non-null are written. Calling with no arguments sends an
        // empty object {}, and pkTime=60 alone sends {"pkTime":60}.
        if(pkTime!=null){
            data.addProperty("pkTime",pkTime)
        }

        if(acceptOn!=null){
            data.addProperty("acceptOn",acceptOn)
        }

        if(acceptNonFriendOn!=null){
            data.addProperty("acceptNonFriendOn",acceptNonFriendOn)
        }

        return liveApiService.updatePkSetting(data)
    }

    /**
     * PK 邀请
     */
    suspend fun requestPkInvite(userId:Long):ResultVo<PkInviteVo>{
        val data = JsonObject()
        // The Long user id is sent as inviteeId.
        data.addProperty("inviteeId",userId)
        return liveApiService.invitePk(data)

    }

    /**
     * 红包雨领取
     */
    suspend fun getRainingRedPacketAward(receiveUserId:Long):ResultVo<RainingRedPacketAward>{
        val data = JsonObject()
        // The value of receiveUserId is sent under the key "redPacketId".
        data.addProperty("redPacketId",receiveUserId)
        return liveApiService.grabRainRedPacket(data)

    }

    /**
     * PK 接受
     */
    suspend fun requestPkAccept(userId: String):ResultVo<Any>{
        val data = JsonObject()
        // The body carries only the userId string.
        data.addProperty("userId",userId)
        return liveApiService.acceptPk(data)
    }

    /**
     * PK 黑名单
     */
    suspend fun requestPkBlackList(userId: String?):ResultVo<Any>{
        val data = JsonObject()
        // A null userId is stored as JsonNull, so the body still has a userId key.
        data.addProperty("userId",userId)
        return liveApiService.addPkBlacklist(data)
    }

    /**
     * PK排行
     */
    suspend fun requestPkRank(roomId: Long,page:Int):PagedResultVo<MutableList<PkRankVo>>{

        // roomId and page go out as separate arguments.
        return liveApiService.requestPkRank(roomId,page)
    }

    /**
     * 转盘每日奖励
     */
    suspend fun requestTurnDayTotalAct():ResultVo<DailyAwards>{

        // Takes no arguments and returns DailyAwards.
        return liveApiService.getTurnDayTotalAct()
    }

    /**
     * 获取用户当日活跃量
     */
    suspend fun requestDayTotalAct():ResultVo<LiveDailyTotalActVo>{

        // Takes no arguments and returns a LiveDailyTotalActVo.
        return liveApiService.getDayTotalAct()
    }

    /**
     * 直播间排行榜
     */
    suspend fun getLiveRoomRank(page: Int,type:Long):ResultVo<LiveRoomRankVo>{

        // Returns a single LiveRoomRankVo for the page rather than a PagedResultVo.
        return liveApiService.getLiveRoomRank(page,type)
    }

    /**
     * PK 记录数据
     */
    suspend fun requestPkRecord(page: Int):PagedResultVo<MutableList<PkRecordVo>>{
        // Only the page number is sent; no room or user id is given here.
        return liveApiService.requestPkRecord(page)
    }

    /**
     * PK 推荐
     */
    suspend fun requestPkRecommendList():ResultVo<MutableList<PkRecommendVo>>{
        // Takes no arguments and returns a list of PkRecommendVo.
        return liveApiService.getPkRecommendList()
    }

    /**
     * PK 重新生成流链接
     */
    suspend fun requestRegeneratePullStream(id:Long):ResultVo<RegeneratePullVo>{
        // The id is passed as a Long to regeneratePullStreamUrl.
        return liveApiService.regeneratePullStreamUrl(id)
    }

    /*************************************PK 结束************************************************/

    /**
     * 转盘配置
     */
    suspend fun requestTurntableSetting():ResultVo<TurntableSettingVo>{
        // Takes no arguments and returns TurntableSettingVo.
        return liveApiService.getTurntableSettings()
    }

    /**
     * 开启转盘
     */
    suspend fun requestStartTurntable(level:Long,roomId:Long):ResultVo<StartTurntableVo>{


        val jsonObject = JsonObject()

        // The level argument is sent under the key playSettingId.
        jsonObject.addProperty("playSettingId",level)
        jsonObject.addProperty("roomId",roomId)

        return liveApiService.startTurntable(jsonObject)
    }

    /**
     * 获取首冲列表
     */
    suspend fun requestFirstRecharge():ResultVo<MutableList<FirstRechargeVo>>{
        // Takes no arguments and returns a list of FirstRechargeVo.
        return liveApiService.getFirstRechargeList()
    }

    /**
     * 领取首冲列表
     */
    suspend fun requestFirstRechargeReceive():ResultVo<String>{
        // Takes no arguments, and the reply body is a String.
        return liveApiService.receiveFirstRecharge()
    }

    /**
     * 获取首页banner
     */
    suspend fun requestBannerActive(bannerType:Int):ResultVo<MutableList<LiveListBannerVo>>{
        // bannerType is passed through to pick which banners the service returns.
        return liveApiService.getActiveBanners(bannerType)
    }


    /*************************************直播间封面设置相关开始************************************************/
    /**
     * 获取直播间封面列表
     */
    suspend fun requestAlbumPage(page: Int): PagedResultVo<MutableList<AlbumVo>> {
        // Only the page number is sent.
        return liveApiService.requestAlbumPage(page)
    }

    /**
     * 上传直播封面
     */
    suspend fun requestAlbum(type: Int,userId:String,list:MutableList<AlbumCreateVo>): ResultVo<Any> {

        val field = JsonObject()
        field.addProperty("type", type)
        field.addProperty("userId", userId )
        val items = JsonArray()

        // Only each AlbumCreateVo's url is copied into its own {"url":...} object; other fields
        // are not sent. An empty list still sends "items": [].
        for (vo in list) {
            val item = JsonObject()
            item.addProperty("url",vo.url)
            items.add(item)
        }
        field.add("items",items)

        return liveApiService.addAlbum(field)
    }

    /**
     * 设置直播间背景
     */
    suspend fun addAlbumLiveBg(url: String): ResultVo<Any> {
        // The body carries only url; no room id is included.
        val params = JsonObject()
        params.addProperty("url", url)

        return liveApiService.setLiveRoomBackground(params)
    }

    /**
     * 删除直播封面
     */
    suspend fun requestAlbumDelete(id:Long): ResultVo<Any> {
        // The album id is passed as a Long.
        return liveApiService.deleteAlbum(id)
    }


    /*************************************直播间封面设置相关结束************************************************/

    /**
     * 获取充值规则
     */
    suspend fun requestRechargeRule(): ResultVo<LiveRechargeRuleVo> {
        // Takes no arguments and returns LiveRechargeRuleVo.
        return liveApiService.getRechargeRule()
    }
    /**
     * 获取直播中心收益记录
     */
    suspend fun requestAwardRecordPage(page: Int): PagedResultVo<MutableList<LiveRechargeRecordVo>> {
        // Only the page number is sent.
        return liveApiService.requestAwardRecordPage(page)
    }

    /**
     * 获取主播权限
     */
    suspend fun requestAuthority(): ResultVo<LiveAuthorityVo> {
        // Takes no arguments and returns LiveAuthorityVo.
        return liveApiService.getAnchorAuthority()
    }

    /**
     * 系统关播
     */
    suspend fun requestSystemCloseLive(liveId: Long): ResultVo<LiveCloseVo> {
        // Calls closeLiveRoomWithFlag with the flag fixed to true, while requestCloseLive calls
        // closeLiveRoom. Both return LiveCloseVo, and the id is stringified in both.
        return liveApiService.closeLiveRoomWithFlag(liveId.toString(),true)
    }

    /**
     * 转盘关闭
     */
    suspend fun requestCloseTurntable( roomId: Long): ResultVo<Any> {
        val requestBody = JsonObject()
        // The body carries only roomId, as a number.
        requestBody.addProperty("roomId", roomId)
        return liveApiService.closeTurntable(requestBody)
    }

    /**
     * 购买直播间门票
     */
    suspend fun requestTicket(roomId: Long): ResultVo<TicketBuyVo> {
        val requestBody = JsonObject()
        // The body carries only roomId, and the reply is a TicketBuyVo.
        requestBody.addProperty("roomId", roomId)
        return liveApiService.buyLiveTicket(requestBody)
    }

    /**
     * 获取直播间门票列表
     */
    suspend fun requestTicketPage(roomId:Long,page: Int): PagedResultVo<MutableList<LiveTicketVo>> {

        // The room id is turned into a string, and page is passed through for the paged ticket
        // list.
        return liveApiService.requestTicketPage(roomId.toString(), page)
    }

}
