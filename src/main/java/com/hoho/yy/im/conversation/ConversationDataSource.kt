/*
 * Connects the Tencent IM conversation manager to a FriendshipListener provider. It registers
 * itself as the SDK conversation listener on construction, pages through the conversation list,
 * and turns SDK conversations into ConversationVo items after dropping custom and tip
 * conversations. Custom messages from the "administrator" user are parsed, and the feedback type
 * is saved to MMKV. Before a batch reaches the provider, updateConGender fetches user info and
 * copies each peer's gender into its item. getConversationList and resetSyncState share the paging
 * state, so resetSyncState must run before the list can be paged again once it has finished.
 */
package com.hoho.yy.im.conversation

import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.hoho.yy.im.conversation.model.SystemConversationVo
import com.hoho.yy.im.friendship.FriendShipManager
import com.hoho.yy.im.friendship.FriendshipListener
import com.hoho.yy.im.util.AppUtil2
import com.hoho.yy.im.util.JsonUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mmkv.MMKV
import app.conversation.ConversationVo
import app.log.Logger
import app.message.MessageVo
import java.nio.charset.Charset

open class ConversationDataSource : V2TIMConversationListener() {

    companion object {
        /**
         * MMKV key under which the single latest feedback SystemConversationVo is stored as JSON.
         */
        const val SYSTEM_KEY = "ConversationDataSystem"
        const val ANCHOR_MODE_KEY = "Anchor_Mode"
        /**
         * Compared with V2TIMConversation.type in toConversationVo to decide isGroup and which id
         * field to copy.
         */
        const val GROUP_TYPE = 2
        const val C2C_TYPE = 1
        private const val PAGE_SIZE = 100
        private val className = ConversationDataSource::class.java.simpleName
        private const val logName = "IMConversationDataSource"
    }

    /**
     * Cursor handed to the SDK for the next page; 0 starts from the beginning and it is replaced
     * by result.nextSeq after each non-empty page.
     */
    private var nextSeq = 0L

    /**
     * Set from result.isFinished; once true, getConversationList does nothing until resetSyncState
     * clears it.
     */
    private var finished = false

    /**
     * Stays null until setProvider is called; each provider?. call before then drops its batch or
     * event.
     */
    private var provider: FriendshipListener? = null

    init {
        val IConversationManager = V2TIMManager.getConversationManager()
        // Registering here means the listener callbacks below can fire from the moment an instance
        // exists.
        IConversationManager.setConversationListener(this)
    }

