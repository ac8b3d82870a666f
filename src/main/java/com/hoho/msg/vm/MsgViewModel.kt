/*
 * Backs the message screens by turning UI calls into repository and service requests and exposing
 * each outcome through its own LiveData field. Most methods start a coroutine with launch or
 * launchResult, and launchResult is handed the LiveData that its request's ApiResult belongs to,
 * so screens observe a field rather than await a return value. The conversation list flows from
 * MsgRepository into the conversations mediator wired in init, while the notice count comes
 * straight from the MsgManager singleton. Services are looked up through AppRouter only on first
 * use, and repository work is cancelled when the ViewModel is cleared.
 */
package com.hoho.msg.vm

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.internal.LinkedTreeMap
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.DynamicCommentPageVo
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.model.OnlineStatus
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.VideoHistoryVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IMeService
import com.hoho.base.service.IRoomService
import com.hoho.base.service.IUserService
import com.hoho.base.service.IVideoService
import com.hoho.base.utils.AppUtils
import com.hoho.msg.MsgManager
import com.hoho.msg.model.MsgNoticeCountVo
import com.hoho.msg.model.MsgReceiveLikedVo
import com.hoho.msg.repo.MsgRepository
import com.hoho.net.ApiResult
import com.hoho.yy.im.conversation.ConversationManager
import com.hoho.yy.im.util.AppUtil2

class MsgViewModel : ViewModel() {

    /**
     * One repository per ViewModel; it supplies the conversation source mirrored below and the
     * work cancelled in onCleared.
     */
    private val repository = MsgRepository()

    /**
     * Resolved lazily, so a screen that never calls a video method never looks up IVideoService,
     * and likewise for the others.
     */
    private val meService by lazy { AppRouter.navigateToService(IMeService::class.java) }
    private val userService by lazy { AppRouter.navigateToService(IUserService::class.java) }
    private val roomService by lazy { AppRouter.navigateToService(IRoomService::class.java) }
    private val videoService by lazy { AppRouter.navigateToService(IVideoService::class.java) }

    /**
     * Observers attach here rather than to the repository's LiveData, which stays private.
     */
    val conversations = MediatorLiveData<List<MsgConversationVo>?>()
    val chatTopResult = MutableLiveData<Int>()
    val chatShieldResult = MutableLiveData<Int>()
    val configMap = MutableLiveData<ApiResult<LinkedTreeMap<String, String>?>>()
    val userInfo = MutableLiveData<ApiResult<UserInfoVo?>>()
    val conversation = MutableLiveData<MsgConversationVo>()
    val receiveLikes = MutableLiveData<ApiResult<PageResponseVo<List<MsgReceiveLikedVo>>>>()
    val receiveAtAndComments = MutableLiveData<ApiResult<PageResponseVo<List<MsgReceiveLikedVo>>>>()
    /**
     * Shared with MsgManager rather than owned here, so every instance of this ViewModel sees the
     * same count.
     */
    val noticeCount: LiveData<MsgNoticeCountVo?> =
        MsgManager.getInstance().msgNoticeCountLiveData
    val dynamicComments = MutableLiveData<ApiResult<DynamicCommentPageVo>>()
    val callEvaluate =
        MutableLiveData<ApiResult<Any>>()
    val videoHistory = MutableLiveData<ApiResult<PageResponseVo<List<VideoHistoryVo>>>>()
    val onlineByIds = MutableLiveData<ApiResult<HashMap<String, Int>>>()
    val onlineStatus = MutableLiveData<ApiResult<List<OnlineStatus>?>>()

    init {
        // Each value the repository emits is copied straight into conversations; the source is
        // registered once for the ViewModel's lifetime.
        conversations.addSource(repository.getMutableConversations()) { data ->
            conversations.value = data
        }
    }

    override fun onCleared() {
        // Cancelling before super.onCleared stops repository work once the screen is gone.
        repository.cancelAll()
        super.onCleared()
    }

    fun getUserInfoLiveData(userId: String): LiveData<UserInfoVo?> {
        return userService.observeUserInfo(userId)
    }

    fun loadConversationFromDb() {
        launch { repository.loadConversationFromDb() }
    }

    /**
     * The repository's filtered list is a separate LiveData from conversations, so updates to one
     * do not reach the other through this class.
     */
    fun cachedConversations(): MutableLiveData<List<MsgConversationVo>> {
        return repository.getFilteredConversations()
    }

    fun getDefaultConversations(): List<MsgConversationVo> {
        // A one-element list holding only the system placeholder.
        return listOf(repository.createSysPlaceholder())
    }

    fun createHelperPlaceholder(): MsgConversationVo {
        return repository.createHelperPlaceholder()
    }

    fun refreshConversations() {
        ConversationManager.getInstance().getConversationList()
    }


    fun loadSayHaiConversations() {
        launch {
            repository.loadSayHaiConversations()
        }
    }

