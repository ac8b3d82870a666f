/*
 * Binds the shared parts of one chat message row: which avatar shows, the avatar images, the
 * sender name, the sending spinner, the status icon, read receipts, click listeners, where the
 * content container sits and its bubble background. Subclasses draw the message body in
 * layoutContent, which bind calls only after all shared parts are set and just before
 * setBubbleBackground. Rows whose adapter chatType is 2 keep avatar and container on the left and
 * take bubbles from layoutConfig. Other rows mirror by msg.isSelf and may load a per-message
 * bubble image named in cloudCustomData. Names and avatars of other senders are filled in from a
 * FriendShipManager callback that writes into this holder's views.
 */
package com.hoho.yy.im.chat.holder

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.android.lib.utils.ResourceUtils
import com.google.gson.reflect.TypeToken
import com.hoho.yy.im.R
import com.hoho.yy.im.component.gatherimage.UserIconView
import com.hoho.yy.im.friendship.FriendShipManager
import app.core.AppUtils as DensityUtil
import com.hoho.base.utils.GsonUtils
import com.hoho.yy.im.util.NinePatchDrawableBuilder
import app.chat.ImSdkConfig
import app.image.ImageRequest
import app.image.ImageSource
import app.image.NoOpImageTarget
import image.loader.ImageLoader
import app.log.Logger
import app.message.MessageVo

abstract class MessageContentHolder(itemView: View) : MessageContentHolder2(itemView) {

    /**
     * Corner radius for both avatars, 19dp converted to pixels and rounded; at density 3.0 that is
     * 57 px.
     */
    private val avatarRadius: Int = DensityUtil.dpToPxRounded(19f)

    /**
     * Kotlin runs property initializers and init blocks top to bottom, so rootView is assigned
     * before the view lookups below.
     */
    init {
        rootView = itemView
    }

    var leftUserIconView: UserIconView

    var rightUserIconView: UserIconView

    private val userNameView: TextView

    var contentLayout: LinearLayout

    val statusView: ImageView

    var sendingProgressBar: ProgressBar

    var readIconView: ImageView

    init {
        // Every lookup is forced with !!, so the item layout must contain all seven ids or the
        // holder throws while it is being constructed.
        leftUserIconView = itemView.findViewById(R.id.left_user_icon_view)!!
        rightUserIconView = itemView.findViewById(R.id.right_user_icon_view)!!
        userNameView = itemView.findViewById<TextView>(R.id.user_name_tv)!!
        contentLayout = itemView.findViewById<LinearLayout>(R.id.msg_content_ll)!!
        statusView = itemView.findViewById<ImageView>(R.id.message_status_iv)!!
        sendingProgressBar = itemView.findViewById<ProgressBar>(R.id.message_sending_pb)!!
        readIconView = itemView.findViewById(R.id.is_read_iv)!!
    }

    init {
        // This has to stay after the lookup block: moved above it, the avatar properties would
        // still be uninitialized when setRadius is called.
        leftUserIconView.setRadius(avatarRadius)
        rightUserIconView.setRadius(avatarRadius)
    }

    /**
     * Receives the same non-null message and position as bind, after the avatars, name, status,
     * listeners and container order are set, but before the bubble background.
     */
    abstract fun layoutContent(msg: MessageVo, position: Int)

