/*
 * Exposes a routed message service that turns locally stored conversation rows into three LiveData
 * views and wraps local flag updates and remote paged fetches. The init block wires one mediator
 * per view: conversations goes through arrangeConversations, filteredConversations through an
 * in-place filter and reverse, and sortedConversations through sortConversations. Those helpers
 * sort rows into buckets and fill each fixed slot with the first row of its reversed bucket, or
 * with a placeholder when the bucket is empty. requestSendSayHai asks meService for a greeting and
 * gets back target users, downloads any media the greeting needs, then sends the message to the
 * users one at a time.
 */
package com.hoho.msg.repo

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.conversation.ConversationVo
import app.log2.Logger
import app.message.MessageVo
import app.message.MessageVoUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.FileUtils
import com.android.lib.utils.ResourceUtils
import com.hoho.base.model.AppMsgCountNoticeVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.UpLoadRepository
import com.hoho.base.service.IMeService
import com.hoho.base.service.IMsgService
import com.hoho.msg.MsgManager
import com.jalvedex.R
import com.hoho.msg.model.MsgLocalSource
import com.hoho.msg.model.MsgReceiveLikedVo
import com.hoho.msg.model.MsgRemoteSource
import com.hoho.net.ApiResult
import com.hoho.yy.im.chat.ImChatManager
import image.loader.ImageLoader
import java.io.File
import java.util.ArrayDeque

@Route(path = "/msg/main/service")
class MsgRepository : UpLoadRepository(), IMsgService {

    /**
     * HELPER_ID is the conversationId given to the helper slot in both sort paths and in the
     * helper placeholder.
     */
    companion object {
        const val HELPER_ID = "helper_id"
    }

    /**
     * Log tag used only by the download logging in downloadSource.
     */
    private val TAG = MsgRepository::class.java.simpleName

    /**
     * The sources and meService are created on first use, so building the repository does not
     * touch them.
     */
    private val msgRemoteSource: MsgRemoteSource by lazy { MsgRemoteSource() }
    private val msgLocalSource: MsgLocalSource by lazy { MsgLocalSource() }
    private val meService: IMeService by lazy { AppRouter.navigateToService(IMeService::class.java) }
    /**
     * Filled by arrangeConversations from the live source and by loadConversationFromDb;
     * observeConversations and getConversationsObservable both return this same object.
     */
    private val conversations = MediatorLiveData<List<MsgConversationVo>>()
    /**
     * Returned by observeConversationList.
     */
    private val filteredConversations = MediatorLiveData<List<MsgConversationVo>>()
    /**
     * Assigned in the init block; it follows the same live source as conversations but is ordered
     * by sortConversations.
     */
    private val sortedConversations: MediatorLiveData<List<MsgConversationVo>>

