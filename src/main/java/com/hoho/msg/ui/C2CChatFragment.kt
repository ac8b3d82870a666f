/*
 * Runs a one-to-one chat screen around an ImChatLayout, driven by a ChatVo read from the
 * "key_chat" argument. parseArguments ends the host activity when there is no chat id; otherwise
 * it sets up the tip banner, starts observing online status and user info, and hands the ChatVo to
 * the layout. initView then wires the layout's callbacks, which gate video calls, sending and
 * gifts on anchor mode, frozen accounts, wallet balance, chat type and peer permissions, and
 * observes friendship, message-count and decoration data. The state these steps share is mutable:
 * chatVo, canChat, userType and isLocked are written by parseArguments and the observers and read
 * later by the callbacks. onActivityReady requests friendship and user info, onActivityResult
 * sends picked images, and onStop hands the trimmed input text and chat id to the message service.
 */
package com.hoho.msg.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.message.MessageVoUtil as MessageBuilder
import app.message.MessageVo
import com.android.lib.utils.FileUtils
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.jalvedex.R
import com.hoho.base.BaseApp
import com.hoho.base.ext.isServerTimeAfter
import com.hoho.base.ext.launch
import com.hoho.base.ext.onSuccess
import com.hoho.base.ext.onSuccessV1
import com.hoho.base.ext.onSuccessWithParams
import com.hoho.base.manager.ServiceTimeManager
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.OnlineStatus
import com.hoho.base.model.UserManager
import com.hoho.base.model.WalletVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMsgService
import com.hoho.base.ui.BaseFragment
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.ui.camera.OpenCameraActivity
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.msg.vm.FriendShipViewModel
import com.hoho.msg.vm.MsgViewModel
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.chat.widget.ImChatLayout
import com.hoho.yy.im.util.AppUtil2
import com.jalvedex.base.utils.SkipUI
import com.tencent.imsdk.v2.V2TIMUserInfo
import java.lang.ref.WeakReference
import java.util.ArrayList
import app.matisse.PhotoSelector
import t9.PermissionRequestListener

/**
 * Implements PermissionRequestListener so the chat layout can ask for runtime permissions;
 * requestPermission forwards them to the host activity.
 */
class C2CChatFragment : BaseFragment(), PermissionRequestListener {

    /**
     * Each view is looked up lazily from getContentView() on first access, so no view property may
     * be touched before the content view is inflated.
     */
    private val chat_layout: ImChatLayout by lazy {
        getContentView().findViewById<ImChatLayout>(R.id.W2)
    }

    private val ivMsgClose: ImageView by lazy {
        getContentView().findViewById<ImageView>(R.id.V6)
    }

    private val layoutTip: ShapeConstraintLayout by lazy {
        getContentView().findViewById<ShapeConstraintLayout>(R.id.c9)
    }

    private val ivMsgReport: ImageView by lazy {
        getContentView().findViewById<ImageView>(R.id.W6)
    }

    private val tvMsgTip: TextView by lazy {
        getContentView().findViewById<TextView>(R.id.ph)
    }

    private val chat_root_layout: LinearLayout by lazy {
        getContentView().findViewById<LinearLayout>(R.id.e3)
    }

    /**
     * Both view models are scoped to this fragment through ViewModelProviders.of(this), so the
     * observers and callbacks here share one instance of each.
     */
    private val friendShipViewModel: FriendShipViewModel by lazy {
        ViewModelProviders.of(this).get(FriendShipViewModel::class.java)
    }

    private val msgViewModel: MsgViewModel by lazy {
        ViewModelProviders.of(this).get(MsgViewModel::class.java)
    }

    /**
     * Set in parseArguments from AppUtils.isAlwaysEnabled(); when true, onFollowStateChanged turns
     * calling off whatever the server's canCall says.
     */
    var isLocked: Boolean = false

    /**
     * Starts true and stays true when user info carries a null canChat; interceptSend only blocks
     * when this is false.
     */
    private var canChat: Boolean = true
    /**
     * Overwritten only when user info carries a non-null userType, so it keeps its last known
     * value otherwise.
     */
    var userType: Int = 0

    private var chatVo: ChatVo? = null
    /**
     * Defaults to 2 and is passed unchanged to SkipUI.videoCall; for non-anchors a value of 4
     * blocks the call with a toast.
     */
    private var chatType: Int? = 2
    private var draft: String? = ""

    /**
     * True only when the friendship result's reverseRelationType is 4; setBlackState copies it
     * into chatVo.isBlack.
     */
    private var isReverseFollowed: Boolean = false

