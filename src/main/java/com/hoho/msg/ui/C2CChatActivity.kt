/*
 * Shows a one-to-one chat screen built around a C2CChatFragment made from the routed ChatVo, with
 * its own title bar, a report button, VIP upsell entries and an online-status indicator. Two
 * view-model streams deliver status results, and both end in refreshOnlineStatus, which updates
 * the indicator and also the fragment's chat type once the fragment exists. A VIP event received
 * through LiveDataBus hides the upsell entries, and custom IM messages are passed on to the
 * fragment. The fragment field is assigned in initView, so every unguarded use of it assumes
 * initView has already run.
 */
package com.hoho.msg.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ResourceUtils
import com.base.ui.shape.ShapeTextView
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.VipEvent
import com.hoho.base.ext.dispatchResult
import com.hoho.base.model.OnlineStatus
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.BasePermissionActivity
import com.hoho.base.ui.widget.OnlineStatusView
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.StatusBarUtil
import com.jalvedex.R
import com.hoho.msg.vm.MsgViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.hoho.yy.im.util.AppUtil2
import com.tencent.imsdk.v2.V2TIMUserInfo

@Route(path = "/msg/chatC2c/page")
class C2CChatActivity : BasePermissionActivity() {

    @JvmField
    @Autowired(name = "key_chat")
    var chatVo: ChatVo? = null

    /**
     * Only refreshOnlineStatus checks isInitialized; the custom-message handler and onBackPressed
     * use it directly.
     */
    private lateinit var c2cFragment: C2CChatFragment

    private val msgViewModel by lazy {
        ViewModelProviders.of(this).get(MsgViewModel::class.java)
    }

    private val backButton: ImageView by lazy { findViewById(R.id.iv_back) }
    private val titleView: TextView by lazy { findViewById(R.id.tv_center_title) }
    private val chatReport: AppCompatImageView by lazy { findViewById(R.id.chat_report) }
    private val vipTipView: ShapeTextView by lazy { findViewById(R.id.tv_vip_tip) }
    private val closeButton: ImageButton by lazy { findViewById(R.id.ib_close) }
    private val onlineStatusView: OnlineStatusView by lazy { findViewById(R.id.view_c2c_online) }
    private val layoutC2cRoot: ConstraintLayout by lazy { findViewById(R.id.layout_c2c_root) }
    private val vipIcon: ImageView by lazy { findViewById(R.id.iv_vip) }

    override fun initBundleData(extras: Bundle?) {
        // The ids "game", "system" and "helper" get fixed resource titles, and "system" has two
        // variants chosen by AppUtils.isAlwaysEnabled. Any other id, including a null ChatVo, gets
        // its chatName passed through formatName.
        val chatName = when (chatVo?.chatId) {
            "game" -> resources.getString(R.string.chat_title_game)
            "system" -> resources.getString(
                if (AppUtils.isAlwaysEnabled()) R.string.chat_title_system_alt 
                else R.string.chat_title_system
            )
            "helper" -> ResourceUtils.getFormattedString(R.string.chat_title_helper)
            else -> NumberFormatUtils.formatName(chatVo?.chatName)
        }
        titleView.text = chatName

        msgViewModel.getOnlineByIds().observe(this) {
            onChatInfoResult(it)
        }
        
        msgViewModel.getOnlineStatusData().observe(this) {
            onRecentStateResult(it)
        }

        // Fetch online status
        if (AppUtil2.isPrivilegedName(chatVo?.chatId)) {
            // Privileged ids hide the indicator, and no status request is made for them.
            onlineStatusView.visibility = View.GONE
        } else {
            chatVo?.let {
                val chatId = it.chatId
                if (!chatId.isNullOrEmpty()) {
                    val list = arrayListOf(chatId).takeIf { set -> set.isNotEmpty() }
                    list?.let { idList -> msgViewModel.requestOnlineStatus(idList) }
                }
            }
        }

        msgViewModel.getCallEvaluate().observe(this) {
            onCallEvaluateResult(it)
        }
        
        // 观察页面VIP开通事件
        LiveDataBus.getDefault().with(VipEvent.VIP_EVENT_CHAT, VipEvent::class.java)
            .observe(this) {
                onVipEvent(it)
            }
    }

    /**
     * A null map calls refreshOnlineStatus(null), which hides the indicator. A non-empty map
     * without this chatId does the same. An empty map changes nothing. For example, {"42": 2} with
     * chatId "42" shows status 2.
     */
    private fun onChatInfoResult(result: ApiResult<HashMap<String, Int>>) {
        result.dispatchResult(
            onSuccess = {
                // An empty map leaves the current status untouched
                if (it == null || it.isNotEmpty()) {
                    val chatType = it?.get(chatVo?.chatId)
                    refreshOnlineStatus(chatType)
                }
            },
            onError = { _, _ ->
                onlineStatusView.visibility = View.GONE
            }
        )
    }