    /**
     * MediatorLiveData observes an added source only while the mediator has active observers, so
     * these callbacks run only while something observes the matching view.
     */
    init {
        conversations.addSource(msgLocalSource.getMsgConversationsLive()) { data ->
            getMutableConversations().setValue(arrangeConversations(data))
        }
        // The cast means the callback edits the emitted list object itself rather than a copy.
        filteredConversations.addSource(msgLocalSource.getMsgConversationsFlow()) { rows ->
            val data = rows as MutableList<MsgConversationVo>
            // Drops group chats and the first built-in entry, then reverses the list in place
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().isGroup) {
                    iterator.remove()
                }
            }
            // Only the first matching row is removed: for rows [system, game, u1] only system
            // goes. When none match, holder is null and remove(null) changes nothing.
            val holder = data.firstOrNull { it.id == "administrator" || it.id == "system" || it.id == "game" }
            data.remove(holder)
            data.reverse()
            getFilteredConversations().setValue(data)
        }
        sortedConversations = MediatorLiveData()
        sortedConversations.addSource(msgLocalSource.getMsgConversationsLive()) { data ->
            sortedConversations.setValue(sortConversations(data))
        }
    }

    fun getMutableConversations(): MediatorLiveData<List<MsgConversationVo>> {
        return conversations
    }

    fun getFilteredConversations(): MediatorLiveData<List<MsgConversationVo>> {
        return filteredConversations
    }

    /**
     * Reserved ids are checked before the group, friend and chat flags, so a row with id "system"
     * always lands in sysList. "administrator" rows are dropped. Groups are kept only when
     * conversationId contains "GH_". Friend and chat rows get itemType 101. Every other row goes
     * to otherList, which becomes the say-hi slot.
     */
    private fun sortConversations(data: List<MsgConversationVo>): List<MsgConversationVo> {
        val friendList: MutableList<MsgConversationVo> = ArrayList()
        val otherList: MutableList<MsgConversationVo> = ArrayList()
        val sysList: MutableList<MsgConversationVo> = ArrayList()
        val helperList: MutableList<MsgConversationVo> = ArrayList()
        val gameList: MutableList<MsgConversationVo> = ArrayList()
        for (msg in data) {
            if (msg.id == "system") {
                sysList.add(msg)
                continue
            }
            if (msg.id == "helper") {
                helperList.add(msg)
                continue
            }
            if (msg.id == "game") {
                gameList.add(msg)
                continue
            }
            if (msg.id == "administrator") {
                continue
            }
            if (msg.isGroup) {
                if (msg.conversationId.contains("GH_")) {
                    msg.itemType = 101
                    friendList.add(msg)
                }
                continue
            }
            if (msg.isFriend) {
                msg.itemType = 101
                friendList.add(msg)
                continue
            }
            if (msg.isChat) {
                msg.itemType = 101
                friendList.add(msg)
                continue
            }
            otherList.add(msg)
        }
        // Each bucket is reversed, so its first element is the last matching row of the input:
        // friends [a, b, c] become [c, b, a].
        friendList.reverse()
        otherList.reverse()
        sysList.reverse()
        helperList.reverse()
        gameList.reverse()
        val sortedList: MutableList<MsgConversationVo> = ArrayList()
        // The first* helpers return a placeholder for an empty bucket, so the result always starts
        // with say-hi, game, system and helper in that order, followed by the friends.
        val sayHai = firstSayHaiConversation(otherList)
        if (sayHai != null) {
            // The ids are rewritten on the row object itself, not on a copy.
            sayHai.conversationId = "say_hai_id"
            sayHai.id = "say_hai_id"
            sortedList.add(sayHai)
        }
        val game = firstGameConversation(gameList)
        if (game != null) {
            game.conversationId = "game_id"
            game.id = "game"
            sortedList.add(game)
        }
        val sys = firstSystemConversation(sysList)
        if (sys != null) {
            sys.conversationId = "sys_id"
            sys.id = "system"
            sortedList.add(sys)
        }
        val helper = firstHelperConversation(helperList)
        if (helper != null) {
            helper.conversationId = HELPER_ID
            helper.id = "helper"
            sortedList.add(helper)
        } else {
            sortedList.add(createHelperPlaceholder())
        }
        if (friendList.isNotEmpty()) {
            sortedList.addAll(friendList)
        }
        return sortedList
    }


    /**
     * LiveData.setValue must run on the main thread; only the read inside loadConversationList is
     * moved into runInIO, so this must be called from a main-thread coroutine.
     */
    suspend fun loadConversationFromDb() {
        getMutableConversations().setValue(loadConversationList(false))
    }

    /**
     * Reads a one-off snapshot from the local source and orders it the same way as the live
     * conversations view.
     */
    suspend fun loadConversationList(isHistory: Boolean): List<MsgConversationVo> {
        return runInIO {
            arrangeConversations(msgLocalSource.getMsgConversations())
        }
    }

    /** Sets the conversation's mute flag (the service names it getUnreadCount); -1 when no id was given. */
    override suspend fun getUnreadCount(groupMsg: Boolean, parentId: String?): Int = updateChatShield(groupMsg, parentId) ?: -1

    /**
     * Maps the service call onto requestSendSayHai.
     */
    override suspend fun requestGreetingList(userIds: List<String>) = requestSendSayHai(userIds)

    /**
     * Maps the service call onto queryConByUserId.
     */
    override suspend fun requestConversation(receiverId: String?) = queryConByUserId(receiverId)

    /**
     * Returns whatever setMuted returns, unchanged.
     */
    suspend fun updateChatShield(isShield: Boolean, userId: String?): Int? {
        return runInIO {
            msgLocalSource.setMuted(isShield, userId);
        }
    }

    /**
     * apply reverses the fetched list in place and then returns that same list.
     */
    suspend fun loadSayHaiConversations(): List<MsgConversationVo> {
        return runInIO {
            msgLocalSource.getAllMsgConversations().apply {
                this.reverse()
            }
        }
    }

    /**
     * Forwards the list to the remote source's markConversationsRead.
     */
    fun cacheConversations(conversations: List<MsgConversationVo>?) {
        msgRemoteSource.markConversationsRead(conversations)
    }

    /**
     * Fetches one page through fetchLikedPage and converts the paged result into an ApiResult.
     */
    suspend fun requestReceiveAtAndComments(
        history: Boolean?,
        page: Int
    ): ApiResult<PageResponseVo<List<MsgReceiveLikedVo>>> {
        return runInIO {
            msgRemoteSource.fetchLikedPage(history, page).coverPagedResultVo2RequestState()
        }
    }

    /**
     * Same as the method above, but goes through fetchLikedPageNext.
     */
    suspend fun requestReceiveLikes(
        history: Boolean?,
        page: Int
    ): ApiResult<PageResponseVo<List<MsgReceiveLikedVo>>> {
        return runInIO {
            msgRemoteSource.fetchLikedPageNext(history, page).coverPagedResultVo2RequestState()
        }
    }

    /**
     * Returns whatever setPinned returns, unchanged.
     */
    suspend fun updateChatTop(isChatTop: Boolean, userId: String?): Int? {
        return runInIO {
            msgLocalSource.setPinned(isChatTop, userId)
        }
    }

    /**
     * Wraps the conversation in a one-item list and hands it to MsgManager.dispatchConversations.
     */
    override fun registerListener(conversationVo: ConversationVo) {
        MsgManager.getInstance().dispatchConversations(arrayListOf(conversationVo));
    }

    fun createSysPlaceholder(): MsgConversationVo {
        return createPlaceholderConversation(true);
    }

    /**
     * itemType 100 marks placeholder rows, while real rows get 101 in the sort helpers.
     */
    fun createHelperPlaceholder(): MsgConversationVo {
        val msgConversationVo = MsgConversationVo()

        msgConversationVo.conversationId = HELPER_ID
        msgConversationVo.id = "helper"
        msgConversationVo.extra = ResourceUtils.getFormattedString(
            R.string.msg_placeholder_extra
        )
        msgConversationVo.itemType = 100
        return msgConversationVo
    }

    /**
     * The returned result reflects only the greeting request. Downloads and sends are only started
     * here and go on through callbacks after this returns. A failed request returns early and
     * sends nothing, and a type other than 1, 2 or 3 also sends nothing.
     */
    suspend fun requestSendSayHai(targetIds: List<String>): ApiResult<GreetingSayHaiVo> {
        return runInIO(){
            val response = meService.requestGreetingSayHai(targetIds)
            if(!response.isSuccess){
                return@runInIO response.coverResultVo2RequestState()
            }
            val res = response.data
            val userIds = response.data?.userIds
            if (userIds != null && userIds.isNotEmpty()) {
                // One queue is shared by the whole send chain of this request, and each send step
                // polls one user id off it.
                val queue = ArrayDeque(userIds)
                if(res != null){
                    when (res.type) {
                        1 -> {
                            val textMsg = MessageVoUtil . buildTextMessage (res.text)
                            sendTextMessage(queue, textMsg, true)
                        }
                        3 -> {
                            // If the download fails, the failure callback only logs, so no user
                            // receives the voice message.
                            downloadSource(res.voiceUrl, false) { path ->
                                val soundMsg = MessageVoUtil.buildSoundMessage(path, res.duration)
                                sendAudioMessage(queue, soundMsg, true)
                            }
                        }
                        2 -> {
                            downloadSource(res.pic, true) { path ->
                                val textMsg = MessageVoUtil . buildTextMessage (res.text)
                                val imgMessage = MessageVoUtil.buildImageMessage(path)
                                sendImgAndTextMessage(queue, imgMessage, textMsg, true)
                            }
                        }
                    }
                }
            }
            return@runInIO response.coverResultVo2RequestState()
        }
    }

    /**
     * Success and failure callbacks both recurse, so a failed send to one user does not stop the
     * rest. For queue [u1, u2] it sends to u1, then to u2 from u1's callback, then stops on the
     * empty queue.
     */
    private fun sendAudioMessage(queue: ArrayDeque<String>, soundMsg: MessageVo, init: Boolean) {
        if (queue.size > 0) {
            val userId = queue.poll()
            if(userId != null){
                ImChatManager.getInstance().sendMessage(soundMsg, userId, {
                    sendAudioMessage(queue, soundMsg, false)
                }) { _, _ -> sendAudioMessage(queue, soundMsg, false) }
            }
        }
    }

    // Sends the image first, then the text to the same user, then moves on to the next user
    private fun sendImgAndTextMessage(
        queue: ArrayDeque<String>,
        imgMessage: MessageVo,
        textMsg: MessageVo,
        init: Boolean
    ) {
        if (queue.size > 0) {
            val userId = queue.poll()
            if(userId != null){
                // The text send is nested in the image's success callback; if the image fails,
                // that user gets no text and the chain moves on to the next user.
                ImChatManager.getInstance().sendMessage(imgMessage, userId, {
                    ImChatManager.getInstance().sendMessage(textMsg, userId, {
                        sendImgAndTextMessage(queue, imgMessage, textMsg, false)
                    }) { _, _ -> sendImgAndTextMessage(queue, imgMessage, textMsg, false) }}) { _, _ -> sendImgAndTextMessage(queue, imgMessage, textMsg, false) }
            }

        }
    }

    /**
     * Chains through the queue the same way as sendAudioMessage, one user per callback.
     */
    private fun sendTextMessage(queue: ArrayDeque<String>, textMsg: MessageVo, init: Boolean) {
        if (queue.size > 0) {
            val userId = queue.poll()
            if(userId != null){
                ImChatManager.getInstance().sendMessage(textMsg, userId, {
                    sendTextMessage(queue, textMsg, false)
                }) { _, _ -> sendTextMessage(queue, textMsg, false) }
            }
        }
    }

    override fun observeConversations(): LiveData<List<MsgConversationVo>> {
        return conversations
    }

    override fun getConversationsObservable(): MediatorLiveData<List<MsgConversationVo>> {
        return conversations
    }

    /**
     * A null id returns null without any IO. A missing row yields an empty MsgConversationVo, so
     * any non-null id gives a non-null result.
     */
    suspend fun queryConByUserId(userId: String?): MsgConversationVo? {
        if (userId == null) {
            return null
        }
        return runInIO {
            msgLocalSource.getMsgConversation(userId) ?: MsgConversationVo()
        }
    }

    override fun observeConversationList(): MediatorLiveData<List<MsgConversationVo>> {
        return filteredConversations
    }

    /**
     * No setup is needed here; the sources are lazy and the init block wires the LiveData.
     */
    override fun init(context: Context?) {
    }

    override suspend fun markConversationRead(
        conversationId: String,
        id: String?
    ) {
        // Unlike the local writes above, this call is not wrapped in runInIO, so it runs on the
        // caller's dispatcher.
        msgLocalSource.setConversationRead(conversationId, id)
    }

    override fun cancelAll() {
        super.cancelAll()
    }

    override fun observeAppMsgCount(): LiveData<AppMsgCountNoticeVo?> {
        return MsgManager.getInstance().getAppMsgCountLiveData()
    }

    /**
     * Rows with id "game" or "administrator" are dropped. Groups are kept when conversationId
     * contains "GH_" or "GM_", and every other row gets itemType 101. Rows [helper, u1, system,
     * u2] yield [system, helper, u2, u1].
     */
    private fun arrangeConversations(conversations: List<MsgConversationVo>): List<MsgConversationVo> {
        val textList: MutableList<MsgConversationVo> = ArrayList()
        val appList: MutableList<MsgConversationVo> = ArrayList()
        val helperList: MutableList<MsgConversationVo> = ArrayList()
        for (msg in conversations) {
            if (msg.id == "system") {
                appList.add(msg)
                continue
            }
            if (msg.id == "helper") {
                helperList.add(msg)
                continue
            }
            if (msg.id == "game" || msg.id == "administrator") {
                continue
            }
            if (msg.isGroup) {
                if (msg.conversationId.contains("GH_") || msg.conversationId.contains("GM_")) {
                    msg.itemType = 101
                    textList.add(msg)
                }
                continue
            }
            msg.itemType = 101
            textList.add(msg)
        }
        // A placeholder is added when no helper row exists, so the helper slot is always filled.
        if(helperList.size == 0){
            helperList.add(createHelperPlaceholder())
        }
        textList.reverse()
        appList.reverse()
        helperList.reverse()
        val sortedList: MutableList<MsgConversationVo> = ArrayList()
        var helper = firstSystemConversation(appList)
        if (helper != null) {
            // firstSystemConversation returns a placeholder for an empty list, so index 0 is
            // always filled before add(1, …) runs; that call would throw without an element at 0.
            sortedList.add(0, helper)
        }
        if (helperList.isNotEmpty()) {
            helper = firstHelperConversation(helperList)
            if (helper != null) {
                sortedList.add(1, helper)
            }
        }
        if (textList.isNotEmpty()) {
            sortedList.addAll(textList)
        }
        return sortedList
    }

    /**
     * When the URL or file name is empty, or the temp directory does not exist, l is never called.
     * When the file is already cached, l runs synchronously with its path.
     */
    private fun downloadSource(
        source: String?,
        isPic: Boolean,
        l: (String) -> Unit) {
        val source = ImageLoader.resolveUrl(source)
        val fileName: String? = Uri.parse(source).lastPathSegment
        Logger.logInfo("requestSendSayHai 开始下载>>$source, $fileName", TAG)
        if (!source.isNullOrEmpty() && !fileName.isNullOrEmpty()) {
            val destDir = FileUtils.getTempDir()
            if (destDir.exists()) {
                val fileSuffix = if (isPic) ".jpg" else ".m4a"
                // The suffix is appended to the last path segment as is: ".../v/abc" for a voice
                // file becomes tempDir/abc.m4a, and "abc.jpg" for a picture becomes abc.jpg.jpg.
                val downloadFile = File(destDir, fileName + fileSuffix)
                if(FileUtils.isFileExists(downloadFile)){
                    l(downloadFile.absolutePath)
                }else{
                    downloadFileAsync(
                        source,
                        0,
                        0,
                        downloadFile.absolutePath,
                        { _, _, _ -> },
                        { downloadSource, downloadPath ->
                            Logger.logInfo(
                                "requestSendSayHai 下载成功>>$downloadSource, $downloadPath",
                                TAG
                            )
                            l(downloadPath)
                        }) { _ ->
                        Logger.logInfo(
                            "requestSendSayHai 下载失败>>",
                            TAG
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike the other placeholders, this one sets no id and no itemType.
     */
    private fun createSayHaiPlaceholder(): MsgConversationVo {
        val msgConversationVo = MsgConversationVo()
        msgConversationVo.conversationId = "say_hai_id"
        msgConversationVo.extra =
            ResourceUtils.getFormattedString(R.string.msg_say_hai_extra)
        return msgConversationVo
    }


    /**
     * true gives sys_id/system and false gives game_id/game; both get placeholder itemType 100.
     */
    private fun createPlaceholderConversation(isSystem: Boolean): MsgConversationVo {
        val msgConversationVo = MsgConversationVo()
        msgConversationVo.conversationId = if (isSystem) "sys_id" else "game_id"
        msgConversationVo.id =
            if (isSystem) "system" else "game"
        msgConversationVo.extra = ResourceUtils.getFormattedString(
            R.string.msg_placeholder_extra
        )
        msgConversationVo.itemType = 100
        return msgConversationVo
    }

    /**
     * Writes the unread total of all rows into the first row: unRead values [2, 0, 3] leave the
     * first row with 5.
     */
    private fun firstSayHaiConversation(conversations: List<MsgConversationVo>): MsgConversationVo? {
        if (conversations.isEmpty()) {
            return createSayHaiPlaceholder()
        }
        val first: MsgConversationVo = conversations[0]
        var count = 0
        for (conversation in conversations) {
            count += conversation.unRead
        }
        first.unRead = count
        return first
    }

    /**
     * Returns a non-null value for any input, despite the nullable return type.
     */
    private fun firstGameConversation(conversations: List<MsgConversationVo>): MsgConversationVo? {
        if (conversations.isEmpty()) {
            return createPlaceholderConversation(false)
        }
        return conversations[0]
    }

    /**
     * Returns the helper placeholder for an empty list, otherwise the first row.
     */
    private fun firstHelperConversation(conversations: List<MsgConversationVo>): MsgConversationVo? {
        if (conversations.isEmpty()) {
            return createHelperPlaceholder()
        }
        return conversations[0]
    }

    /**
     * Returns the system placeholder for an empty list, otherwise the first row.
     */
    private fun firstSystemConversation(conversations: List<MsgConversationVo>): MsgConversationVo? {
        if (conversations.isEmpty()) {
            return createPlaceholderConversation(true)
        }
        return conversations[0]
    }
}