    /**
     * When msg is null, bind stops after the parent call and leaves every view as the previous
     * binding set it. Holders are recycled, so most branches below set visibility explicitly in
     * both directions.
     */
    override fun bind(msg: MessageVo?, position: Int) {
        super.bind(msg, position)
        if (msg == null) {
            return
        }
        // 头像和昵称（chatType 为 2 时头像统一显示在左侧）
        if (adapter?.chatType == 2) {
            leftUserIconView.visibility = View.VISIBLE
            rightUserIconView.visibility = View.GONE
        } else {
            // 头像显示
            if (msg.isSelf) {
                leftUserIconView.visibility = View.GONE
                rightUserIconView.visibility = View.VISIBLE
            } else {
                leftUserIconView.visibility = View.VISIBLE
                rightUserIconView.visibility = View.GONE
            }
        }
        // Both avatar views get the message, including the one just hidden.
        leftUserIconView.bindMessage(msg)
        rightUserIconView.bindMessage(msg)

        // 昵称显示
        if (adapter?.chatType == 2) {
            // Group rows always show the name, in white at 11sp. Other rows use black at 12.6sp
            // and show it for other senders only when the message is pinned. For own messages this
            // branch does not change the name's visibility.
            userNameView.visibility = View.VISIBLE
            userNameView.setTextColor(Color.WHITE)
            userNameView.textSize = 11f
        } else {
            userNameView.textSize = 12.6f
            userNameView.setTextColor(Color.BLACK)
            if (!msg.isSelf) {
                if (msg.isPinned) {
                    userNameView.visibility = View.VISIBLE
                } else {
                    userNameView.visibility = View.GONE
                }
            }
        }

        if (adapter?.chatType == 2) {
            // 头像显示
            if (msg.isSelf) {
                // 优先用本地资料，否则用 sdkMessage 携带的头像
                val self =
                        FriendShipManager.getInstance().getLocalSelfInfo(listOf(msg.sender))
                // In this branch the list holds the profile object itself, not a URL. The name is
                // set from self?.nickName, so it is null when there is no local profile.
                val iconUrls = mutableListOf<Any>()
                if (self != null) {
                    iconUrls.add(self)
                } else if (msg.v2TimMessage != null && !TextUtils.isEmpty(
                            msg.v2TimMessage!!.faceUrl
                    )
                ) {
                    iconUrls.add(msg.v2TimMessage!!.faceUrl)
                }
                userNameView.text = self?.nickName
                leftUserIconView.setIconUrls(iconUrls)

                iconUrls.clear()
            } else {
                sendingProgressBar.visibility = View.GONE
                // The name for another sender comes from this callback. A null result shows the
                // raw sender id. A non-empty msg.extra overrides the nickname; otherwise the
                // nickname is used, falling back to the sender id. The error callback also shows
                // the sender id.
                FriendShipManager.getInstance().getUserInfoById(msg.sender, false, {
                    if (it == null) {
                        userNameView.text = msg.sender
                    } else {
                        if (TextUtils.isEmpty(msg.extra)) {
                            userNameView.text = if (!TextUtils.isEmpty(it.nickName)) {
                                it.nickName
                            } else {
                                msg.sender
                            }
                        } else {
                            userNameView.text = msg.extra
                        }
                        // 头像显示
                        if (!TextUtils.isEmpty(it.faceUrl)) {
                            val iconUrls = mutableListOf<String>()
                            iconUrls.add(it.faceUrl ?: "")
                            leftUserIconView.setIconUrls(iconUrls)
                            iconUrls.clear()
                        } else {
                            // 默认头像
                            when (msg.sender) {
                                "system" -> {
                                    leftUserIconView.setDefaultImageResId(R.drawable.ic_avatar_system)
                                }
                                "helper" -> {
                                    leftUserIconView.setDefaultImageResId(R.drawable.ic_avatar_helper)
                                }
                                "game" -> {
                                    leftUserIconView.setDefaultImageResId(R.drawable.ic_avatar_game)
                                }
                            }
                        }
                    }
                }, { _, _ ->
                    userNameView.text = msg.sender
                })
            }
        } else {
            if (msg.isSelf) {
                // 优先用本地资料，否则用 sdkMessage 携带的头像
                val self =
                        FriendShipManager.getInstance().getLocalSelfInfo(listOf(msg.sender))
                // Here the list holds URL strings; a local profile with a null faceUrl adds an
                // empty string rather than nothing.
                val iconUrls = mutableListOf<String>()
                if (self != null) {
                    iconUrls.add(self.faceUrl ?: "")
                } else if (msg.v2TimMessage != null && !TextUtils.isEmpty(
                            msg.v2TimMessage!!.faceUrl
                    )
                ) {
                    iconUrls.add(msg.v2TimMessage!!.faceUrl)
                }
                rightUserIconView.setIconUrls(iconUrls)
                iconUrls.clear()

                // sending progressbar
                if (msg.status == 3
                        || msg.status == 2 || msg.isPeerRead
                ) {
                    // Own messages show the spinner unless status is 3 or 2, or the peer has read
                    // the message; status 1 and unread, for example, shows it.
                    sendingProgressBar.visibility = View.GONE
                } else {
                    sendingProgressBar.visibility = View.VISIBLE
                }
            } else {
                sendingProgressBar.visibility = View.GONE
                FriendShipManager.getInstance().getUserInfoById(msg.sender, false, {
                    if (it == null) {
                        userNameView.text = msg.sender
                    } else {
                        if (TextUtils.isEmpty(msg.extra)) {
                            userNameView.text = if (!TextUtils.isEmpty(it.nickName)) {
                                it.nickName
                            } else {
                                msg.sender
                            }
                        } else {
                            userNameView.text = msg.extra
                        }
                        // 头像显示
                        if (!TextUtils.isEmpty(it.faceUrl)) {
                            val iconUrls = mutableListOf<String>()
                            iconUrls.add(it.faceUrl ?: "")
                            leftUserIconView.setIconUrls(iconUrls)
                            iconUrls.clear()
                        } else {
                            // 默认头像
                            when (msg.sender) {
                                "system" -> {
                                    leftUserIconView.setDefaultImageResId(R.drawable.ic_avatar_system)
                                }
                                "helper" -> {
                                    leftUserIconView.setDefaultImageResId(R.drawable.ic_avatar_helper)
                                }
                                "game" -> {
                                    leftUserIconView.setDefaultImageResId(R.drawable.ic_avatar_game)
                                }
                            }
                        }
                    }
                }, { _, _ ->
                    userNameView.text = msg.sender
                })
            }
        }

        // 设置消息体监听
        if (layoutListener != null) {
            // Listeners are attached only when layoutListener exists at bind time. Each lambda
            // captures this bind's position and msg, so a rebind replaces them with the new ones.
            contentContainer.setOnClickListener {
                layoutListener?.onItemResend(it, position, msg)
            }
            contentContainer.setOnLongClickListener {
                layoutListener?.onItemAvatarClick(it, position, msg)
                true
            }
            leftUserIconView.setOnClickListener {
                layoutListener?.onItemLongClick(it, position, msg)
            }
            rightUserIconView.setOnClickListener {
                layoutListener?.onItemLongClick(it, position, msg)
            }
        }

        // 处理onClick逻辑
        if (msg.status == 3) {
            // Status 3 is the only state that shows the status icon and makes it clickable. Other
            // states also remove the old listener so that a recycled row does not keep it.
            statusView.visibility = View.VISIBLE
            statusView.setOnClickListener {
                layoutListener?.onItemClick(contentContainer, position, msg)
            }
        } else {
            statusView.setOnClickListener(null)
            statusView.visibility = View.GONE
        }

        // 设置View位置
        if (adapter?.chatType == 2) {
            // Removing and re-adding moves the container. Index 0 puts it before the other
            // children of contentLayout; no index appends it after them. Only own messages in
            // non-group rows go last.
            contentLayout.removeView(contentContainer)
            contentLayout.addView(contentContainer, 0)
        } else {
            if (msg.isSelf) {
                contentLayout.removeView(contentContainer)
                contentLayout.addView(contentContainer)

            } else {
                contentLayout.removeView(contentContainer)
                contentLayout.addView(contentContainer, 0)
            }
        }
        contentLayout.visibility = View.VISIBLE

        // 设置已读未读状态
        if (ImSdkConfig.getInstance().isForceUpdate) {
            if (msg.isSelf) {
                // This check only runs while ImSdkConfig's isForceUpdate flag is on; when it is
                // off, readIconView keeps its previous state. The icon is considered only for own,
                // unpinned messages whose group id contains neither GH_ nor GM_; a null group id
                // passes. Status 2 then shows the read or unread drawable depending on isPeerRead,
                // and any other status hides it.
                if (!msg.isPinned && msg.v2TimMessage?.groupID?.contains("GH_") != true && msg.v2TimMessage?.groupID?.contains("GM_") != true) {
                    readIconView.visibility = View.GONE
                    if (msg.isPeerRead) {
                        if (msg.status == 2) {
                            readIconView.visibility = View.VISIBLE
                            readIconView.setImageResource(R.drawable.ic_msg_read)
                        } else {
                            readIconView.visibility = View.GONE
                        }
                    } else {
                        if (msg.status == 2) {
                            readIconView.visibility = View.VISIBLE
                            readIconView.setImageResource(R.drawable.ic_msg_unread)
                        } else {
                            readIconView.visibility = View.GONE
                        }
                    }
                } else {
                    readIconView.visibility = View.GONE
                }
            } else {
                readIconView.visibility = View.GONE
            }
        }

        // The body is laid out first and the bubble applied last, so the background goes onto a
        // container already placed in contentLayout.
        layoutContent(msg, position)
        setBubbleBackground(msg)
    }

