/*
 * Shows a one-to-one chat screen and feeds it from fragment arguments: parseArguments builds a
 * ChatVo, binds it to the title and LiveChatC2CLayout, and starts observing the peer's user info
 * and the current user's decorations. Once the activity is ready, the stored conversation is
 * loaded on a background coroutine and its draft is put back into the input box. On stop, the
 * trimmed input is written back as the draft. Picked images are sent one message per path. Back
 * presses are handed to the layout first.
 */
package com.module.live.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.android.lib.utils.FileUtils
import com.android.lib.utils.KeyBoardUtils
import com.hoho.base.bus.LiveChatEvent
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.launchOnIO
import com.hoho.base.ext.launchUI
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMsgService
import com.hoho.base.ui.BaseFragment
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.conversation.ConversationManager
import com.module.live.ui.widget.LiveChatC2CLayout
import com.module.live.vm.LiveMsgViewModel
import com.jalvedex.R
import app.log2.Logger
import app.picker.ImagePickerResult
import app.message.MessageVoUtil
import app.conversation.ConversationVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class LiveChatP2pFragment : BaseFragment(), View.OnClickListener,
    LiveChatC2CLayout.SendPicClickListener {

    companion object {
        const val REQUEST_CODE = 0x01F5
    }

    private val msgReposition: IMsgService by lazy {
        AppRouter.navigateToService(IMsgService::class.java)
    }

    private val mLiveMsgViewModel by lazy { LiveMsgViewModel() }

    private val iv_back by lazy { rootView.findViewById<ImageView>(R.id.iv_back) }
    private val room_chat_c2c_layout by lazy { rootView.findViewById<LiveChatC2CLayout>(R.id.room_chat_c2c_layout) }
    private val tv_center_title by lazy { rootView.findViewById<TextView>(R.id.tv_center_title) }


    /**
     * Filled from arguments or bindChat, and read later by the draft load and save steps, which do
     * nothing while it or its chatId is null.
     */
    private var chatVo: ChatVo? = null
    private var liveChatBack = false//是否直接返回直播
    /**
     * Set by onActivityReady; setConversationDraft uses it to choose between creating a new
     * conversation entry and updating an existing one.
     */
    private var conversation: MsgConversationVo? = null
    private var pageType: Int = 1

    var imageLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the coroutines started for draft loading and saving.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Only the "id_key", "data" and "callAvatar" extras feed the ChatVo. With null arguments
     * chatVo stays unset, so the toast is shown and no binding or observers are set up.
     */
    override fun parseArguments(arguments: Bundle?) {
        arguments?.let {
            val id = it.getString("id_key")
            val data = it.getString("data")
            liveChatBack = it.getBoolean("LiveChatBack")
            pageType = it.getInt("key_page_type")
            chatVo = ChatVo(
                data,
                id,
                chatAvatar = it.getString("callAvatar")
            )
        }

        val localChatVo = chatVo ?: run {
            // 数据缺失时提示错误
            ToastUtils.showMessage("chat error")
            return
        }
        activity?.window?.let {
            room_chat_c2c_layout.registerKeyboardListener(it)
        }

        bindChat(localChatVo, pageType)

        // A null canChat counts as allowed, so the layout only blocks sending when the server
        // reports false.
        mLiveMsgViewModel.userInfoResult.observe(this) {
            it.dispatchResultWithDefaults(onSuccess = { userInfoVo ->
                if (userInfoVo != null) {
                    room_chat_c2c_layout.setSendConfig(
                        userInfoVo.canChat ?: true,
                        userInfoVo.userType
                    )
                }
            })
        }

        // Each type-7 decoration calls setDraft, so with several matches the last one wins. A null
        // or empty list clears it, but a non-empty list with no type-7 entry leaves the previous
        // state untouched.
        UserManager.getDefault().userLiveData.observe(this) {
            val decorateList = it.decorateList
            if (!decorateList.isNullOrEmpty()) {
                decorateList.forEach { myDecorationVo ->
                    if (myDecorationVo.decorateType == 7) {
                        room_chat_c2c_layout.setDraft(
                            myDecorationVo.icon,
                            myDecorationVo.expireTime
                        )
                    }
                }
            } else {
                room_chat_c2c_layout.setDraft(null)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_live_chat_p2p
    }

    /**
     * AndroidX only allows registerForActivityResult before the fragment is started, so the
     * launcher is created during setup rather than when the picture button is tapped.
     */
    override fun initView() {
        iv_back.setOnClickListener(this)
        room_chat_c2c_layout.setOnSendPicClickListener(this)
        // 创建结果处理器
        imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImagePicked(result)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // From a live-room entry the layout gets the back press and the host is then told to
            // dismiss. Otherwise the screen switches to the conversation list.
            R.id.iv_back -> {
                if (!liveChatBack) {
                    switchToChatList()
                } else {
                    room_chat_c2c_layout.handleBackPress()
                    dismissListener?.onDismiss()
                }
            }
        }
    }

    /**
     * 加载会话并恢复草稿
     */
    override fun onActivityReady() {
        // The EditText update is moved to Main because views may only be touched on the UI thread.
        // The same draft is also pushed to ConversationManager under "c2c_" plus the chat id.
        chatVo?.chatId?.let { chatId ->
            val job = launchOnIO({
                conversation = withContext(Dispatchers.IO) {
                    msgReposition.requestConversation(chatId)
                }
                conversation?.draftText?.let { draftText ->
                    withContext(Dispatchers.Main) {
                        view?.findViewById<EditText>(R.id.et_chat_input)?.setText(draftText)
                    }
                    ConversationManager.getInstance().setConversationDraft("c2c_$chatId", draftText)
                }
            })
            jobs.add(job)
        }
    }

    //监听选图结果回调
    private fun onImagePicked(result: ActivityResult) {
        logDebug("result--->${result.resultCode}")
        // Cancelled or failed picks are ignored. Each selected path becomes its own image message,
        // built from a file Uri, and each send callback resets the "image_select_bus_event" key.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val imageList = ImagePickerResult.getSelectedPaths(data)
            if (imageList.isNotEmpty()) {
                logDebug("-->${imageList}")
                imageList.forEach { path ->
                    logDebug("path-->${path}")
                    val uri = FileUtils.getUriFromPath(path)
                    room_chat_c2c_layout?.sendMessage(
                        MessageVoUtil.buildImageMessageFromUri(uri, true),
                        isWelcomeMessage = false
                    ) {
                        LiveDataBus.setNull("image_select_bus_event")
                    }
                }
            }
        }
    }

    /**
     * Invoked only from the back button, and only when the screen was opened with LiveChatBack
     * set.
     */
    var dismissListener: OnDismissListener? = null


    override fun onDestroyView() {
        // The keyboard is hidden and the layout released before super tears the view down, while
        // the window and layout can still be reached.
        hideKeyboardAndReset()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            // Messages are refreshed each time the fragment becomes hidden, not when it is shown
            // again.
            room_chat_c2c_layout.refreshMessages()
        }
        Logger.logError("onHiddenChanged=$hidden")
        super.onHiddenChanged(hidden)
    }

    /**
     * 隐藏键盘并重置相关视图
     */
    private fun hideKeyboardAndReset() {
        activity?.window?.let { KeyBoardUtils.hideKeyboard(it) }
        room_chat_c2c_layout.release()
    }


    override fun onStop() {
        super.onStop()
        // Saving in onStop captures the draft both when leaving the app and when closing the
        // screen.
        setConversationDraft()
    }

    /**
     * 保存草稿
     */
    private fun setConversationDraft() {
        val draftText = view?.findViewById<EditText>(R.id.et_chat_input)?.text.toString().trim()
        // Trimming happens before the comparison, so a loaded draft "hi" and typed "hi " count as
        // equal and nothing is written.
        if (conversation?.draftText == draftText) return
        chatVo?.chatId?.let { chatId ->
            if (conversation == null || conversation?.id.isNullOrBlank()) {
                val vo = ConversationVo()
                vo.conversationId = "c2c_$chatId"
                vo.isGroup = false
                vo.title = chatVo?.chatName
                vo.draftText = draftText
                vo.avatar = chatVo?.chatAvatar
                vo.lastMessageTime = System.currentTimeMillis() / 1000
                vo.id = chatId
                msgReposition.registerListener(vo)
            } else {
                // Existing conversations flagged isChat save the draft locally. Others pass the
                // draft text and chat id to markConversationRead on a UI coroutine.
                if (conversation!!.isChat) {
                    ConversationManager.getInstance().setConversationDraft("c2c_$chatId", draftText)
                } else {
                    val job = launchUI({
                        msgReposition.markConversationRead(draftText, chatId)
                    })
                    jobs.add(job)
                }
            }
            Logger.logError("${conversation?.id}", "LiveChatP2pFragment---------")
        }
    }

    /**
     * 切换到会话列表
     */
    fun switchToChatList(): Boolean {
        // Returns false in both branches. The switch event (type 1) is only posted when the layout
        // did not consume the back press itself.
        return if (room_chat_c2c_layout.handleBackPress()) {
            false // 子布局消费了事件
        } else {
            // 推送消息，切换到会话列表
            LiveDataBus.post(
                "live_chat_switch_fragment",
                LiveChatEvent(1, "", null)
            )
            false
        }
    }


    /**
     * 返回事件
     */
    fun consumeBack(): Boolean {
        // True means the layout handled the back press, for example by closing one of its own
        // panels.
        return room_chat_c2c_layout.handleBackPress()
    }

    /**
     * 绑定私聊对象
     */
    fun bindChat(chatVo: ChatVo, pageType: Int) {
        this.pageType = pageType
        this.chatVo = chatVo
        // The ids "game", "system" and "helper" get fixed titles and skip the user-info request.
        // Any other id shows chatName, or an empty title, and requests info with argument 9.
        val stringId = when (chatVo.chatId) {
            "game" -> {
                R.string.chat_title_game
            }
            "system" -> {
                R.string.chat_title_system
            }
            "helper" -> {
                R.string.chat_title_helper
            }
            else -> null
        }
        if (stringId != null) {
            tv_center_title.setText(stringId)
        } else {
            tv_center_title.text = chatVo.chatName ?: ""
            chatVo.chatId?.let { mLiveMsgViewModel.requestUserInfo(it, 9) }
        }
        // Mutates the passed ChatVo, so an id like "GH_12" reaches setChatInfo with type 2.
        if (chatVo.chatId?.startsWith("GH_") == true) {
            chatVo.type = 2
        }
        room_chat_c2c_layout.setChatInfo(chatVo, 0)
    }

    override fun onSendPicClick() {
        // The picker only opens after the photo permission callback runs. Nothing happens while
        // the fragment is detached or before initView has created the launcher.
        activity?.let {
            PermissionsUtil.requestPhotoPermissions(it, {
                imageLauncher?.let { launcher ->
                    MatisseImage.startImagePickerWithLauncher(this, launcher)
                }
            })
        }
    }

    /**
     * Lets the host close this chat when the user backs out of a chat opened from the live room.
     */
    interface OnDismissListener {
        fun onDismiss()
    }
}