    private fun saveSystemConversation(systemVo: SystemConversationVo?, userID: String?, type: Int?) {
        // Any missing argument makes this a silent no-op.
        if (systemVo == null || userID == null || type == null) {
            return
        }
        try {
            // Only the feedback type is persisted, and each save overwrites the previous value
            // under SYSTEM_KEY. Serialization errors are swallowed.
            if(systemVo.type == ImCustomerVo.CUSTOM_FEED_BACK){
                systemVo.conversationId = userID
                systemVo.conversationType = type
                val jsonStr = JsonUtils.gson?.toJson(systemVo)
                MMKV.defaultMMKV().encode(SYSTEM_KEY, jsonStr)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Read once when the instance is built; it decides which userType isCustomConversation treats
     * as custom (1 when true, 5 when false).
     */
    var anchorMode = MMKV.defaultMMKV().getBoolean(ANCHOR_MODE_KEY, false)

    /**
     * 同步会话对方的性别
     */
    private fun updateConGender(newConList: ArrayList<ConversationVo>, onSuccess: (List<ConversationVo>?) -> Unit) {
        // An empty batch is returned straight away without a user-info request.
        if (newConList.isEmpty()) { onSuccess(newConList); return }
        val friendsShipManager = FriendShipManager.getInstance()
        val friendsIds = ArrayList<String>()
        newConList.forEach {
            // Conversations with a null id are not queried and keep their current mentionCount.
            it.id?.let { id -> friendsIds.add(id) }
        }
        // Both the success and fail paths call onSuccess with the same list, so a failed lookup
        // still delivers the batch, just without gender data.
        friendsShipManager.getUserInfoByIdsV2(friendsIds, success = { userList ->
            if (userList.isNotEmpty()) {
                // return@sexLoop stops scanning conversations after the first id match for a user,
                // so if two items share an id, only the first gets the gender.
                userList.forEach sexLoop@{ sexInfo ->
                    newConList.forEach { convVo ->
                        if (sexInfo.userId == convVo.id) {
                            // The gender is stored in mentionCount, with 0 when the user has none.
                            convVo.mentionCount = sexInfo.gender ?: 0
                            return@sexLoop
                        }
                    }
                }
            }
            //同步完属性之后再次更新回去，拿到最终的信息
            onSuccess(newConList)
        }, fail = { _, _ -> onSuccess(newConList) })
    }

    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation?>?) {
        super.onConversationChanged(conversationList)
        Logger.debug("onConversationChanged--收到会话更新的回调--> ${conversationList?.size}", className)
        if (conversationList.isNullOrEmpty()) {
            return
        }
        // 变更的会话列表，丢给provider
        val newConversationList = ArrayList<ConversationVo>()
        // A null entry ends the whole batch, and conversations after it in this callback are not
        // converted. Custom conversations and system tips are skipped.
        for (old in conversationList) {
            if (old == null) {
                break
            }
            if (isCustomConversation(old)) {
                // 只有 administrator 的会话会存储系统消息
                if (old.lastMessage != null && old.userID == "administrator") {
                    // The custom payload is decoded as UTF-8 JSON. Only the administrator's
                    // conversation reaches this point.
                    old.lastMessage?.customElem?.data?.let {
                        saveSystemConversation(parseSystemConversation(String(it, Charset.forName("utf-8"))), old.userID, old.type)
                    }
                }
                continue
            }

            // 遇到提示语会话跳过
            if (isSystemMessage(old)) {
                continue
            }
            toConversationVo(old)?.let {
                newConversationList.add(it)
            }
        }
        // Changed conversations go to the provider through onFriendsAdded. Unlike
        // getConversationList, group conversations are not filtered out here.
        updateConGender(newConversationList) { provider?.onFriendsAdded(newConversationList) }
    }


    /**
     * 新增会话的回调
     */
    override fun onNewConversation(conversationList: MutableList<V2TIMConversation?>?) {
        super.onNewConversation(conversationList)
        Logger.debug("onNewConversation----> ${conversationList?.size}", className)
        if (conversationList.isNullOrEmpty()) {
            return
        }
        // 新增的会话列表，丢给provider
        val newConversationList = ArrayList<ConversationVo>()
        for (old in conversationList) {
            if (old == null) {
                break
            }
            if (isCustomConversation(old)) {
                // 只有 administrator 的会话会存储系统消息
                if (old.lastMessage != null && old.userID == "administrator") {
                    val customExt = old.lastMessage?.customElem
                    customExt?.let { elem ->
                        elem.data?.let { data ->
                            val parseSystemConversation= parseSystemConversation(String(data, Charset.forName("utf-8")))
                            // A payload whose type is 29 also has its raw bytes stored under
                            // "home_expired_data", before the usual feedback save.
                            val isReLogin = parseSystemConversation?.type == 29
                            if(isReLogin) {
                                MMKV.defaultMMKV().encode("home_expired_data", elem.data)
                            }
                            saveSystemConversation(parseSystemConversation, old.userID, old.type)
                        }
                    }
                }
                continue
            }

            // 遇到提示语会话跳过
            if (isSystemMessage(old)) {
                continue
            }
            toConversationVo(old)?.let {
                newConversationList.add(it)
            }
        }
        // New conversations go to the provider through onFriendsUpdated.
        updateConGender(newConversationList) { provider?.onFriendsUpdated(newConversationList) }
    }

    // 外置提供一个事件监听
    fun setProvider(provider: FriendshipListener) {
        this.provider = provider
    }

    fun resetSyncState() {
        nextSeq = 0L
        finished = false
    }

    fun getConversationList(
        onSuccess: (List<ConversationVo>?) -> Unit = {},
        onFail: (Int, String?) -> Unit = {_,_ ->}
    ) {
        //按顺序拉取消息
        if (finished) {
            // When paging has finished, neither callback is invoked.
            return
        }
        val IConversationManager = V2TIMManager.getConversationManager()
        IConversationManager.getConversationList(nextSeq, PAGE_SIZE, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                // An empty or missing page calls onSuccess(null) and leaves nextSeq unchanged, so
                // the next call asks for the same cursor again.
                if (result?.conversationList == null || result.conversationList.isEmpty()) {
                    finished = false
                    onSuccess(null)
                    return
                }
                // The cursor and finished flag are updated before filtering, so they advance even
                // if every item on the page is dropped.
                nextSeq = result.nextSeq
                finished = result.isFinished
                val list = ArrayList<ConversationVo>()
                result.conversationList.forEach {
                    Logger.debug("-getConversationList  item --${it.type}--${it.userID}---", className)
                    // Each item is checked in order: custom (administrator payloads saved), then
                    // non-C2C, then SYSTEM tips. Only what remains is converted.
                    val isSystemNotice = isCustomConversation(it)
                    if (isSystemNotice) {
                        if (it.lastMessage != null && it.userID == "administrator") {
                            it.lastMessage?.customElem?.data?.let { data ->
                                val systemExtMsg = parseSystemConversation(String(data, Charset.forName("utf-8")))
                                saveSystemConversation(systemExtMsg, it.userID, it.type)
                            }
                        }
                        // Custom conversations are skipped here, as in the listener callbacks.
                        return@forEach
                    } else if (!isC2cConversation(it)) {
                        return@forEach           //只显示1v1的会话单聊消息,群组，系统的不显示
                    }
                    // 提示语会话过滤掉
                    if (isSystemMessage(it)) {
                        return@forEach
                    }
                    toConversationVo(it)?.let{converVo ->
                        list.add(converVo)
                    }
                }
                // Loaded items are delivered through provider.onFriendsLoaded, not through
                // onSuccess. A null list becomes an empty one.
                updateConGender(list) { conversations ->
                    provider?.onFriendsLoaded(conversations?.toMutableList() ?: ArrayList())
                }
            }

            override fun onError(error: Int, errorMessage: String?) {
                // SDK errors are passed through unchanged, and paging state is left untouched.
                onFail(error, errorMessage)
            }
        })
    }

