/*
 * Connects one open chat to the Tencent IM SDK message manager: it pages history, sends, revokes
 * and deletes messages, and pushes the results into a ChatDataProvider. openChat must run first,
 * because it sets the chat and creates the provider that isReady checks; destroy clears both and
 * unregisters from ImSdk. Outgoing messages are shown locally before the SDK call, and
 * handleSendSuccess or handleSendError then sets their status, notifies ChatListener instances and
 * may add tip messages. Incoming SDK events pass through shouldFilterMessage and a match on the
 * open chat's id before they reach the provider, and accepted messages mark the conversation read.
 */
package com.hoho.yy.im.chat

import android.text.TextUtils
import app.log.Logger
import app.message.MessageVo
import app.message.MessageVoUtil
import com.android.lib.utils.ResourceUtils
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hoho.yy.im.ImSdk
import com.jalvedex.R
import com.hoho.yy.im.callback.ImEventListener
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.hoho.yy.im.chat.model.ImVideoMsgVo
import com.hoho.yy.im.friendship.FriendShipManager
import com.hoho.yy.im.util.AppUtil2
import com.hoho.yy.im.util.NetWorkUtils as NetworkUtil
import com.hoho.yy.im.util.ToastUtil
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageManager
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import listener.ChatListener

/**
 * Description: 聊天数据源
 */
class ChatDataSource : ImEventListener() {

  companion object {
    /**
     * Page size for each history request; a page with fewer entries ends paging.
     */
    private const val PAGE_SIZE = 20
    private const val REQUEST_CODE = 6223
    private val TAG = ChatDataSource::class.java.simpleName
  }

