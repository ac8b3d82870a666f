/*
 * Builds the messages screen: a conversation list, a horizontal strip of video call history, and a
 * banner asking the user to turn on notifications. createBinding binds the banner views onto the
 * page root, and initView reads the hide flags, creates both adapters and wires listeners.
 * initData needs those adapters already assigned because it observes three LiveData streams from
 * MsgViewModel. Conversation lists are filtered by the hide flags and keep online fields from the
 * current rows, then online status is requested for the first nine rows or for all rows. The
 * status replies are merged into the rows, and scrolling, lazy load and unhiding trigger further
 * requests.
 */
package com.hoho.msg.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.widget.ViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.NetworkUtils
import com.common.ui.widget.my.layout.LoadingManager
import com.hoho.base.BaseApp
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.launch
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.logWithMode
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.model.VideoHistoryVo
import com.hoho.base.other.AppRouter
import com.hoho.base.theme.ThemeManager
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.BottomListDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ToastUtils
import com.hoho.msg.R
import com.hoho.msg.ui.adapter.MsgAdapter
import com.hoho.msg.ui.adapter.VideoHistoryAdapter
import com.hoho.msg.vm.MsgViewModel
import com.hoho.yy.im.ImSdk
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.component.TipsDialogFragment
import com.hoho.yy.im.conversation.ConversationManager
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding3.CommonButtonBinding
import app.ui.binding3.ListPageBinding
import app.image.ImageSource
import app.log.Logger
import app.core.AppUtils as SizeUtils

/**
 * 消息页面
 */
@Route(path = "/msg/fragment")
class MsgFragment : BaseTitleFragment<ListPageBinding>(), View.OnClickListener {
    /**
     * Bound in createBinding to the same root as the main binding, so it holds the banner's close
     * button, label and shape view; initNoticeBanner needs it set first.
     */
    private lateinit var msgOpenNoticeLayoutBinding: CommonButtonBinding
    private lateinit var msgVideoHistoryAdapter: VideoHistoryAdapter
    private lateinit var conversationAdapter: MsgAdapter
    /**
     * Latched true when the banner's close button is tapped; after that onResume no longer
     * re-shows the banner for this fragment instance.
     */
    private var clearedByUser = false
    private val msgViewModel by lazy {
        ViewModelProviders.of(this).get(MsgViewModel::class.java)
    }
    /**
     * Read from app config in initView; the conversation observer uses them to drop the "system"
     * and "helper" rows.
     */
    private var hideSystemMsg = false
    private var hideActionMsg = false

    override fun initData() {
        msgViewModel.requestVideoCallHistory()
        msgViewModel.refreshConversations()
        // A non-empty list is filtered, merged and shown; a null or empty list may fall back to
        // default conversations.
        msgViewModel.conversationsLiveData.observe(this) { conversations ->
            if (!conversations.isNullOrEmpty()) {
                // Example: both flags set and ids [system, helper, a] gives [helper, a] after the
                // first filter and [a] after the second; with only hideActionMsg set, the filter
                // runs on the original list instead.
                val processedConversations: List<MsgConversationVo> = if (hideSystemMsg || hideActionMsg) {
                    // 第一次过滤：根据 hideSystemMsg 过滤
                    var conversationsBy: MutableList<MsgConversationVo> = mutableListOf()
                    if (hideSystemMsg) {
                        conversationsBy = conversations.filter { it.id != "system" } as MutableList<MsgConversationVo>
                    }
                    // 第二次过滤：根据 hideActionMsg 过滤
                    if (hideActionMsg) {
                        if (hideSystemMsg) {
                            conversationsBy = conversationsBy.filter { it.id != "helper" } as MutableList<MsgConversationVo>
                        } else {
                            conversationsBy = conversations.filter { it.id != "helper" } as MutableList<MsgConversationVo>
                        }
                    }
                    conversationsBy
                } else {
                    conversations
                }
                // Passes the adapter's current rows before they are replaced, so online fields
                // from the previous list carry over to the new one.
                dataProcessing(processedConversations, conversationAdapter.data)
                // 遍历 0 到 8 的下标
                if (conversationAdapter.data.size > 10) {
                    fetchOnlineStatusRange(0, 8)
                } else {
                    fetchOnlineStatusAll()
                }
            } else {
                // 只有没有过滤系统消息的情况下，才设置默认数据
                if (hideSystemMsg.not()) {
                    conversationAdapter.setNewInstance(msgViewModel.getDefaultConversations())
                }
            }
        }

        // The count label and the horizontal list are shown only on success with a non-empty list;
        // an empty result or an error hides both.
        msgViewModel.videoHistory.observe(this) { result ->
            result.dispatchResultWithDefaults({ data ->
                val list = data?.list
                if (list.isNullOrEmpty()) {
                    setVideoHistoryVisible(false) // 隐藏整行
                } else {
                    setVideoHistoryVisible(true)  // 显示整行
                    msgVideoHistoryAdapter.setItems(list)
                }
            }, { _, _ ->
                setVideoHistoryVisible(false) // 接口异常时隐藏整行
            })
        }

        // Builds a map keyed by userId, where associateBy keeps the last entry for a repeated
        // userId. Each row whose id is a key gets four fields copied in place, then the same list
        // is handed back to the adapter to redraw.
        msgViewModel.onlineStatusData.observe(this) { result ->
            result.dispatchResultWithDefaults { data ->

                launch(msgViewModel) {
                    val map = data?.associateBy { it.userId } ?: emptyMap()
                    // map is used only for its side effect on each row; the list it returns is
                    // discarded.
                    conversationAdapter.data.map {
                        if (map.containsKey(it.id)) {
                            val item = map[it.id]
                            item?.let { openError ->
                                it.onlineStatus = openError.onlineStatus
                                it.liveRoomId = openError.liveRoomId
                                it.userId = openError.userId
                                it.userType = openError.userType
                            }
                        }
                    }
                    conversationAdapter.setList(conversationAdapter.data)
                }
            }
        }
    }