    private fun loadBubbleImage(msgContent: FrameLayout, imageUrl: String?) {
        // A null or empty URL returns at once and leaves the current background in place.
        if (imageUrl.isNullOrEmpty()) {
            return
        }
        try {
            val request = ImageRequest.Builder()
                .withSource(ImageSource.FACTORY.fromUrl(imageUrl))
                .withCrop(true)
                .withBorderRes(2)
                .withBitmapCallback(object : NoOpImageTarget<Bitmap>() {
                    // The background changes only when this callback fires, after bind has
                    // returned. The bitmap is turned into a nine-patch drawable using the
                    // container's resources so the bubble can stretch to fit the content.
                    override fun onResourceReady(bitmap: Bitmap) {
                        val ninePatchDrawable: Drawable = NinePatchDrawableBuilder()
                            .setBitmap(bitmap, msgContent.resources)
                            .build()
                        msgContent.background = ninePatchDrawable
                    }
                }).build()
            ImageLoader.displayImage(msgContent, request)
        } catch (e: java.lang.Exception) {
        }
    }

    // 根据用户在群中的身份返回对应的标识图，普通成员返回 0
    private fun getRoleIconResId(userId: String): Int {
        if (adapter?.ownerId.toString() == userId) {
            return R.drawable.ic_group_owner
        }
        if (adapter?.adminIds?.contains(userId) == true) {
            return R.drawable.ic_group_admin
        }
        return 0
    }