    /**
     * Each entry whose userId matches copies its status and userType into chatVo and refreshes the
     * view. If several entries match, the last one wins, and a list with no match leaves
     * everything as it was.
     */
    private fun onRecentStateResult(result: ApiResult<List<OnlineStatus>?>) {
        result.dispatchResult(onSuccess = {
            var chatType: Int? = null
            it?.forEach { item ->
                chatVo?.let { chat ->
                    if (item.userId == chat.chatId) {
                        chat.onlineStatus = item.onlineStatus
                        chat.userType = item.userType
                        chatType = chat.onlineStatus
                        refreshOnlineStatus(chatType)
                    }
                }
            }
        })
    }

    private fun onCallEvaluateResult(result: ApiResult<Any?>) {
        result.dispatchResult(onSuccess = {})
    }

    private fun onVipEvent(vipEvent: VipEvent?) {
        if (vipEvent != null) {
            hideVipEntries()
        }
    }

    private fun hideVipEntries() {
        vipTipView.visibility = View.GONE
        closeButton.visibility = View.GONE
    }

    /**
     * Null or values below 1 hide the indicator. For example, 0 hides it, while 2 is passed to the
     * fragment if it exists and is then shown through setStatus(2).
     */
    private fun refreshOnlineStatus(chatType: Int?) {
        if (chatType == null || chatType < 1) {
            onlineStatusView.visibility = View.GONE
        } else {
            if (::c2cFragment.isInitialized) {
                c2cFragment.setChatType(chatType)
            }
            onlineStatusView.visibility = View.VISIBLE
            onlineStatusView.setStatus(chatType)
        }
    }

    /**
     * Public, so code outside this class can toggle the VIP badge.
     */
    fun setVipIconVisible(visible: Boolean) {
        vipIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun initView(extras: Bundle?) {
        ARouter.getInstance().inject(this)

        c2cFragment = C2CChatFragment.newInstance(chatVo)
        setupWithFragment(c2cFragment)
        
        backButton.setOnClickListener {
            onBackPressed()
        }
        
        // The report opens only when both the chat id and the current user id are non-null.
        chatReport.setOnClickListener {
            val userId = UserManager.getDefault().getUserId()
            chatVo?.let { chat ->
                val targetId = chat.chatId
                if (targetId != null && userId != null) {
                    AppRouter.openReport(targetId, userId, 1)
                }
            }
        }
        
        // Helper and system chats lose the report button, and every other id keeps it.
        when (chatVo?.chatId) {
            "helper" -> chatReport.visibility = View.GONE
            "system" -> chatReport.visibility = View.GONE
        }
        
        // A tap hands the activity's fragment manager to the view model.
        vipTipView.setOnClickListener {
            msgViewModel.bindFragmentManager(supportFragmentManager)
        }
        
        closeButton.setOnClickListener {
            hideVipEntries()
        }
        
        // Both entries are hidden in anchor mode, when no user is loaded, for VIP users, or in the
        // system chat. Otherwise only the close button is made visible, and the tip keeps its
        // layout visibility.
        if (!AppUtils.isAnchorMode()) {
            val user = UserManager.getDefault().getUserVo()
            if (user == null || user.isVip) {
                hideVipEntries()
            } else if (chatVo?.chatId != "system") {
                closeButton.visibility = View.VISIBLE
            } else {
                hideVipEntries()
            }
        } else {
            hideVipEntries()
        }
    }

    override fun onC2CCustomMessage(
        type: Int,
        conversationID: String?,
        senderProfile: V2TIMUserInfo?,
        msgID: String,
        customElem: ImCustomerVo<Body>?
    ) {
        super.onC2CCustomMessage(type, conversationID, senderProfile, msgID, customElem)
        c2cFragment.onCustomDataChanged(conversationID, senderProfile, msgID)
    }

    /**
     * Runs on every focus change, whatever hasFocus is, and pads the root by the status bar height
     * so content sits below it.
     */
    override fun onWindowFocus(hasFocus: Boolean) {
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        StatusBarUtil.setPaddingTop(layoutC2cRoot, statusBarHeight)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_c2c_chat
    }

    /**
     * The layout carries its own back button and title, so the base toolbar is turned off.
     */
    override val isToolBarShown: Boolean get() {
        return false
    }

    override fun onBackPressed() {
        // While the fragment reports input as enabled, the back press is consumed, and the chat
        // layout is neither released nor is the activity closed.
        if (c2cFragment.isChatInputEnabled()) {
            return
        }
        c2cFragment.releaseChatLayout()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Sent before super.onDestroy, while this activity is still the observer owner.
        LiveDataBus.getDefault().with(VipEvent.VIP_EVENT_CHAT).call()
        super.onDestroy()
    }
}