    private fun setListener() {
        // Shows a confirmation; "Clean up" marks all IM messages as read and toasts either success
        // or the error message returned.
        binding.backIcon.setOnClickListener {
            TipDialog.factory.createDefault()
                .setContent(getResources().getString(R.string.msg_deleted)).setTop("Cancel")
                .setRight("Clean up") {
                    ImSdk.markAllMessageAsRead({
                        ToastUtils.showSafely("Cleared successfully")
                    }, { code, msg ->
                        ToastUtils.showSafely(msg)
                    })
                    false
                }
                .showForced(childFragmentManager)
        }
        binding.titleText.setOnClickListener {
            // 跳转视频聊天记录
            AppRouter.VideoRouter.openHistoryCall()
        }

        // setListener runs at the end of initView, after msgVideoHistoryAdapter exists.
        msgVideoHistoryAdapter.setOnItemClickListener(VideoHistoryClickListener())
    }


    /**
     * Items with itemType 2 open the full call history; any other item opens the personal center
     * with the user id as a string, which is null when data or userId is null.
     */
    class VideoHistoryClickListener : ViewBinder<VideoHistoryVo> {
        override fun convert(itemView: View?, data: VideoHistoryVo?, position: Int) {
            if (data?.itemType == 2) {
                AppRouter.VideoRouter.openHistoryCall()
            } else {
                AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(data?.userId?.toString())
            }
        }
    }

    companion object {
        private val TAG = MsgFragment::class.java.simpleName
    }

    /**
     * Builds the chat target from title and id, then copies avatar, online status and draft text
     * into it.
     */
    private fun openChat(data: MsgConversationVo) {
        AppRouter.openChat(ChatVo(data.title, data.id).apply {
            this.chatAvatar = data.avatar
            this.onlineStatus = data.onlineStatus
            this.draftText = data.draftText
        })
    }

    private var initialized = true
    /**
     * Each lazy load refreshes video history and online status; the conversation list itself is
     * not re-requested here.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        refreshData()
    }

    /**
     * Shared by onLazyLoad and onHiddenChanged when the fragment becomes visible again.
     */
    private fun refreshData() {
        msgViewModel.requestVideoCallHistory()
        fetchOnlineStatusAll()
    }