    fun parseCustomData(data: String): HashMap<String, String> {
        try {
            // Reads a JSON object as a map of string keys to string values. Any exception while
            // parsing returns an empty map, so callers get null for a missing key instead of an
            // exception.
            return GsonUtils.get().fromJson<HashMap<String, String>>(
                    data,
                    object : TypeToken<HashMap<String, String>?>() {}.getType()
            )
        } catch (e: java.lang.Exception) {
        }
        return HashMap()
    }

    private fun setBubbleBackground(msg: MessageVo) {
        // viewType 为 128 的消息不设置气泡背景
        if (msg.viewType == 128) {
            return
        }
        if (adapter?.chatType == 2) {
            if (msg.isSelf) {
                // 右侧气泡
                val rightBubble = layoutConfig.rightBubble
                // A configured bubble is used only if it has a constantState; otherwise the
                // built-in group bubble for that side is used.
                if (rightBubble != null && rightBubble.constantState != null) {
                    contentContainer.background = rightBubble
                } else {
                    contentContainer.setBackgroundResource(R.drawable.chat_bubble_group_right)
                }
            } else {
                val leftBubble = layoutConfig.leftBubble
                if (leftBubble != null && leftBubble.constantState != null) {
                    contentContainer.background = leftBubble
                } else {
                    contentContainer.setBackgroundResource(R.drawable.chat_bubble_group_left)
                }
            }
        } else {
            val cloudCustomData = msg.v2TimMessage?.cloudCustomData
            Logger.debug("MessageContentHolder:$cloudCustomData", "MessageContentHolder")
            if (msg.isSelf) {
                // Empty or null cloudCustomData gives the default bubble for that side. Otherwise
                // the value under the bubble key is loaded as an image; if that key is missing,
                // loadBubbleImage returns and the previous background remains.
                if (cloudCustomData.isNullOrEmpty()) {
                    // 右侧气泡
                    contentContainer.background =
                        ResourceUtils.getDrawable(R.drawable.chat_bubble_right)
                } else {
                    //气泡换肤
                    val bubble = parseCustomData(cloudCustomData)["bubble"]
                    loadBubbleImage(contentContainer, bubble)
                }
            } else {
                // Mirrors the own-message case for other senders, using the left-side default
                // bubble.
                if (cloudCustomData.isNullOrEmpty()) {
                    // 左侧气泡
                    contentContainer.background =
                        ResourceUtils.getDrawable(R.drawable.chat_bubble_left)
                } else {
                    //气泡换肤
                    val bubble = parseCustomData(cloudCustomData)["bubble"]
                    loadBubbleImage(contentContainer, bubble)
                }
            }
        }
    }
}