  /**
   * The provider holding the displayed messages; openChat creates it and destroy sets it to null.
   */
  private var view: ChatDataProvider? = null
  private var chatVo: ChatVo? = null
  /**
   * Whether another history page may exist; openChat sets it to true and endHistoryLoad sets it to
   * false.
   */
  private var hasMore = false
  /**
   * Guards loadChatMessages against overlapping requests; it is reset in both SDK callbacks.
   */
  private var loading = false
  private val gson: Gson by lazy {
    // The exclusion strategy leaves the isTopChat, isBlack and chatAvatar fields out of any JSON
    // this Gson writes, so the ext_chat payload in createOfflinePushInfo omits them.
    GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
      override fun shouldSkipField(field: FieldAttributes?): Boolean {
        return TextUtils.equals(field?.name, "isTopChat") ||
            TextUtils.equals(field?.name, "isBlack") ||
            TextUtils.equals(field?.name, "chatAvatar")
      }

      override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
      }
    }).create()
  }
  private val messageManager: V2TIMMessageManager by lazy {
    V2TIMManager.getMessageManager()
  }

  private val listeners = ArrayList<ChatListener>()

  /**
   * Most callbacks check this because SDK results can arrive after destroy has cleared view and
   * chatVo.
   */
  private fun isReady(): Boolean {
    return view != null && chatVo != null
  }

  private fun endHistoryLoad() {
    hasMore = false
    view?.setEndOfHistory(true)
  }

  /**
   * Adds a locally built tip (not sent through the SDK) with status 3; black is copied onto the
   * tip's isBlack.
   */
  private fun sendSystemMessage(black: Boolean, isAddOrClear: Boolean = false) {
    val message = MessageVoUtil.buildLocalTipMessage(264, isAddOrClear)
    message.isBlack = black
    message.status = 3
    view?.addMessage(message)
  }

  /**
   * Shows content, usually an SDK error description, as a local tip message with status 3.
   */
  private fun sendTipMessage(content: String?, isAddOrClear: Boolean = false) {
    val message = MessageVoUtil.buildLocalTipMessage(152, isAddOrClear)
    message.status = 3
    message.text = content
    view?.addMessage(message)
  }

  /**
   * Push info is filled only when the open chat has isOfflinePush set; otherwise an empty
   * V2TIMOfflinePushInfo is returned.
   */
  private fun createOfflinePushInfo(msg: MessageVo): V2TIMOfflinePushInfo {
    val info = V2TIMOfflinePushInfo()
    if (chatVo?.isOfflinePush == true) {
      try {
        // ext is written inside the getUserInfoList callback, so it holds the ext_chat JSON only
        // once that callback has run; exceptions thrown while starting the lookup are printed and
        // ignored.
        chatVo?.chatId?.let { id ->
          FriendShipManager.instance.getUserInfoList(listOf(id), { userInfo ->
            val chatVo = ChatVo(userInfo?.nickName, userInfo?.userId, if (msg.isPinned) 2 else 1)
            val jsonObject = JsonObject()
            jsonObject.addProperty("ext_chat", gson.toJson(chatVo))
            Logger.error("离线消息内容格式: $jsonObject")
            info.ext = jsonObject.toString().toByteArray()
          })
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      info.androidOPPOChannelID = "miwan_im"
    }
    return info
  }

  /**
   * The caller's error callback runs first, then status becomes 3 and code-specific handling
   * follows; for example, 80001 shows a toast and also a tip with desc, while 20007 stores the
   * black flag and adds a system tip but no desc tip.
   */
  private fun handleSendError(msg: MessageVo, code: Int, desc: String?, error: (Int, String?) -> Unit) {
    error(code, desc)
    msg.status = 3
    when (code) {
      20007 -> {
        // 标记为拉黑状态
        msg.isBlack = true
        MessageVo.saveBlackFlag(msg)
        sendSystemMessage(false)
      }
      20006 -> {
        ToastUtil.show(ResourceUtils.getFormattedString(R.string.send_blocked_tip))
      }
      80001 -> {
        ToastUtil.show(ResourceUtils.getFormattedString(R.string.content_blocked_tip))
      }
    }
    if (code != 0 && code != 20007) {
      sendTipMessage(desc)

    }
    // The view update is skipped once the chat has been destroyed, but the callback and tips above
    // have already run.
    if (!isReady()) {
      Logger.error("sendC2CTextMessage unSafetyCall", TAG)
      return
    }
    view?.updateMessage(msg)
  }

  /**
   * Listeners hear about the SDK message first, then callback receives the view before msg is
   * updated, so the callback still sees the old status and msgId.
   */
  private fun handleSendSuccess(
      msg: MessageVo,
      message: V2TIMMessage?,
      callback: (ChatDataProvider?) -> Unit
  ) {
    message?.let {
      listeners.forEach { l ->
        l.onMessageSent(message)
      }
    }
    callback(view)
    msg.status = 2
    msg.msgId = message?.msgID
    msg.isBlack = false
    // A successful send clears any earlier black flag and saves that state.
    MessageVo.saveBlackFlag(msg)
    if (!isReady()) {
      Logger.error("sendC2CTextMessage unSafetyCall", TAG)
      return
    }
    view?.updateMessage(msg)
  }

  /**
   * Loads one page older than lastMsg; a lastMsg without a timMessage clears the view and requests
   * from the newest end. When hasMore is false it adds a null entry and calls onSuccess(null)
   * without querying.
   */
  fun loadChatMessages(
      lastMsg: MessageVo,
      onSuccess: (ChatDataProvider?) -> Unit,
      onFail: (Int, String?) -> Unit
  ) {
    if (loading) {
      return
    }
    loading = true
    if (!hasMore) {
      view?.addMessage(null)
      onSuccess(null)
      loading = false
      return
    }
    val message = lastMsg.timMessage
    if (message == null) {
      view?.clearMessages()
    }

    if (chatVo?.type == 2) {
      // 群聊
      messageManager.getGroupHistoryMessageList(chatVo?.chatId, PAGE_SIZE, message,
          object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(messages: List<V2TIMMessage>?) {
              Logger.error("getGroupHistoryMessageList success..." + messages?.size + " ", TAG)
              loading = false
              if (!isReady()) {
                return
              }
              if (null == messages) {
                endHistoryLoad()
                onSuccess.invoke(view)
                return
              } else {
                markGroupRead(chatVo?.chatId)
              }

              // With PAGE_SIZE 20, a page of 12 gives lastIndex 11 < 19, so paging ends; a full
              // page of 20 gives lastIndex 19 and keeps hasMore true.
              val lastIndex = messages.size - 1
              if (lastIndex < PAGE_SIZE - 1) {
                endHistoryLoad()
              }
              val newData = mutableListOf<V2TIMMessage>()
              for (e in messages) {
                newData.add(e)
              }

              // The SDK order is reversed before conversion, so loadMessages receives the page in
              // the opposite order to the SDK.
              newData.reverse()
              val list = MessageVo.fromMessages(newData)
              view?.loadMessages(list, true)
              // Each loaded message whose status is 1 is passed to sendMessage with insert false
              // and empty callbacks.
              list?.forEach {
                if (it.status == 1) {
                  Logger.error("消息=====> " + it.status, TAG)
                  sendMessage(it,false, {

                  }, { code, msg ->

                  })
                }
              }
              onSuccess.invoke(view)
            }

            override fun onError(code: Int, desc: String?) {
              Logger.error("getGroupHistoryMessageList fail..." + code, TAG)
              loading = false
              // On failure the view still gets an empty page, so it can stop its loading state
              // before onFail runs.
              val messages = ArrayList<MessageVo>()
              view?.loadMessages(messages, true)
              onFail(code, desc)
            }
          }
      )
    } else {
      messageManager.getC2CHistoryMessageList(chatVo?.chatId, PAGE_SIZE, message,
          object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(messages: List<V2TIMMessage>?) {
              Logger.error("getC2CHistoryMessageList success..." + messages?.size + " ", TAG)
              loading = false
              if (!isReady()) {
                return
              }
              if (null == messages) {
                endHistoryLoad()
                onSuccess.invoke(view)
                return
              } else {
                markC2CRead(chatVo?.chatId)
              }
              val lastIndex = messages.size - 1
              if (lastIndex < PAGE_SIZE - 1) {
                endHistoryLoad()
              }
              val newData = mutableListOf<V2TIMMessage>()
              for (e in messages) {
                newData.add(e)
              }
              newData.reverse()
              val list = MessageVo.fromMessages(newData)
              view?.loadMessages(list, true)
              list?.forEach {
                if (it.status == 1) {
                  Logger.error("消息=====> " + it.status, TAG)
                  sendMessage(it, false,{

                  }, { code, msg->

                  })
                }
              }
              onSuccess.invoke(view)
            }

            override fun onError(code: Int, desc: String?) {
              Logger.error("getC2CHistoryMessageList fail..." + code, TAG)
              loading = false
              val messages = ArrayList<MessageVo>()
              view?.loadMessages(messages, true)
              onFail(code, desc)
            }
          }
      )
    }
  }

  /**
   * A null id does nothing; on success every registered ChatListener gets onC2CRead with the id,
   * and failures are only logged.
   */
  fun markC2CRead(id: String?) {
    id ?: return
    messageManager.markC2CMessageAsRead(id, object : V2TIMCallback {
      override fun onSuccess() {
        Logger.error("markC2CMessageAsRead success...")
        listeners.forEach {
          it.onC2CRead(id)
        }
      }

      override fun onError(code: Int, desc: String?) {
        Logger.error("markC2CMessageAsRead fail..." + code)

      }
    })
  }

  /**
   * Marks each id read separately, so each id gets its own SDK call and listener notification.
   */
  fun markAllC2CRead(list: List<String>?) {
    if (list.isNullOrEmpty().not()) {
      list?.forEach {
        markC2CRead(it)
      }
    }
  }

  /**
   * Same flow as markC2CRead but for a group id; listeners get onGroupRead.
   */
  fun markGroupRead(id: String?) {
    id ?: return
    messageManager.markGroupMessageAsRead(id, object : V2TIMCallback {
      override fun onSuccess() {
        Logger.error("markGroupMessageAsRead success...")
        listeners.forEach {
          it.onGroupRead(id)
        }
      }

      override fun onError(code: Int, desc: String?) {
        Logger.error("markGroupMessageAsRead fail..." + code)
      }

    })
  }

  fun reportRead(receiptList: List<V2TIMMessageReceipt>) {
    Logger.info("onReadReport:" + receiptList.size, TAG)
    if (!isReady()) {
      Logger.warn("onReadReport unSafetyCall", TAG)
      return
    }
    if (receiptList.isEmpty()) {
      return
    }
  }

  /**
   * Listeners are kept without duplicates, since addListener also checks contains.
   */
  fun removeListener(listener: ChatListener) {
    if (listeners.contains(listener)) {
      listeners.remove(listener)
    }
  }

  /**
   * Only messages that carry an SDK message can be revoked; on success the view drops the entry by
   * msgId, and errors are only logged.
   */
  fun revokeMessage(msg: MessageVo) {
    if (!isReady()) {
      return
    }
    val v2TimMessage = msg.v2TimMessage
    v2TimMessage ?: return
    messageManager.revokeMessage(v2TimMessage, object : V2TIMCallback {
      override fun onSuccess() {
        Logger.debug("revokeMessage>>>>> onSuccess", TAG)
        view?.onRevoked(msg.msgId)
      }

      override fun onError(code: Int, desc: String?) {
        Logger.debug("revokeMessage>>>>> onError: $code,$desc", TAG)
      }

    })
  }

  /**
   * Sends straight to targetUid as a one-to-one message, with no readiness, blacklist or network
   * check, and adds msg to the view before sending.
   */
  fun sendC2CMessage(
      msg: MessageVo,
      targetUid: String,
      onSuccess: (ChatDataProvider?) -> Unit,
      onFail: (Int, String?) -> Unit
  ) {

    val info = createOfflinePushInfo(msg)
    view?.addMessage(msg)//先本地插入消息

    // 发送消息
    messageManager.sendMessage(msg.v2TimMessage, targetUid, null, 0, false, info, object : V2TIMSendCallback<V2TIMMessage> {
      override fun onSuccess(message: V2TIMMessage?) {
        Logger.debug("sendMessage onSuccess...")
        handleSendSuccess(msg, message, onSuccess)
      }

      override fun onError(code: Int, desc: String?) {
        Logger.error("sendMessage onError: $code,$desc")
        handleSendError(msg, code, desc, onFail)
      }

      override fun onProgress(progress: Int) {
      }
    })
  }

  /**
   * Order of checks: readiness, then the chat's black flag (fails with -20007 and sends nothing),
   * then status 1 (ignored), then display, then network.
   */
  fun sendMessage(
      msg: MessageVo,
      insert: Boolean,
      onSuccess: (ChatDataProvider?) -> Unit,
      onFail: (Int, String?) -> Unit
  ) {
    if (!isReady()) {
      Logger.error("sendMessage unSafetyCall", TAG)
      return
    }
    msg.isBlack = chatVo?.isBlack ?: false
    if (msg.isBlack) {
      sendSystemMessage(true, true)
      onFail(-20007, "")
      return
    }
    if (msg.status == 1) {
      return
    }
    msg.isSelf = true
    msg.isRead = true
    // Only view types below 256 are marked status 1 and shown here; insert selects insertMessage
    // over addMessage.
    if (msg.viewType < 256) {
      msg.status = 1
      if (insert) {
        view?.insertMessage(msg)
      } else {
        view?.addMessage(msg)
      }
    }
    // Without a network the message goes through the normal failure path with code 9519, so it
    // gets status 3 and a "no net" tip.
    if (!NetworkUtil.isNetworkConnected(ImSdk.context)) {
      handleSendError(msg, 9519, "no net", onFail)
      return
    }
    val info = createOfflinePushInfo(msg)
    // Chat type 2 routes by group id with no receiver; any other type sends to chatId as a
    // one-to-one receiver.
    val isGroup = chatVo?.type == 2
    val toUid = if (isGroup) null else chatVo?.chatId
    val groupId = if (isGroup) chatVo?.chatId else null
    Logger.debug("messageManager----->sendMessage onSuccess...")
    // 发送消息
    messageManager.sendMessage(msg.v2TimMessage, toUid, groupId, 0, false, info, object : V2TIMSendCallback<V2TIMMessage> {
      override fun onSuccess(message: V2TIMMessage?) {
        Logger.debug("sendMessage onSuccess...")
        handleSendSuccess(msg, message, onSuccess)
      }

      override fun onError(code: Int, desc: String?) {
        Logger.error("sendMessage onError: $code,$desc")
        handleSendError(msg, code, desc, onFail)
      }

      override fun onProgress(progress: Int) {
      }
    })
  }

  /**
   * Sends to targetUid with onlineUserOnly set to true and no offline push info, and hands the raw
   * SDK result to the callbacks without touching the view or the message status.
   */
  fun sendMessageWithCallback(
      msg: MessageVo,
      targetUid: String,
      onSuccess: (V2TIMMessage?) -> Unit,
      onFail: (Int, String?) -> Unit
  ) {
    // 发送消息
    messageManager.sendMessage(msg.v2TimMessage, targetUid, null, 0, true, null, object : V2TIMSendCallback<V2TIMMessage> {
      override fun onSuccess(message: V2TIMMessage?) {
        Logger.debug("sendMessage onSuccess...")
        onSuccess.invoke(message)
      }

      override fun onError(code: Int, desc: String?) {
        Logger.error("sendMessage onError: $code,$desc")
        onFail(code, desc)
      }

      override fun onProgress(progress: Int) {
      }
    })
  }

  /**
   * A null vo leaves the current state unchanged; otherwise a fresh provider is created and
   * hasMore starts true, so the first loadChatMessages queries the SDK.
   */
  fun openChat(vo: ChatVo?) {
    vo ?: return
    this.chatVo = vo
    this.view = ChatDataProvider()
    this.hasMore = true
    this.loading = false
    ImSdk.addListener(this)
  }

  /**
   * Replaces only the chat; the provider and paging state stay as they are.
   */
  fun setChatVo(vo: ChatVo?) {
    this.chatVo = vo
  }

  fun addListener(listener: ChatListener) {
    if (listeners.contains(listener).not()) {
      listeners.add(listener)
    }
  }

  /**
   * 收到新消息
   */
  override fun onNewMessages(count: Int, timMsg: V2TIMMessage) {
    super.onNewMessages(count, timMsg)

    // Group messages are dropped unless they belong to the open group and convert to a MessageVo
    // with display text.
    if (timMsg.groupID != null) {
      if (!TextUtils.equals(timMsg.groupID, chatVo?.chatId)) {
        return
      }
      val msg = MessageVo.fromTimMessage(timMsg)
      if (msg == null || msg.displayText == null) {
        return
      }
      if (shouldFilterMessage(timMsg)) {
        return
      }
      view?.addMessage(msg)
      markGroupRead(chatVo?.chatId)
    } else {
      // Any one-to-one message that passes the filter marks the open chat read, even one from
      // another user, because the sender check comes afterwards.
      if (shouldFilterMessage(timMsg)) {
        return
      }
      markC2CRead(chatVo?.chatId)
      if (!TextUtils.equals(timMsg.userID, chatVo?.chatId)) {
        return
      }
      if (!isReady()) {
        Logger.warn("onNewMessages unSafetyCall", TAG)
        return
      }
      val msg = MessageVo.fromTimMessage(timMsg, false, view) ?: return
      // Messages with view type 32 are converted but not displayed.
      if (msg.viewType != 32) {
        msg.isRead = true
        view?.addMessage(msg)
      }
    }
  }

  /**
   * 收到C2C消息已读回执
   */
  override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
    super.onRecvC2CReadReceipt(receiptList)
    if (!isReady()) {
      Logger.warn("onRecvC2CReadReceipt unSafetyCall", TAG)
      return
    }
    // The first receipt from the open chat's user is the starting value. After that, only receipts
    // from that user with a later timestamp replace it.
    var read = receiptList.firstOrNull { TextUtils.equals(it.userID, chatVo?.chatId) } ?: return
    for (e in receiptList) {
      if (TextUtils.equals(e.userID, chatVo?.chatId) && read.timestamp < e.timestamp) {
        read = e
      }
    }
    // The view receives only the newest matching receipt.
    view?.onReceipt(read)
  }

  /**
   * 收到群文本消息
   */
  override fun onRecvGroupTextMessage(msgId: String?, groupId: String?, sender: V2TIMGroupMemberInfo?, text: String?) {
    // Group text messages are only logged; the group messages that get displayed arrive through
    // onNewMessages.
    super.onRecvGroupTextMessage(msgId, groupId, sender, text)
    Logger.error("onRecvGroupTextMessage success..." + text)
  }

  /**
   * 收到消息被撤回
   */
  override fun onRecvMessageRevoked(msgId: String?) {
    super.onRecvMessageRevoked(msgId)
    if (!isReady()) {
      return
    }
    view?.onRevoked(msgId)
  }

  /**
   * If the chat is not ready, onFail gets code 0 and an empty description; an empty message list
   * counts as success without any SDK call.
   */
  fun deleteAllMessages(
      onSuccess: () -> Unit,
      onFail: (Int, String?) -> Unit,
      deleteFromUI: Boolean = false
  ) {
    if (!isReady()) {
      onFail(0, "")
      return
    }
    val msgs = view?.messages
    if (msgs.isNullOrEmpty()) {
      onSuccess()
      return
    }
    // size starts at the number of messages with an SDK message and counts down once per
    // successful delete. The view is cleared and onSuccess runs only when it reaches 0, so 3 such
    // messages need 3 success callbacks. An error sets exited, which skips only the deletes not
    // yet started.
    var exited = false
    var size = msgs.count { it.v2TimMessage != null }
    for (msg in msgs) {
      if (exited) {
        break
      }
      val v2TimMessage = msg.v2TimMessage
      v2TimMessage ?: continue
      messageManager.deleteMessageFromLocalStorage(v2TimMessage, object : V2TIMCallback {
        override fun onSuccess() {
          size--
          Logger.debug("clearAllMessage>>>>> onSuccess $size", TAG)

          if (size == 0) {
            // deleteFromUI selects onAllDeleted rather than clearMessages once every delete has
            // succeeded.
            if (deleteFromUI) {
              view?.onAllDeleted()
            } else {
              view?.clearMessages()
            }
            onSuccess.invoke()
          }
        }

        override fun onError(code: Int, desc: String?) {
          Logger.debug("clearAllMessage>>>>> onError: total=${size} $code,$desc", TAG)
          onFail(code, desc)
          exited = true
        }
      })
    }
  }

  /**
   * Deletes only from local storage; the view entry is removed after the SDK confirms, and errors
   * are only logged.
   */
  fun deleteMessage(delMsg: MessageVo) {
    if (!isReady()) {
      return
    }
    val v2TimMessage = delMsg.v2TimMessage
    v2TimMessage ?: return
    messageManager.deleteMessageFromLocalStorage(v2TimMessage, object : V2TIMCallback {
      override fun onSuccess() {
        Logger.debug("deleteMessageFromLocalStorage>>>>> onSuccess", TAG)
        view?.removeMessage(delMsg)
      }

      override fun onError(code: Int, desc: String?) {
        Logger.debug("deleteMessageFromLocalStorage>>>>> onError: $code,$desc", TAG)
      }

    })
  }

  /**
   * Unregisters from ImSdk first, then clears the state that isReady and loadChatMessages depend
   * on.
   */
  fun destroy() {
    ImSdk.removeListener(this)
    this.view = null
    this.chatVo = null
    this.hasMore = false
    this.loading = false
  }


  /**
   * 判断消息是否需要过滤（不显示）
   */
  fun shouldFilterMessage(message: V2TIMMessage?, shouldMarkRead: Boolean = true): Boolean {
    // A null message is always filtered out.
    if (message == null) {
      return true
    }
    // With the default argument, the filter also marks the message's group read; for one-to-one
    // messages groupID is null, so markGroupRead returns at once.
    if (shouldMarkRead) {
      markGroupRead(message.groupID)
    }
    val signalingInfo = V2TIMManager.getSignalingManager().getSignalingInfo(message)
    val imVideoMsgVo = ImVideoMsgVo.parse(signalingInfo?.data)

    // Custom type 19 is hidden only when AppUtil2.isNotAnchorApp() returns false.
    if (message.customElem != null && !AppUtil2.isNotAnchorApp()) {
      val json = String(message.customElem.data)
      val imCustomerVo = ImCustomerVo.fromJson(json)
      if (null != imCustomerVo) {
        if (imCustomerVo.type == 19) {
          return true
        }
      }
    }

    //是否过滤掉未接通视频聊天消息
    if (signalingInfo != null && signalingInfo.actionType == 1
        && (imVideoMsgVo?.callDuration ?: 0) <= 0 || signalingInfo != null && signalingInfo.actionType == 3
    ) {
      Logger.error("屏蔽的视频通话消息: ${String(message.customElem.data, charset("utf-8"))}", TAG)
      return true
    }
    // Types 18, 10001 and 10002 are hidden; any exception while parsing, such as one from a
    // message without a custom element, is ignored and the message kept.
    try {
      val imCustomerVo = ImCustomerVo.fromJsonBytes(message.customElem.data)
      if (imCustomerVo?.type == 18
          || imCustomerVo?.type == 10001
          || imCustomerVo?.type == 10002) {
        return true
      }
    } catch (e: Exception) {
    }
    return false
  }

  /**
   * Shows msg in the view without sending it through the SDK.
   */
  fun addLocalMessage(
      msg: MessageVo,
      targetUid: String,
      onSuccess: (V2TIMMessage?) -> Unit,
      onFail: (Int, String?) -> Unit
  ) {
    view?.addMessage(msg)
  }
}