    /**
     * 对可见区域的item获取在线状态
     */
    private fun fetchOnlineStatusRange(startPosition: Int, endPosition: Int) {
        // An index outside the adapter data throws, the catch swallows it, and no request is sent
        // for that call. For example, 5 rows with range 0..8 fails at index 5.
        try {
            val strings = mutableListOf<String>()
            for (index in startPosition..endPosition) {
                // Group rows and rows with a null or empty id are skipped; nothing is requested
                // when no id qualifies.
                if (!conversationAdapter.data[index].isGroup && TextUtils.isEmpty(conversationAdapter.data[index].id).not()) {
                    strings.add(conversationAdapter.data[index].id!!)
                }
            }
            if (strings.size > 0) {
                msgViewModel.requestOnlineStatus(strings)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 对所有的item获取在线状态
     */
    private fun fetchOnlineStatusAll() {
        // Same threshold as the observer: above 10 rows only the first nine are queried, and
        // scrolling fills in the rest.
        if (conversationAdapter.data.size > 10) {
            fetchOnlineStatusRange(0, 8)
        } else {
            val strings = mutableListOf<String>()
            for (i in conversationAdapter.data) {
                if (!i.isGroup && TextUtils.isEmpty(i.id).not()) {
                    strings.add(i.id!!)
                }
            }
            if (strings.size > 0) {
                Logger.debug("list----->" + strings.size)
                msgViewModel.requestOnlineStatus(strings)
            }
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Loads the header image when the theme supplies a URL; logs only when a theme exists but
        // lacks that resource.
        val themeResourceUrl = ThemeManager.getThemeResourceUrl("headerBackground")
        if (themeResourceUrl != null) {
            binding.msgTopBackground.loadImageWithCallback(ImageSource.fromUrl(themeResourceUrl))
        } else if (ThemeManager.themeVo != null) {
            logWithMode("MainBottomNavigationBar", "首页Msg顶部主题加载失败", "Theme")
        }

        // A failure here leaves both flags false, so every conversation is shown.
        try {
            hideSystemMsg = BaseApp.requireInstance().appConfig?.onDisableSysMsg() == true
            hideActionMsg = BaseApp.requireInstance().appConfig?.onDisableActionMsg() == true
        } catch (_: Exception) {
        }
        initNoticeBanner()
        binding.secondListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        msgVideoHistoryAdapter = VideoHistoryAdapter(requireContext())
        binding.secondListView.adapter = msgVideoHistoryAdapter
        binding.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The first callback opens a chat only for non-group rows with a non-empty id, after
        // removing the cached "message_button_im" bundle. The second callback asks to delete the
        // row's conversation when it has an id.
        conversationAdapter = MsgAdapter({ entity ->
            if (!TextUtils.isEmpty(entity.id)) {
                if (!entity.isGroup) {
                    AppUtils.removeCachedBundle("message_button_im")
                    openChat(entity)
                }
            }
        }, { entity ->
            entity.id?.let { showDeleteMsgConDialog(it) }
        })

        // When scrolling stops, status is requested for the rows on screen. An empty list yields
        // position -1, which makes fetchOnlineStatusRange throw and send nothing.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        fetchOnlineStatusRange(firstVisibleItemPosition, lastVisibleItemPosition)
                    } catch (_: Exception) {}
                }
            }
        })