    /**
     * 是否为C2C会话
     */
    private fun isC2cConversation(old: V2TIMConversation): Boolean {
        return old.type == V2TIMConversation.V2TIM_C2C
    }

    fun clearC2CHistoryMessage(
        userId: String,
        onSuccess: () -> Unit = {},
        onFail: (Int, String?) -> Unit = {_,_ ->}
    ) {
        val iMessageManager = V2TIMManager.getMessageManager()
        // The SDK result is relayed to the caller's lambdas with no extra state change.
        iMessageManager.clearC2CHistoryMessage(userId, object : V2TIMCallback {
            override fun onSuccess() {
                onSuccess.invoke()
            }

            override fun onError(code: Int, msg: String?) {
                onFail(code, msg)
            }
        })
    }

    /**
     * 最后一条消息的自定义数据
     */
    private fun getCustomMessageData(con: V2TIMConversation): String {
        // The last message's custom bytes are decoded as UTF-8. With no last message or custom
        // element, this call throws.
        val metadata = con.lastMessage.customElem.data
        return String(metadata, charset = Charset.forName("utf-8"))
    }

    /**
     * 系统消息
     */
    private fun isCustomConversation(con: V2TIMConversation): Boolean {
        try {
            // Any exception here, including a missing lastMessage or customElem, skips the checks
            // below and falls through to the administrator test.
            val customMessageData = (con.lastMessage.customElem.data)
            val customMessageJson = ImCustomerVo.fromJsonBytes(customMessageData)
            Logger.debug("isCustomConversation---->" + (String(con.lastMessage.customElem.data, charset = Charset.forName("utf-8"))), className)
            // Example: with anchorMode false, a payload with userType 5 returns true, while
            // userType 1 goes on to the type checks.
            if(anchorMode) {
                if(customMessageJson != null && customMessageJson.userType == 1) return true
            } else {
                if(customMessageJson != null && customMessageJson.userType == 5) {
                    return true
                }
            }
            if (customMessageJson != null && customMessageJson.type == 15){
                return true
            }
            // A parsed payload whose type isCustomType rejects is also treated as custom.
            if (!ImCustomerVo.isCustomType(customMessageJson?.type)) return true
        } catch (e: Exception) {
        }
        // Fallback rule: the conversation counts as custom only if it has a custom element in its
        // last message, AppUtil2.isGameOrSystem is false for its user, and that user is
        // "administrator".
        return (con.lastMessage != null && (con.lastMessage?.customElem != null) &&
                (!AppUtil2.isGameOrSystem(con.userID)) && (con.userID == "administrator"))
    }