    /**
     * Created in initView as a lifecycle observer and custom-message drawer holding the activity;
     * onDestroy clears that activity reference and drops it.
     */
    var messageDraw: CustomMessageDraw? = null

    private val msgReposition by lazy {
        AppRouter.navigateToService(IMsgService::class.java)
    }

    fun setChatType(type: Int?) {
        chatType = type
    }

    /**
     * The draft prefill uses view?.run, so it only takes effect when the fragment's view already
     * exists at this point.
     */
    override fun parseArguments(bundle: Bundle?) {
        chatVo = bundle?.getParcelable("key_chat")
        isLocked = AppUtils.isAlwaysEnabled()
        chatVo?.let { chatVo ->
            view?.run {
                findViewById<EditText>(R.id.a3)?.setText(chatVo.draftText)
            }
        }

        // The local copy allows a smart cast; the property is a mutable var.
        val chatVo = this.chatVo
        // A missing ChatVo or chat id ends the activity and skips all observer and layout setup.
        if (chatVo?.chatId == null) {
            activity?.finish()
        } else {
            val configDefault = AppConfigVo.getLocalAppConfig()
            // The banner is only touched when the local config has an imMsgTip; without one it
            // keeps the layout's default visibility.
            configDefault?.imMsgTip?.run {
                // The tip is hidden for the helper and system conversations
                if (chatVo.chatId != "helper" && chatVo.chatId != "system") {
                    layoutTip?.visibility = View.VISIBLE
                    tvMsgTip?.text = this
                } else {
                    layoutTip?.visibility = View.GONE
                }
            }

            // Results go to onOnlineStatusChanged, which updates chatVo in place for the call
            // checks.
            msgViewModel.onlineStatusData.observe(this) {
                it.onSuccess(
                    doOnSuccess = ::onOnlineStatusChanged
                )
            }

            msgViewModel.userInfo.observe(this) {
                it.onSuccess(
                    doOnSuccess = {
                        canChat = it?.canChat ?: true
                        it?.userType?.let { ut ->
                            userType = ut
                        }
                    },
                )
            }

            // Requests online status for this chat; the answer arrives through the
            // onlineStatusData observer registered above.
            markChatRead()
            // Anchor mode is copied into the ChatVo before setChatInfo so the layout receives it.
            chatVo.isAnchor = AppUtils.isAnchorMode
            chat_layout.setChatInfo(chatVo)
        }
    }

