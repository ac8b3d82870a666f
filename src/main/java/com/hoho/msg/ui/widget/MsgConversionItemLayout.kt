/*
 * Renders one 79dp conversation row by inflating the avatar item layout into itself and filling it
 * from a MsgConversationVo in bindConversation. Binding runs in a fixed order: reset the bottom
 * divider, set the title and avatar, then the draft or extra text, the time, and finally the
 * unread or mute state. setProgressVisible only toggles the bottom divider, and bindConversation
 * calls it first, so a reused row starts with that divider hidden. The position, count and
 * userRelation parameters are accepted but not read in the shown body.
 */
package com.hoho.msg.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.UserAvatarItemBinding
import com.android.lib.utils.ScreenUtils
import com.google.gson.internal.LinkedTreeMap
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.TimeUtils
import com.hoho.msg.R
import com.hoho.yy.im.component.face.FaceHelper
import com.hoho.yy.im.util.DurationFormatter
import java.util.Date

class MsgConversionItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the item's views become direct children of this
     * ConstraintLayout and are reached through the binding.
     */
    private var binding: UserAvatarItemBinding =
        UserAvatarItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Sets full width and a fixed height of 79dp, converted to pixels for the current screen
        // density, before any parent lays the row out.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.dpToPxInt(context, 79.0f)
        )
        setBackgroundResource(R.drawable.conversationItemBackground)
    }

    @SuppressLint("SetTextI18n")
    fun bindConversation(
        conversation: MsgConversationVo?,
        conversationType: Int?,
        position: Int,
        count: Int,
        userRelation: LinkedTreeMap<String, String>? = null
    ) {
        // A null conversation returns at once and leaves whatever the previous bind wrote on
        // screen.
        conversation ?: return
        setProgressVisible(false)

        // Type 101 shows the conversation's own title; other types only handle the built-in system and helper chats
        if (conversationType == 101) {
            // Group chats only get the subtitle, formatted through groupTitleFormat with a null
            // title passed as an empty string. The avatar is not rebound in this branch.
            if (conversation.isGroup) {
                binding.subtitleText.text =
                    context.resources.getString(
                        R.string.groupTitleFormat,
                        conversation.title ?: ""
                    )
            } else {
                // The conversation's liveRoomId is passed as the avatar's targetUserId alongside
                // the user's avatar, online status and id.
                binding.avatar.bind(
                    conversation.avatar,
                    conversation.onlineStatus,
                    conversation.userId,
                    targetUserId = conversation.liveRoomId
                )
                // The title is cut through truncateWithEllipsis with a limit of 8.
                binding.subtitleText.text =
                    NumberFormatUtils.truncateWithEllipsis(conversation.title, 8)
            }
        } else {
            // Any id other than "system" or "helper" leaves the avatar and subtitle as they were.
            when (conversation.id) {
                "system" -> {
                    binding.avatar.bindConversation(
                        R.drawable.systemAvatar,
                        conversation
                    )
                    binding.subtitleText.setText(R.string.systemTitle)
                }

                "helper" -> {
                    binding.avatar.bindConversation(
                        R.drawable.helperAvatar,
                        conversation
                    )
                    binding.subtitleText.setText(R.string.helperTitle)
                }
            }
        }

        // draft & extra text
        val draft = conversation.draftText
        // A non-empty draft takes priority and is shown with the localized draft label. Otherwise
        // the extra text is shown, with null treated as empty.
        if (!draft.isNullOrEmpty()) {
            val draftText = resources.getString(R.string.draft)
            FaceHelper.setDraftText(binding.countText, draft, false, draftText)
        } else {
            FaceHelper.setExtraText(binding.countText, conversation.extra ?: "", false)
        }

        // time
        val time = conversation.lastMessageTime
        // Zero means no last message and hides the time. The value is multiplied by 1000, so it is
        // read as seconds: 1700000000 becomes 1700000000000 ms.
        if (time == 0L) {
            binding.timeText.visibility = View.GONE
        } else {
            binding.timeText.visibility = View.VISIBLE
            val timeMillis = time * 1000
            // Times on the current day go through DurationFormatter; older ones use
            // TimeUtils.formatTime.
            if (TimeUtils.isSameDay(System.currentTimeMillis(), timeMillis)) {
                binding.timeText.text = DurationFormatter.format(Date(timeMillis))
            } else {
                binding.timeText.text = TimeUtils.formatTime(timeMillis)
            }
        }

        // unread / mute
        val unreadCount = conversation.unRead
        // A shielded chat hides the numeric badge and shows the icon. dividerTop appears only when
        // unread is above 0.
        if (conversation.isShield) {
            binding.nameText.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.dividerTop.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
        } else {
            binding.icon.visibility = View.GONE
            binding.dividerTop.visibility = View.GONE
            binding.nameText.visibility =
                if (unreadCount > 0) View.VISIBLE else View.GONE

            // The count text is set even when it is 0, but the badge stays hidden in that case.
            binding.nameText.text = NumberFormatUtils.formatBadgeCount(unreadCount)
        }
    }

    fun setProgressVisible(show: Boolean) {
        binding.dividerBottom.visibility = if (show) View.VISIBLE else View.GONE
    }
}
