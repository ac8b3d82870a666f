/*
 * Drives a chat's settings screen: a header for the other party, pin and do-not-disturb toggles,
 * and a clear-history action. parseArguments reads a ChatVo from the "key_chat" argument and
 * subscribes to MsgViewModel's pin, shield and conversation LiveData. onActivityReady asks the
 * view model to query the conversation and load chat info, and the results come back through those
 * observers. Toggle clicks send the inverted current state to the view model, and the result
 * observers update the menus. Clearing history goes through a bottom sheet, then ImChatManager
 * behind a blocking loading dialog.
 */
package com.hoho.msg.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import app.image.ImageSource
import app.log2.Logger
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.setStatusIcon
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.BaseFragment
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.widget.MenuSelectItemView
import com.hoho.base.ui.widget.dialog.BottomListDialog
import com.hoho.base.ui.widget.dialog.SheetItem
import com.hoho.base.utils.ToastUtils
import com.jalvedex.R
import com.hoho.msg.vm.MsgViewModel
import com.hoho.yy.im.chat.ImChatManager
import com.hoho.yy.im.chat.model.ChatVo

/**
 * 聊天设置模块
 *
 */
class ChatSettingFragment : BaseFragment(), View.OnClickListener {


    /**
     * Each view is looked up through getContentView() on first access and then cached by lazy.
     */
    private val chatMenuTop: MenuSelectItemView by lazy {
        getContentView().findViewById<MenuSelectItemView>(R.id.chatMenuTop)
    }
    private val chatMenuShield: MenuSelectItemView by lazy {
        getContentView().findViewById<MenuSelectItemView>(R.id.chatMenuShield)
    }
    private val chatMenuClear: AppCompatTextView by lazy {
        getContentView().findViewById<AppCompatTextView>(R.id.chatMenuClear)
    }
    private val viewUserInfoBg: View by lazy {
        getContentView().findViewById<View>(R.id.viewUserInfoBg)
    }
    private val ivChatSettingAvatar: AppCompatImageView by lazy {
        getContentView().findViewById<AppCompatImageView>(R.id.ivChatSettingAvatar)
    }
    private val chatSettingNickname: TextView by lazy {
        getContentView().findViewById<TextView>(R.id.chatSettingNickname)
    }
    private val chatSettingUserId: TextView by lazy {
        getContentView().findViewById<TextView>(R.id.chatSettingUserId)
    }

    private val ivChatSettingGender: AppCompatImageView by lazy {
        getContentView().findViewById<AppCompatImageView>(R.id.ivChatSettingGender)
    }

    /**
     * Scoped to this fragment, so it is shared by every observer and click handler here.
     */
    private val msgViewModel: MsgViewModel by lazy {
        ViewModelProviders.of(this).get(MsgViewModel::class.java)
    }

    /**
     * Stays null when there is no bundle or "key_chat" entry; every later use is null-safe, so
     * actions then pass a null chat id.
     */
    private var chatVo: ChatVo? = null

    /**
     * The dialog cannot be cancelled by the user, so both the success and failure callbacks must
     * dismiss it; context!! throws if the fragment is not attached.
     */
    private fun clearAllMessage() {
        val loadingDialog = LoadingDialog(context!!)
            .setCancelableAll(false)
            .setMessageRes(R.string.clear_all_message_loading)
        loadingDialog.show()
        val imChatManager = ImChatManager.getInstance()
        imChatManager.clearAllMessages(
            {
                ToastUtils.showSuccessRes(R.string.clear_all_message_success)
                loadingDialog.dismiss()
            },
            { _, _ ->
                ToastUtils.showErrorRes(R.string.clear_all_message_fail)
                loadingDialog.dismiss()
            }
        )
    }

    override fun parseArguments(bundle: Bundle?) {
        bundle?.let {
            chatVo = it.getParcelable("key_chat")
        }
        // Observers use the fragment as lifecycle owner, so results are delivered only while it is
        // active.
        msgViewModel.getChatTop().observe(this) { onTopChanged(it) }
        msgViewModel.getChatShield().observe(this) { onShieldChanged(it) }
        msgViewModel.getConversation().observe(this) { onConversationChanged(it) }


        // 类型 2：使用会话自带的头像、名称和编号
        if (chatVo?.type == 2) {
            // The number shown in the label is laborUnionNo, not a user number.
            ivChatSettingAvatar.loadCircleImageSafe(ImageSource.fromCachedUrl(chatVo?.chatAvatar), this)
            chatSettingNickname.text = chatVo?.chatName
            chatSettingUserId.text = getString(
                R.string.chat_setting_user_id_label,
                chatVo?.laborUnionNo
            )

        } else {
            // Without a chatId no user info is observed, and the header keeps what onActivityReady
            // set from the ChatVo.
            chatVo?.chatId?.let { chatId ->
                msgViewModel.getUserInfoLiveData(chatId)
                    .observe(this) { onUserInfoChanged(it) }
            }
        }
    }