    override fun initView() {
        messageDraw = CustomMessageDraw().apply {
            lifecycle.addObserver(this)
            fragment = activity
        }

        chat_layout.setOnPermissionRequestListener(this)
        ivMsgClose?.setOnClickListener { onTipCloseClick(it) }
        ivMsgReport?.setOnClickListener { onMsgReportClick(it) }
        // The callbacks the chat layout invokes for clicks, sends and menu actions.
        chat_layout.onChatOptListener = (object : ImChatLayout.OnChatOptListener {
            override fun isChatAvailable(): Boolean {
                chatVo?.type
                return true
            }

            override fun onUserIconClick(
                v: View?,
                position: Int,
                messageVo: MessageVo,
            ) {
                // Own avatars open the current user's profile; other avatars use the message
                // sender, and privileged names open nothing.
                if (messageVo.isSelf) {
                    val userId = UserManager.getDefault().userId ?: return
                    AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(userId)
                } else {
                    val userId = messageVo.v2TimMessage?.sender ?: return
                    if (AppUtil2.isPrivilegedName(userId)) {
                        return
                    }
                    AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(userId)
                    AppUtils.removeCachedBundle("message_button_homepage")
                }
            }

            // success runs only after record-audio permission is granted, and nothing happens
            // while the fragment has no activity.
            override fun checkPermission(success: () -> Unit) {
                activity?.let {
                    PermissionsUtil.requestRecordAudioPermission(
                        it,
                        { success() },
                    )
                }
            }

            override fun onMessageClick(
                v: View?,
                position: Int,
                messageVo: MessageVo,
            ) {
                // A message with viewType 80 behaves like pressing the video call button.
                if (messageVo.viewType == 80) {
                    onVideoCall()
                }
            }

            // Anchors are only checked for onlineStatus 2. Others go through frozen account,
            // onlineStatus 2, missing or zero wallet, then chatType 4, in that order; for example,
            // diamond 5, onlineStatus 1 and chatType 2 reach SkipUI.videoCall.
            override fun onVideoCall() {
                if (AppUtils.isAnchorMode) {
                    chatVo?.run {
                        if (onlineStatus == 2) {
                            ToastUtils.showToast(resources.getString(R.string.u1))
                        } else {
                            SkipUI.videoCall(
                                activity,
                                2,
                                chatId,
                                chatAvatar,
                                chatName,
                                this@C2CChatFragment.chatType,
                                false,
                            )
                        }
                    }
                } else {
                    // A frozen account sees the shielding dialog and stops before any status or
                    // wallet check.
                    UserManager.getDefault().userVo.let {
                        if (it?.isFrozen == true) {
                            val shieldingTipDialog =
                                ShieldingTipDialog.createDefault()
                            shieldingTipDialog.setTipContent(
                                resources.getString(
                                    R.string.y8,
                                ),
                            ).showDialog(
                                childFragmentManager,
                            )
                            return
                        }
                    }
                    chatVo?.run {
                        if (onlineStatus == 2) {
                            ToastUtils.showToast(resources.getString(R.string.f5))
                        } else {
                            val walletVo: WalletVo? = UserManager.getDefault().currentWallet
                            // A missing wallet and a zero diamond balance both open the recharge
                            // dialog.
                            if (walletVo == null) {
                                AppUtils.removeCachedBundle("recharge_gift")
                                val newInstance = RechargeDialog.newInstance()
                                newInstance.showDialog(childFragmentManager)
                                return
                            }
                            if (walletVo.diamond == 0L) {
                                AppUtils.removeCachedBundle("recharge_gift")
                                val newInstance2 = RechargeDialog.newInstance()
                                newInstance2.showDialog(childFragmentManager)
                            } else {
                                val type = this@C2CChatFragment.chatType
                                if (type != null && type == 4) {
                                    ToastUtils.showToast(resources.getString(R.string.k5))
                                } else {
                                    SkipUI.videoCall(
                                        activity,
                                        2,
                                        chatId,
                                        chatAvatar,
                                        chatName,
                                        this@C2CChatFragment.chatType,
                                        false,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Returning true stops the send. Anchors are never blocked; for example,
            // needsImUserToUser(userType) true with canChat false shows a warning and returns
            // true.
            override fun interceptSend(): Boolean {
                var result = false
                if (AppUtils.isAnchorMode) {
                    return false
                }

                // Sending is blocked when this user type needs a chat permission the peer has not granted
                if (BaseApp.getInstance().needsImUserToUser(userType) && !canChat) {
                    ToastUtils.showWarningRes(R.string.md)
                    result = true
                }

                return result
            }

            // The picked images come back in onActivityResult under REQUEST_CODE_PHOTO.
            override fun onSendPhoto() {
                activity?.let {
                    PermissionsUtil.requestPhotoPermissions(
                        it,
                        { MatisseImage.pickImageFromFragment(this@C2CChatFragment, REQUEST_CODE_PHOTO) },
                    )
                }
            }

            override fun onSendCamera() {
                activity?.let {
                    PermissionsUtil.requestPhotoPermissions(
                        it,
                        { OpenCameraActivity.launchFromFragment(this@C2CChatFragment, REQUEST_CODE_CAMERA) },
                    )
                    // This runs right after the permission request is issued, whether or not it is
                    // granted.
                    AppUtils.removeCachedBundle("message_button_vedio")
                }
            }

            override fun onVoiceCall() {
            }

            // A frozen account sees the shielding dialog. Otherwise the gift dialog is opened for
            // the chat id as a Long (0 when absent); each gift sent posts a custom gift message
            // and then shows the gift panel again.
            override fun onMoreGivingAction() {
                if (UserManager.getDefault().userVo.let { it?.isFrozen == true }) {
                    val shieldingTipDialog =
                        ShieldingTipDialog.createDefault()
                    shieldingTipDialog.setTipContent(
                        resources.getString(
                            R.string.y8,
                        ),
                    ).showDialog(
                        childFragmentManager,
                    )
                } else {
                    friendShipViewModel.showGiftDialog(childFragmentManager, chatVo?.chatId?.toLong() ?: 0L, GiftFloatLayout.maxRows, 9) {
                        chat_layout.sendMessage(MessageBuilder.buildCustomerMessage(GiftGiveResultVo.body(it.gift)), false)
                        friendShipViewModel.showGiftPanel(childFragmentManager)
                    }
                    AppUtils.removeCachedBundle("gifts_button_Im")
                }
            }

            override fun onMoreAction() {
            }

            override fun isAnchor(): Boolean {
                return AppUtils.isAnchorMode
            }

            // Each sent message triggers checkMessageLimit, which refreshes the count only when a
            // message cap exists.
            override fun onMessageSent() {
                checkMessageLimit()
                AppUtils.removeCachedBundle("send_messages")
            }
        })

        // Called after onChatOptListener is assigned, so the listeners the layout sets up can
        // reach these callbacks.
        chat_layout.initListeners()
        messageDraw?.let { messageDraw ->
            chat_layout.getMessageLayout().setOnCustomMessageDrawListener(messageDraw)
        }

        // Friendship results drive the block state, call availability and VIP icon through
        // onFollowStateChanged.
        friendShipViewModel.friendShipResult.observe(this) {
            it.onSuccessWithParams(doOnSuccess = { result, _ ->
                onFollowStateChanged(result)
            })
        }

        friendShipViewModel.messageCount.observe(this) {
            it.onSuccessV1(::onUnreadCountRefresh)
        }

        // An empty or null list resets the decorations. Otherwise each chat-box decoration (type
        // 7) whose isServerTimeAfter(expireTime) is false is added with the current server time; a
        // list with no such items leaves earlier decorations in place.
        UserManager.getDefault().userLiveData.observe(this) {
            val decorateList = it.decorateList
            if (decorateList.isNullOrEmpty()) {
                chat_layout.resetDecoration(null)
            } else {
                decorateList.forEach { myDecorationVo ->
                    myDecorationVo.run {
                        if (decorateType == DECORATION_TYPE_CHAT_BOX) {
                            if (!isServerTimeAfter(expireTime)) {
                                chat_layout.addDecoration(icon, expireTime, ServiceTimeManager.getDefault().currentTime())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAllPermissionsGranted() {
    }

    override fun onPermissionsRejected(deniedPermissions: MutableList<String>) {
    }

    /**
     * Forwarded only when the host is C2CChatActivity; any other host ignores the request.
     */
    override fun requestPermission(permission: String) {
        if (activity is C2CChatActivity) {
            (activity as C2CChatActivity).requestPermission(
                arrayOf(permission),
            )
        }
    }

    private fun onTipCloseClick(v: View) {
        layoutTip.visibility = View.GONE
    }

    /**
     * A report is opened only when both the current user id and the chat id are known; 1 is passed
     * as the third argument.
     */
    private fun onMsgReportClick(v: View) {
        val senderId = UserManager.getDefault().userId
        val receiverId = chatVo?.chatId
        if (receiverId != null && senderId != null) {
            AppRouter.openReport(senderId, receiverId, 1)
        }
    }

    /**
     * Only the entry whose userId matches the chat id changes chatVo; onVideoCall later reads its
     * onlineStatus.
     */
    private fun onOnlineStatusChanged(list: List<OnlineStatus>?) {
        list?.forEach { onlineStatus ->
            chatVo?.run {
                if (onlineStatus.userId == chatId) {
                    this.onlineStatus = onlineStatus.onlineStatus
                    this.userType = onlineStatus.userType
                }
            }
        }
    }

    /**
     * Call availability follows isLocked first, then anchor mode (the current user's canCall),
     * then the result's canCall.
     */
    private fun onFollowStateChanged(bean: FollowResultVo?) {
        bean?.run {
            isReverseFollowed = reverseRelationType == 4

            setBlackState(isReverseFollowed)
            if (isLocked) {
                chat_layout.setCanCall(false)
            } else {
                if (AppUtils.isAnchorMode) {
                    chat_layout.setCanCall(UserManager.getDefault().userVo?.canCall)
                } else {
                    chat_layout.setCanCall(canCall)
                }
            }

            (activity as C2CChatActivity).setVipIconVisible(isVip)
        }
    }

    /**
     * Each successful count response adds one to the local messageCount, starting from 0 when it
     * is null; the body is ignored.
     */
    private fun onUnreadCountRefresh(body: Any?) {
        if (UserManager.getDefault().userVo != null) {
            UserManager.getDefault().userVo?.messageCount = (UserManager.getDefault().userVo?.messageCount ?: 0) + 1
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.a2
    }

    fun releaseChatLayout() {
        chat_layout?.release()
    }

    /**
     * Nothing is requested without a ChatVo, or for the helper and system chats.
     */
    override fun onActivityReady() {
        chatVo ?: return
        if (chatVo?.chatId != "system" && chatVo?.chatId != "helper") {
            friendShipViewModel.requestFriendShip(chatVo?.chatId)
            chatVo?.chatId?.let { msgViewModel.requestUserInfoV1(it, 9) }
        }
    }

    /**
     * A photo result replaces the list, a camera result appends to it, and every path is sent as
     * an image message. checkMessageLimit runs on every RESULT_OK, including unknown request
     * codes.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            var mSelected: ArrayList<String> = arrayListOf<String>()
            mSelected.clear()
            when (requestCode) {
                REQUEST_CODE_PHOTO -> {
                    mSelected = PhotoSelector.getSelectedPaths(data) as ArrayList<String>
                }
                REQUEST_CODE_CAMERA -> {
                    PhotoSelector.getSelectedPaths(data).forEach {
                        mSelected.add((it))
                    }
                }
                else -> {
                }
            }
            if (mSelected.size > 0) {
                mSelected.forEach {
                    chat_layout?.sendMessage(
                        MessageBuilder.buildImageMessageFromUri(FileUtils.getUriFromPath(it), true),
                        false,
                    )
                }
            }
            checkMessageLimit()
        }
    }

    /**
     * Clearing the drawer's activity reference before super keeps it from outliving the fragment.
     */
    override fun onDestroy() {
        messageDraw?.fragment = null
        messageDraw = null
        super.onDestroy()
    }

    /**
     * Builds a one-item list from a non-empty chat id and requests online status for it; an empty
     * id sends no request.
     */
    private fun markChatRead() {
        val conversationIds = arrayListOf<String>()
        chatVo?.run {
            if (!TextUtils.isEmpty(chatId)) {
                conversationIds.add(chatId.toString())
            }
        }
        if (conversationIds.size > 0) {
            msgViewModel.requestOnlineStatus(conversationIds)
        }
    }

    override fun onStop() {
        super.onStop()
        // The trimmed input text is passed with the chat id to markConversationRead inside
        // friendShipViewModel.launch.
        val draft = view?.findViewById<EditText>(R.id.a3)?.text.toString().trim()
        chatVo?.chatId?.let {
            friendShipViewModel.launch {
                msgReposition.markConversationRead(draft, it)
            }
        }

        // Runs after the draft is read, so the layout is told of the stop last.
        chat_layout.onHostStop()
    }

    /**
     * The count is only fetched when the user has a positive maxMessageCount; a null user counts
     * as 0.
     */
    private fun checkMessageLimit() {
        if ((UserManager.getDefault().userVo?.maxMessageCount ?: 0) > 0) {
            friendShipViewModel.requestMessageCount()
        }
    }

    /**
     * Changes the ChatVo in place and pushes it back so the layout redraws with the new block
     * flag.
     */
    private fun setBlackState(isBlack: Boolean) {
        chatVo?.run {
            this.isBlack = isBlack
            chat_layout.updateChatInfo(this)
        }
    }

    fun isChatInputEnabled(): Boolean {
        return chat_layout.isInputEnabled
    }

    fun onCustomDataChanged(id: String?, info: V2TIMUserInfo?, customData: String) {
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The layout is bound to the activity only after super and only while the fragment is
        // attached.
        super.onViewCreated(view, savedInstanceState)
        activity?.run {
            chat_layout.bindActivity(this, chat_root_layout)
        }
    }

    companion object {
        /**
         * The request codes let onActivityResult tell gallery results from camera results.
         */
        const val REQUEST_CODE_PHOTO = 100
        const val REQUEST_CODE_CAMERA = 200
        const val DECORATION_TYPE_CHAT_BOX = 7

        /**
         * The "key_chat" key must match the one parseArguments reads, or the fragment finishes its
         * activity.
         */
        fun newInstance(vo: ChatVo?): C2CChatFragment {
            val args = Bundle()
            args.putParcelable("key_chat", vo)
            val fragment = C2CChatFragment()
            fragment.arguments = args
            return fragment
        }

        const val MSG_REFRESH: Int = 1

        /**
         * Holds the fragment through a WeakReference, so a queued message does not keep it alive.
         * MSG_REFRESH refreshes the gift dialog, and any exception thrown while doing so is
         * swallowed.
         */
        class FragmentHandler(fragment: C2CChatFragment) : Handler() {
            var mActivity: WeakReference<C2CChatFragment>? =
                WeakReference(fragment)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MSG_REFRESH -> try {
                        mActivity?.get()?.let {
                            it.friendShipViewModel.refreshGiftDialog(it.childFragmentManager)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