        binding.listView.adapter = conversationAdapter
        // The cast requires contentLayout's parent to be a FrameLayout; 45dp is converted to
        // pixels for the bottom margin.
        if (!AppUtils.isAnchorMode()) { // 非主播模式留出底部边距
            val layoutParams = binding.contentLayout.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(45f)) // 底部留出空间
            binding.contentLayout.layoutParams = layoutParams

        }
        setListener()
    }

    private fun initNoticeBanner() {
        // The fragment itself handles both clicks, and onClick dispatches on the view id.
        msgOpenNoticeLayoutBinding.closeButton.setOnClickListener(this)
        msgOpenNoticeLayoutBinding.shapeView.setOnClickListener(this)
        // When notifications are off, the current time is stored under
        // "msg_open_notice_dialog_time" in MmkvStore.
        if (!NetworkUtils.checkNotificationsEnable(requireContext())) {
            MmkvStore.putLong("msg_open_notice_dialog_time",
            System.currentTimeMillis())
        }
    }

    /**
     * 设置通知banner的可见性
     */
    private fun setNoticeVisible(visible: Boolean) {
        // All three banner views switch together; GONE removes them from layout.
        msgOpenNoticeLayoutBinding.shapeView.visibility = if (visible) View.VISIBLE else View.GONE
        msgOpenNoticeLayoutBinding.labelText.visibility = if (visible) View.VISIBLE else View.GONE
        msgOpenNoticeLayoutBinding.closeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_button -> {
                clearedByUser = true
                setNoticeVisible(false)
            }

            // Opens the system notification settings; on return, onResume re-checks the setting
            // and hides the banner if notifications are now on.
            R.id.shape_view -> {
                NetworkUtils.openNotificationSetting(requireContext())
            }
        }
    }

    /**
     * Becoming visible refreshes history and online status; becoming hidden dismisses the shared
     * loading indicator.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshData()
        } else {
            LoadingManager.getInstance().hideLoading()
        }
    }


    /**
     * Re-evaluates the banner on every resume, showing it only while notifications are off, unless
     * the user closed it.
     */
    override fun onResume() {
        super.onResume()
        if (!clearedByUser) {
            val isOn = NetworkUtils.checkNotificationsEnable(requireContext())
            setNoticeVisible(!isOn)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListPageBinding {
        // The banner binding is bound to this same root, so its views are looked up inside this
        // layout.
        val fragmentMsgBinding = ListPageBinding.inflate(layoutInflater)
        msgOpenNoticeLayoutBinding = CommonButtonBinding.bind(fragmentMsgBinding.root)
        return fragmentMsgBinding
    }

    /**
     * Index 0 toggles the pinned state through updateChatTop and index 1 opens the delete
     * confirmation; both items use the same dark text color.
     */
    private fun showConversationMenu(data: MsgConversationVo) {
        val menu = BottomListDialog(requireContext()).apply {
            addColoredItem(
                getString(
                    if (data.isTop) {
                        R.string.cancel_at_top
                    } else {
                        R.string.top
                    }
                ),
                Color.parseColor("#222222")
            )
            addColoredItem(getString(R.string.delete), Color.parseColor("#222222"))
            setOnItemClickListener { item, index ->
                when (index) {
                    0 -> {
                        msgViewModel.updateChatTop(!data.isTop, data.id)
                    }

                    1 -> {
                        data.id?.let { showDeleteMsgConDialog(it) }
                    }
                }
            }
            setTitleText(getString(R.string.msg_chat_more), Color.parseColor("#000000"))
            show()
        }
    }

    /**
     * Assumes context is a FragmentActivity. Confirming calls pinConversation with false for the
     * id, then hides and refreshes the LoadingManager.
     */
    private fun showDeleteMsgConDialog(msgConId: String) {
        TipsDialogFragment.show(
            context as FragmentActivity,
            R.string.msg_message_item_delete
        ) {
            ConversationManager.getInstance().pinConversation(msgConId, false)
            LoadingManager.getInstance().hideLoading()
            LoadingManager.getInstance().refresh()
        }
    }

    private fun setVideoHistoryVisible(visible: Boolean) {
        binding.countText.visibility = if (visible) View.VISIBLE else View.GONE
        binding.secondListView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Keys the current rows by userId and looks up each incoming row by its id. For example, an
     * old row with userId "42" and onlineStatus 1 passes onlineStatus, liveRoomId, userId and
     * userType to the incoming row with id "42". The incoming list then replaces the adapter
     * contents.
     */
    private fun dataProcessing(localData: List<MsgConversationVo>, data: List<MsgConversationVo>) {
        launch(msgViewModel) {
            val targetMap = data.associateBy { it.userId }
            localData.forEach { sourceItem ->
                if (targetMap.containsKey(sourceItem.id)) {
                    val newStatus = targetMap[sourceItem.id]
                    newStatus?.let {
                        sourceItem.onlineStatus = it.onlineStatus
                        sourceItem.liveRoomId = it.liveRoomId
                        sourceItem.userId = it.userId
                        sourceItem.userType = it.userType
                    }
                }
            }
            conversationAdapter.setList(localData)
        }
    }

    /**
     * These setters only change the flags; the filtering applies from the next conversation
     * emission and does not re-filter the current list.
     */
    fun setActionMsgHidden(hidden: Boolean) {
        this.hideActionMsg = hidden
    }

    fun isActionMsgHidden() = this.hideActionMsg

    fun setSystemMsgHidden(hidden: Boolean) {
        this.hideSystemMsg = hidden
    }

    fun isSystemMsgHidden() = this.hideSystemMsg
}