    fun cacheConversations(data: List<MsgConversationVo>?) {
        repository.cacheConversations(data)
    }

    fun postCallEvaluate(callId: String, score: Int, tagArray: JsonArray) {
        launchResult(callEvaluate) {
            videoService.uploadVideoInfo(callId, score, tagArray)
        }
    }

    fun queryConByUserId(userId: String?) {
        launch {
            conversation.value = repository.requestConversation(userId)
        }
    }

    val conversationsLiveData get() = conversations
    val onlineStatusData get() = onlineStatus
    /**
     * The four JvmName renames are needed because these functions would otherwise share JVM
     * signatures with the generated getters of same-named properties, which does not compile.
     */
    @JvmName("onlineByIdsData") fun getOnlineByIds() = onlineByIds
    @JvmName("onlineStatusLiveData") fun getOnlineStatusData() = onlineStatus
    @JvmName("callEvaluateData") fun getCallEvaluate() = callEvaluate
    @JvmName("conversationData") fun getConversation() = conversation
    fun getChatTop() = chatTopResult
    fun getChatShield() = chatShieldResult
    /**
     * Plain aliases; loadChatInfo uses requestUserInfo's default forceUpdate of false.
     */
    fun queryConversationByUserId(userId: String?) = queryConByUserId(userId)
    fun loadChatInfo(userId: String?) = requestUserInfo(userId)

    /** Sends the greeting to every user of the listed conversations (the say-hi box). */
    fun sendGreetings(list: List<MsgConversationVo>?) {
        // A null list counts as empty and conversations without an id are dropped, so three
        // conversations with one null id send two ids.
        val ids = list.orEmpty().mapNotNull { it.id }
        // No coroutine or request is started when there is nobody to greet.
        if (ids.isEmpty()) return
        launch { repository.requestSendSayHai(ids) }
    }

    fun clearUnreadCount() {
        MsgManager.getInstance().syncMsgState()
    }

    fun requestOnlineByUserIds(userIds: List<String>) {
        launchResult(onlineByIds) {
            meService.requestUnreadCounts(userIds)
        }
    }

    fun requestOnlineStatus(userIds: List<String>) {
        val list = ArrayList<String>()
        // Ids for which AppUtil2.isPrivilegedName is true are skipped: for a, b, c with b
        // privileged, only a and c are queried. An empty input still sends a request with an empty
        // list.
        userIds.forEach { userId ->
            if (!AppUtil2.isPrivilegedName(userId)) {
                list.add(userId)
            }
        }
        val ids = list.toList()
        launchResult(onlineStatus) {
            meService.requestOnlineStatus(ids)
        }
    }

    /**
     * The repository takes history first and page second, the reverse of this signature.
     */
    fun requestReceiveAtAndComments(page: Int, history: Boolean? = null) {
        launchResult(receiveAtAndComments) {
            repository.requestReceiveAtAndComments(history, page)
        }
    }

    fun requestReceiveLikes(page: Int, history: Boolean? = null) {
        launchResult(receiveLikes) {
            repository.requestReceiveLikes(history, page)
        }
    }

    fun requestUserInfo(userId: String?, forceUpdate: Boolean = false) {
        // The result of the call below is not stored here; callers read it through
        // getUserInfoLiveData.
        if (userId == null) return
        launch {
            userService.requestUserInfoByKey(userId, forceUpdate)
        }
    }

    /**
     * Unlike requestUserInfo, the ApiResult lands in userInfo.
     */
    fun requestUserInfoV1(userId: String, scene: Int) {
        launchResult(userInfo) {
            userService.requestUserInfoWithType(userId, scene)
        }
    }

    fun prefetchUsers(userIds: List<String>) {
        // Intentionally does nothing.
    }

    fun requestVideoCallHistory() {
        // Both branches pass the same arguments and fill the same videoHistory, so observers need
        // not know which mode ran.
        if (AppUtils.isAnchorMode()) {
            launchResult(videoHistory) {
                videoService.requestVideoCallHistory(1, 8)
            }
        } else {
            launchResult(videoHistory) {
                videoService.requestUserVideoCallHistory(1, 8)
            }
        }
    }

    fun bindFragmentManager(manager: FragmentManager) {
        userService.showEditDialog(manager)
    }

    fun updateChatShield(isShield: Boolean, userId: String?) {
        launch {
            // The repository's Int result is written into chatShieldResult once the coroutine
            // resumes; getChatShield returns that same object.
            chatShieldResult.value = repository.getUnreadCount(isShield, userId)
        }
    }

    fun updateChatTop(isChatTop: Boolean, userId: String?) {
        launch {
            // Same pattern as above: the Int goes to chatTopResult, which getChatTop returns.
            chatTopResult.value = repository.updateChatTop(isChatTop, userId)
        }
    }
}
