/*
 * Bottom-sheet picker that lists the configured mic emojis. On a tap it builds an emoji message
 * from the admin and role flags and the optional mic slot. It then inserts the message locally,
 * sends it through the live room listener manager, and closes. The flags are read from arguments
 * written by newInstance; without those arguments they stay false and micPosition stays null.
 */
package com.module.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding5.ListItemBinding
import com.hoho.base.BaseApp
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.adapter.LiveMicEmojiAdapter
import app.core.AppUtils
import live.text.LiveMsgFactory

/**
 * Description: 直播间连麦表情选择弹框
 */
class LiveEmojiDialog : BaseBindingBottomSheetDialog<ListItemBinding>() {

    private var isAdmin = false
    private var isRole = false
    private var micPosition: Int? = null
    private val mAdapter by lazy { LiveMicEmojiAdapter() }

    companion object {
        const val ARG_IS_ADMIN = "isAdmin"
        const val ARG_IS_ROLE = "isRole"
        const val ARG_MIC_POSITION = "micPosition"

        /**
         * @param isAdmin 是否是管理员身份
         * @param isRole 是否是主持/邀请/连麦人
         * @param micPosition 如果是连麦表情，此处为连麦位索引（为空时用户发的普通表情）
         */
        fun newInstance(isAdmin: Boolean, isRole: Boolean, micPosition: Int? = null) =
            LiveEmojiDialog().apply {
                this.arguments = Bundle().apply {
                    putBoolean(ARG_IS_ADMIN, isAdmin)
                    putBoolean(ARG_IS_ROLE, isRole)
                    // A null micPosition leaves the key out, because a Bundle cannot hold a null
                    // Int; initViews treats key presence as the mic-emoji case.
                    micPosition?.let { putInt(ARG_MIC_POSITION, it) }
                }
            }
    }

    override fun getDialogHeight() = AppUtils.dpToPxRounded(245f)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListItemBinding {
        return ListItemBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        arguments?.let {
            isAdmin = it.getBoolean(ARG_IS_ADMIN)
            isRole = it.getBoolean(ARG_IS_ROLE)
            // containsKey is needed because getInt returns 0 for a missing key, which would read
            // as mic slot 0.
            micPosition = if (it.containsKey(ARG_MIC_POSITION)) it.getInt(ARG_MIC_POSITION) else null
        }

        binding.listView.adapter = mAdapter
        // If appConfig or its micEmoji list is null, the adapter stays empty.
        BaseApp.getInstance().appConfig?.let { config ->
            config.micEmoji?.let { mAdapter.setList(it) }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val emojiVo = mAdapter.getItem(position)
            val msgVo = LiveMsgFactory.newEmojiMsg(isAdmin, isRole, emojiVo, micPosition)

            // The same message object is inserted locally first and then sent.
            LiveRoomListenerManager.getInstance().notifyInsertMsg(msgVo)
            // 发表情/礼物消息
            LiveRoomListenerManager.getInstance().notifySendLiveRoomMsg(msgVo)

            dismiss()
        }
    }

}