    override fun initView() {
        chatMenuTop.setMenuTitle(R.string.chat_top_label)
        chatMenuShield.setMenuTitle(R.string.chat_shield_label)
        chatMenuClear.setOnClickListener(this)
        chatMenuTop.setOnClickListener(this)
        chatMenuShield.setOnClickListener(this)
        viewUserInfoBg.setOnClickListener(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_chat_setting
    }

    /**
     *  置顶设置结果
     */
    private fun onTopChanged(result: Int?) {
        Logger.logDebug("更新聊天置顶返回：$result")
        // The menu is flipped from its current state, not set from the result: any value except
        // -1, including null, counts as success. For example, 0 flips it and -1 leaves it as it
        // was.
        if (result == null || result != -1) {
            chatMenuTop.setMenuSelected(!chatMenuTop.isMenuSelected())
        }
    }

    /**
     *  消息免打扰设置结果
     */
    private fun onShieldChanged(result: Int?) {
        Logger.logDebug("更新聊天免打扰返回：$result")
        if (result == null || result != -1) {
            chatMenuShield.setMenuSelected(!chatMenuShield.isMenuSelected())
        }
    }

    /**
     * 刷新会话置顶，消息免打扰类型
     */
    private fun onConversationChanged(conversation: MsgConversationVo?) {
        // A missing conversation, or one whose id differs from this chat's id, clears both
        // toggles. For example, id "b" while chatId is "a" shows pin and shield off.
        if (conversation == null || !TextUtils.equals(chatVo?.chatId, conversation.id)) {
            chatMenuShield.setMenuSelected(false)
            chatMenuTop.setMenuSelected(false)
            return
        }
        chatMenuShield.setMenuSelected(conversation.isShield)
        chatMenuTop.setMenuSelected(conversation.isTop)
    }


    private fun onUserInfoChanged(userInfo: UserInfoVo?) {
        // A null result is ignored, so the header keeps its previous content.
        if (userInfo == null) {
            return
        }

        // For non-type-2 chats this replaces the avatar and name set from the ChatVo in
        // onActivityReady, and it also sets the gender icon from sex.
        ivChatSettingAvatar.loadCircleImageSafe(ImageSource.fromCachedUrl(userInfo.portrait), this)
        ivChatSettingGender.setStatusIcon(userInfo.sex)
        chatSettingNickname.text = userInfo.nickName
        chatSettingUserId.text =
            getString(R.string.chat_setting_user_id_label, userInfo.userNo)
    }

    private fun showClearDialog() {
        val dialog = BottomListDialog(context!!)
        dialog.addItemWithColor(
            R.string.clear_chat_record,
            "#FF000000"
        )
        // The sheet has a single item, so any selection confirms the clear.
        dialog.setOnSheetItemClickListener { sheetItem: SheetItem, position: Int ->
            onClearConfirmed(
                sheetItem,
                position
            )
        }
        dialog.setTitleText(
            getString(R.string.clear_chat_record_title),
            Color.parseColor("#FF000000")
        )
        dialog.show()
    }

    private fun onClearConfirmed(item: SheetItem, position: Int) {
        // The item and position are not checked; every selection clears the messages.
        clearAllMessage()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.chatMenuClear -> {
                showClearDialog()
            }

            // The UI is not changed here; the pin menu flips only when onTopChanged receives a
            // result other than -1.
            R.id.chatMenuTop -> {
                val selected = chatMenuTop.isMenuSelected()
                msgViewModel.updateChatTop(!selected, chatVo?.chatId)
            }

            // Same flow as pin: the inverted state goes to the view model, and onShieldChanged
            // flips the menu.
            R.id.chatMenuShield -> {
                val selected = chatMenuShield.isMenuSelected()
                msgViewModel.updateChatShield(
                    !selected,
                    chatVo?.chatId
                )
            }

            R.id.viewUserInfoBg -> {
                // 类型 2 不打开个人主页
                if (chatVo?.type == 2) {
                    return
                }
                // Without a chatId the tap does nothing.
                chatVo?.chatId?.let {
                    AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(it)
                }
            }
        }
    }

    override fun onActivityReady() {
        // Fills the header from the ChatVo first. Type 2 chats and later user-info results may
        // overwrite it.
        chatSettingNickname.text = chatVo?.chatName
        ivChatSettingAvatar.loadCircleImageSafe(ImageSource.fromCachedUrl(chatVo?.chatAvatar), this)
        //查询是置顶还是免打扰
        msgViewModel.queryConversationByUserId(chatVo?.chatId)
        msgViewModel.loadChatInfo(chatVo?.chatId)
    }
}