    // 发送者包含 SYSTEM 的提示类消息
    private fun isSystemMessage(con: V2TIMConversation): Boolean {
        // A tip conversation needs all of these: a last message, a sender containing "SYSTEM", and
        // elemType 9.
        return (con.lastMessage != null && (con.lastMessage.sender != null) &&
                (con.lastMessage.sender.contains("SYSTEM")) && (con.lastMessage.elemType == 9))
    }

    fun deleteConversation(
        id: String, isGroup :Boolean,
        onSuccess: () -> Unit = {},
        onFail: (Int, String?) -> Unit = {_,_ ->}
    ) {
        // Example: id "42" with isGroup false deletes "c2c_42".
        val conversationId = if (isGroup) "group_$id" else "c2c_$id"
        val conversationManager = V2TIMManager.getConversationManager()
        conversationManager.deleteConversation(conversationId, object : V2TIMCallback {
            override fun onSuccess() {
                // The provider is told about the deletion before the caller's onSuccess runs.
                provider?.onFriendStatusChanged(id, isGroup)
                onSuccess.invoke()
            }

            override fun onError(code: Int, desc: String?) {
                onFail(code, desc)
            }
        })
    }

    fun setConversationDraft(
        id: String,
        draftText: String,
        onSuccess: () -> Unit = {},
        onFail: (Int, String?) -> Unit = {_,_ ->}
    ) {
        val conversationManager = V2TIMManager.getConversationManager()
        // The id is passed to the SDK as given, and no "c2c_" or "group_" prefix is added here,
        // unlike deleteConversation.
        conversationManager.setConversationDraft(id, draftText, object : V2TIMCallback {
            override fun onSuccess() {
                onSuccess.invoke()
            }

            override fun onError(code: Int, desc: String?) {
                onFail(code, desc)
            }
        })
    }

    /**
     * A null id yields 0 at once without asking the SDK.
     */
    fun getUnreadCountSafe(friendId: String?, result: (Int) -> Unit) = if (friendId == null) result(0) else getUnreadCount(friendId, result)

    fun getUnreadCount(friendId: String?, result: (Int) -> Unit) {
        // The count arrives in the SDK's callback, so it is handed to result there. The bare id
        // gets the prefix, as in deleteConversation.
        V2TIMManager.getConversationManager().getConversation("c2c_$friendId", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) {
                result(t.unreadCount)
            }

            override fun onError(code: Int, desc: String?) {
                // Errors report 0, so callers cannot tell a failed lookup from a conversation with
                // nothing unread.
                result(0)
            }

        })
    }

    private fun toConversationVo(tim: V2TIMConversation?): ConversationVo? {
        // A conversation with no last message is not converted, so callers drop it.
        if (tim == null || tim.lastMessage == null) {
            return null
        }
        return ConversationVo().apply {
            conversationId = tim.conversationID
            // isGroup is true only when the SDK type equals GROUP_TYPE (2).
            isGroup = tim.type == GROUP_TYPE
            lastMessageTime = tim.lastMessage.timestamp
            title = tim.showName
            draftText = tim.draftText
            lastMessage = MessageVo.fromTimMessage(tim.lastMessage, notTip = true)
            try {
                val signalingInfo = V2TIMManager.getSignalingManager().getSignalingInfo(tim.lastMessage) //忽略关闭视频的数字
                // When the last message carries signaling info, counts above 1 are capped at 1.
                // For example, an unread count of 3 becomes 1, while 0 or 1 pass through. If
                // getSignalingInfo throws, unReadCount keeps its default.
                unReadCount = if (signalingInfo != null && tim.unreadCount > 1) 1 else tim.unreadCount
            } catch (e: Exception) {
            }
            avatar = tim.faceUrl
            // Types other than GROUP_TYPE and C2C_TYPE leave id unset.
            when (tim.type) {
                GROUP_TYPE -> {
                    id = tim.groupID
                }
                C2C_TYPE -> {
                    id = tim.userID
                }
            }
        }
    }

    private fun parseSystemConversation(json: String): SystemConversationVo? {
        return try {
            // Returns null if parsing throws or if JsonUtils.gson is null.
            JsonUtils.gson?.fromJson(json, SystemConversationVo::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
