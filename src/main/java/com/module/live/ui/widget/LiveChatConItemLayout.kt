package com.module.live.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.android.lib.utils.ScreenUtils
import com.google.gson.internal.LinkedTreeMap
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.TimeUtils
import com.hoho.yy.im.component.face.FaceHelper
import com.hoho.yy.im.util.DurationFormatter
import app.core.AppUtils
import app.image.ImageSource
import com.jalvedex.R
import app.ui.binding5.UserStatusBinding
import java.util.Date

/**
 * Row for one chat conversation, 79dp tall and as wide as its parent. Views not set by a branch of
 * bind keep what an earlier bind set.
 */
class LiveChatConItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.live_chat_con_item, this)
    }

    private val binding: UserStatusBinding =
        UserStatusBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Set during construction. A parent that adds this view with its own params replaces
        // these.
        layoutParams = MarginLayoutParams(
            MarginLayoutParams.MATCH_PARENT,
            ScreenUtils.dpToPxInt(context, 79f)
        )
        setBackgroundResource(R.drawable.chat_con_item_background)
    }

    @SuppressLint("SetTextI18n")
    fun bind(
        chatConversation: MsgConversationVo?,
        code: Int?,
        index: Int,
        count: Int,
        extra: LinkedTreeMap<String, String>? = null
    ) {
        // A null conversation returns early and leaves the previous contents in place.
        if (chatConversation == null) return
        // Every bind makes the second divider visible again, so call setOverlayVisible(false)
        // after bind to hide it.
        setOverlayVisible(true)
        // Only code 101 loads a remote avatar and title. Any other code handles only the "system"
        // and "helper" ids.
        when (code) {
            101 -> {
                binding.avatarImage.loadCircleImageSafe(
                    ImageSource.resolveUrl(chatConversation.avatar),
                    this,
                )
                if (chatConversation.isGroup) {
                    binding.statusView.isVisible = false
                    binding.levelText.text = resources.getString(R.string.group_conversation_title,
                        chatConversation.title ?: "")
                } else {
                    binding.statusView.isVisible = true
                    // A status of zero or less keeps the status view visible but does not update
                    // it.
                    if (chatConversation.onlineStatus > 0) {
                        binding.statusView.setStatus(
                            chatConversation.onlineStatus,
                            AppUtils.dpToPxRounded(6f)
                        )
                    }
                    binding.levelText.text =
                        NumberFormatUtils.formatTitle(chatConversation.title)
                    // Opens the personal center of the conversation partner. Nothing happens when
                    // id is null.
                    binding.avatarImage.setOnClickListener {
                        if (!chatConversation.isGroup && chatConversation.id != null)
                            AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(
                                chatConversation.id!!
                            )
                    }
                }
            }

            else -> {
                if (chatConversation.id == "system") {
                    binding.statusView.isVisible = false
                    binding.levelText.setText(R.string.system_message_title)
                    setFixedAvatar(R.drawable.system_message_avatar)
                    // Taps on the avatar go to the row's own click handling.
                    binding.avatarImage.setOnClickListener {
                        performClick()
                    }
                } else if (chatConversation.id == "helper") {
                    binding.statusView.isVisible = false
                    binding.levelText.setText(R.string.helper_message_title)
                    setFixedAvatar(R.drawable.helper_message_avatar)
                    binding.avatarImage.setOnClickListener {
                        performClick()
                    }
                }
            }
        }

        // A null extra shows as empty text.
        FaceHelper.setTextContent(binding.countText, chatConversation.extra ?: "", false)
        // A time of 0 means there is no last message, so the time is hidden.
        if (chatConversation.lastMessageTime == 0L) {
            binding.timeText.isGone = true
        } else {
            binding.timeText.isVisible = true
            // The stored time is in seconds. For example, 1_700_000_000 becomes 1_700_000_000_000
            // ms.
            val showTime = chatConversation.lastMessageTime * 1000
            // Messages from today show a time of day. Messages from any other day show a date.
            val format = if (!TimeUtils.isSameDay(System.currentTimeMillis(), showTime)) {
                TimeUtils.formatDate(showTime)
            } else {
                DurationFormatter.formatTime(Date(showTime))
            }
            binding.timeText.text = format
        }
        val unRead = chatConversation.unRead
        // A shielded conversation shows the badge image instead of a count. The first divider
        // marks that there are unread messages.
        if (chatConversation.isShield) {
            binding.nameText.isVisible = false
            binding.badgeImage.isVisible = true
            binding.firstDivider.isVisible = unRead > 0
        } else {
            binding.badgeImage.isVisible = false
            binding.firstDivider.isVisible = false
            // The count is hidden when there are no unread messages.
            binding.nameText.isVisible = unRead > 0
            binding.nameText.text = NumberFormatUtils.formatBadgeCount(unRead)
        }
    }

    fun setOverlayVisible(visible: Boolean) {
        binding.secondDivider.isVisible = visible
    }

    fun setFixedAvatar(resId: Int) {
        binding.avatarImage.setImageResource(resId)
    }


}
