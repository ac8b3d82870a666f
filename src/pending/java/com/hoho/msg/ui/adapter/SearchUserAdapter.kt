/*
 * Lists user search results with paging from LoadMoreAdapter, using one row layout for every
 * result. Each bind fills the avatar, name and user number, with one SVGA cache shared by all
 * rows. It then sets the status icon and chat button in two passes. The first pass uses anchor
 * mode and the result's live room, online state and call ability; the second uses the adapter-wide
 * mode and overrides the first for modes 2 and 3. Tapping the chat button reports the row to
 * itemClickListener with mode and position, while tapping the status icon opens a live room, opens
 * a chat or clicks the chat button. mode is read during bind and again at click time, so changing
 * it only affects rows bound or clicked afterwards.
 */
package com.hoho.msg.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.lib.utils.ResourceUtils
import com.base.ui.loadmore.LoadMoreAdapter
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.model.SearchUserVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.UserAvatarStatus
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.msg.R
import com.hoho.yy.im.chat.model.ChatVo
import app.core.AppUtils as DisplayUtils
import app.image.ImageSource
import app.recycler.BaseViewHolder2

class SearchUserAdapter(private val context: Context) :
    LoadMoreAdapter<SearchUserVo, SearchUserAdapter.SearchUserViewHolder>(context) {

    /**
     * One cache is handed to every row's avatar, so cached frame media is shared by all rows of
     * this adapter.
     */
    private var svgaCache = SvgaLruCache()

    var itemClickListener: ItemClickListener? = null
    /**
     * Selects the overrides applied at the end of bindData; the default -1 matches none of the 1,
     * 2 or 3 branches, so only the first-pass status logic applies.
     */
    var mode: Int = -1

    /**
     * Receives taps on a row's chat button, either directly or through the status icon's click
     * path.
     */
    interface ItemClickListener {
        fun onItemClick(vo: SearchUserVo, mode: Int, position: Int)
    }

    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): SearchUserViewHolder {
        val view = layoutInflater.inflate(R.layout.msg_search_friend_item, viewGroup, false)
        return SearchUserViewHolder(view)
    }


    override fun bindItemView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchUserViewHolder) {
            val video = getItem(position)
            holder.bindData(video, position, itemCount)
        }
    }

    private fun updateStatusIcon(statusView: ImageView, onlineStatus: Int) {
    }


    inner class SearchUserViewHolder(itemView: View) : BaseViewHolder2<SearchUserVo>(itemView) {
        val avatarView: UserAvatarStatus = findTypedView(R.id.view_avatar_status, UserAvatarStatus::class.java)
        private val nameView: TextView = findTypedView(R.id.tv_name, TextView::class.java)
        private val idView: TextView = findTypedView(R.id.tv_user_no, TextView::class.java)
        private val chatButton: TextView = findTypedView(R.id.tv_chat, TextView::class.java)
        private val statusIcon: ImageView = findTypedView(R.id.iv_status, ImageView::class.java)

        private val charmIcon: AppCompatImageView = findTypedView(R.id.iv_charm, AppCompatImageView::class.java)

        override fun bindData(item: SearchUserVo?, position: Int, itemCount: Int) {
            super.bindData(item, position, itemCount)
            // A null item stops after the base bind, so the row's views keep what they showed
            // before.
            val vo = item ?: return

            avatarView.bind(vo.portrait, vo.onlineStatus, vo.userId, vo.liveRoomId, vo.frame, svgaCache, vo.isAnchor)
            nameView.text = NumberFormatUtils.truncateWithEllipsis(vo.nickName, 8)

            //不显示
            chatButton.visibility = View.INVISIBLE

            //首先 默认显示status
            if (AppUtils.isAnchorMode) {
                //默认的状态显示
                if (vo.isAnchor) {
                    // Same side: no status icon
                    statusIcon.visibility = View.INVISIBLE
                } else {
                    //用户端
                    statusIcon.visibility = View.VISIBLE
                    // In anchor mode the call icon depends on the signed-in user's canCall from
                    // UserManager, not on the result's own canCall, and a null user counts as
                    // unable to call. Example: user canCall true with result onlineStatus 1 gives
                    // the call icon; onlineStatus 0 gives the chat icon.
                    val userInfo = UserManager.default.getUserVo()
                    if (userInfo?.canCall == true && vo.onlineStatus == 1) {
                        statusIcon.setBackgroundResource(R.drawable.ic_status_call)
                    } else {
                        statusIcon.setBackgroundResource(R.drawable.ic_status_chat)
                    }
                }

                // Anchor mode shows the result's wealth icon in the 18 dp slot, while the other
                // mode shows the charm icon in the same slot.
                charmIcon.loadAdaptiveImage(
                    source = ImageSource.fromCachedUrl(vo.wealthIcon),
                    width = DisplayUtils.dpToPxRounded(18f),
                    scale = 1f,
                )
            } else {
                charmIcon.loadAdaptiveImage(
                    source = ImageSource.fromCachedUrl(vo.charmIcon),
                    width = DisplayUtils.dpToPxRounded(18f),
                    scale = 1f,
                )

                // A live room takes priority here: liveRoomId 5 shows the live icon whatever the
                // online state. Otherwise the icon is hidden when matchesAnchorMode holds for the
                // result. If it does not, the call icon needs both onlineStatus 1 and canCall
                // true, so an online result with canCall false still shows chat.
                if (vo.liveRoomId > 0) {
                    statusIcon.visibility = View.VISIBLE
                    statusIcon.setBackgroundResource(R.drawable.ic_status_live)
                } else {
                    if (AppUtils.matchesAnchorMode(vo.isAnchor)) {
                        statusIcon.visibility = View.INVISIBLE
                    } else {
                        statusIcon.visibility = View.VISIBLE
                        if (vo.onlineStatus == 1) {
                            if (vo.canCall) {
                                statusIcon.setBackgroundResource(R.drawable.ic_status_call)
                            } else {
                                statusIcon.setBackgroundResource(R.drawable.ic_status_chat)
                            }
                        } else {
                            statusIcon.setBackgroundResource(R.drawable.ic_status_chat)
                        }
                    }
                }
            }

            // Runs after the first pass, so any branch here overrides the visibility chosen above;
            // the chat button starts INVISIBLE on every bind, and only modes 2 and 3 can show it.
            when (mode) {
                1 -> {
                    updateStatusIcon(statusIcon, vo.onlineStatus)
                }

                2 -> {
                    // Only relationType 2 and 3 change anything here; other values keep the
                    // first-pass result.
                    when (vo.relationType) {
                        2 -> {
                            // relationType 2 always hides the status icon and shows the chat
                            // button labelled relation_action, unless matchesAnchorMode holds.
                            statusIcon.visibility = View.INVISIBLE
                            if (AppUtils.matchesAnchorMode(vo.isAnchor)) {
                                chatButton.visibility = View.INVISIBLE
                            } else {
                                chatButton.visibility = View.VISIBLE
                                chatButton.setText(R.string.relation_action)
                            }
                        }

                        3 -> {
                            updateStatusIcon(statusIcon, vo.onlineStatus)
                        }
                    }
                }

                3 -> {
                    // Mode 3 swaps the two controls: when matchesAnchorMode holds, the chat button
                    // shows with search_action; otherwise the status icon shows and the button
                    // hides.
                    if (AppUtils.matchesAnchorMode(vo.isAnchor)) {
                        statusIcon.visibility = View.INVISIBLE
                        chatButton.visibility = View.VISIBLE
                        chatButton.setText(R.string.search_action)
                    } else {
                        statusIcon.visibility = View.VISIBLE
                        chatButton.visibility = View.INVISIBLE
                    }
                    updateStatusIcon(statusIcon, vo.onlineStatus)
                }
            }

            idView.text = ResourceUtils.getFormattedString(R.string.user_no_format, vo.userNo)

            // Listeners are set again on every bind because holders are recycled; each closure
            // captures this bind's vo and position.
            statusIcon.setOnClickListener {
                handleAvatarClick(vo, this, it)
            }

            chatButton.setOnClickListener {
                handleChatClick(this@SearchUserAdapter, vo, position, it)
            }
        }

        /**
         * 状态图标点击
         */
        private fun handleAvatarClick(vo: SearchUserVo, holder: SearchUserViewHolder, view: View) {
            // In anchor mode, a signed-in user with canCall and a result that is online
            // (onlineStatus 1) lead to the chat button's click. Every other case opens a chat with
            // the result's nickname and userId.
            if (AppUtils.isAnchorMode) {
                //主播端
                val userInfo = UserManager.default.getUserVo()
                if (userInfo?.canCall == true) {
                    //可以视频通话
                    if (vo.onlineStatus == 1) {
                        //在线
                        holder.chatButton.performClick()
                    } else {
                        //聊天
                        AppRouter.openChat(
                            ChatVo(vo.nickName,  vo.userId)
                        )
                    }
                } else {
                    //不可以视频通话 去聊天
                    AppRouter.openChat(
                        ChatVo(vo.nickName,  vo.userId)
                    )
                }
            } else {
                //用户端
                if (vo.liveRoomId > 0) {
                    // Outside anchor mode, a result with liveRoomId above 0 opens its live room
                    // before its online state is looked at.
                    AppRouter.LiveRouter.openLiveRoom(roomId = vo.liveRoomId)
                } else {
                    if (vo.onlineStatus == 1) {
                        // 在线
                        if (vo.liveRoomId > 0) {
                            //直播
                            AppRouter.LiveRouter.openLiveRoom(roomId = vo.liveRoomId)
                        } else {
                            if (vo.canCall) {
                                // performClick runs the chat button's listener even while the
                                // button is INVISIBLE, so this path reaches itemClickListener
                                // through handleChatClick.
                                holder.chatButton.performClick()
                            } else {
                                //聊天
                                AppRouter.openChat(
                                    ChatVo(vo.nickName, vo.userId)
                                )
                            }
                        }
                    } else {
                        //聊天
                        AppRouter.openChat(
                            ChatVo(vo.nickName, vo.userId)
                        )
                    }
                }
            }
        }

        private fun handleChatClick(adapter: SearchUserAdapter, vo: SearchUserVo, position: Int, view: View) {
            // Forwards the adapter's mode as read at click time and the position captured at bind
            // time; nothing happens when itemClickListener is null.
            adapter.itemClickListener?.onItemClick(vo, mode, position)
        }

    }
}
