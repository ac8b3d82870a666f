/*
 * Shows search results as rows with an avatar, name, badge icons and a status-dependent action
 * button, and routes taps either to a SearchUserListener or straight to AppRouter. Callers fill
 * the list through addUsers or replaceUsers, each of which redraws every row. onBindViewHolder
 * hands each SearchUserVo to the holder, whose bind sets the icons from onlineStatus and viewMode
 * and installs click handlers for that user. onViewAttachedToWindow later reapplies the live and
 * calling states from the user the holder last stored.
 */
package com.hoho.msg.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.hoho.base.ext.applyDefaultTextColor
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.model.SearchUserVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.jalvedex.R
import com.hoho.yy.im.chat.model.ChatVo
import app.core.AppUtils as DisplayUtils
import app.image.ImageSource

class SearchUserAdapter2(private val context: Context) : 
    RecyclerView.Adapter<SearchUserAdapter2.SearchUserViewHolder>() {
    
    /**
     * Read by position in onBindViewHolder and getItemCount. Changing it directly, rather than
     * through addUsers or replaceUsers, sends no change notification.
     */
    var users = mutableListOf<SearchUserVo>()
    /**
     * Starts at -1. The value 2 changes which icon the call button shows for statuses 1 to 3, and
     * sends call-button taps to onUserAction in both anchor and non-anchor mode. Icons read it at
     * bind time and taps read it at click time.
     */
    var viewMode: Int = -1
    
    interface SearchUserListener {
        fun onLiveRoomClick(liveRoomId: Long)
        fun onUserAction(user: SearchUserVo, viewMode: Int, position: Int)
        fun onProfileClick(user: SearchUserVo)
        fun onCallUser(user: SearchUserVo)
    }
    
    /**
     * Looked up at tap time, so a listener set after binding still receives events; with none set,
     * taps meant for it do nothing.
     */
    var listener: SearchUserListener? = null
    
    inner class SearchUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AppCompatImageView = itemView.findViewById(R.id.avatarImage)
        val nameView: TextView = itemView.findViewById(R.id.friendName)
        val statusIcon: ImageView = itemView.findViewById(R.id.statusIcon)
        val vipView: AppCompatImageView = itemView.findViewById(R.id.vipIcon)
        val charmView: AppCompatImageView = itemView.findViewById(R.id.charmIcon)
        val wealthView: AppCompatImageView = itemView.findViewById(R.id.wealthIcon)
        val callButton: ImageView = itemView.findViewById(R.id.callButton)
        val liveAnimation: LottieAnimationView = itemView.findViewById(R.id.liveAnimation)

        /**
         * Set only when bind receives a non-null user, so a null bind leaves the previous value in
         * place; onViewAttachedToWindow reads it.
         */
        var user: SearchUserVo? = null

        /**
         * Click handlers are reinstalled on every bind and capture this call's user and position,
         * so after a null bind every handler does nothing.
         */
        fun bind(user: SearchUserVo?, position: Int) {
            if (user != null) {
                this.user = user
                // Passes a limit of 8 to the shared truncation helper before showing the nickname.
                val truncatedName = NumberFormatUtils.truncateWithEllipsis(user.nickName, 8)
                nameView.text = truncatedName

                // Uses the default text color when isUserIdMissing reports true for the special
                // number and its expiry time, and a fixed ARGB color otherwise.
                if(AppUtils.isUserIdMissing(user.specialUserNo, user.specialUserNoExpireTime)) {
                    nameView.applyDefaultTextColor()
                }else{
                    nameView.setTextColor(Color.parseColor("#ff2e2e2e"))
                }
                // 加载头像
                loadThumbnailImage(
                    imageHolder = avatarView,
                    imageProvider = ImageSource.fromCachedUrl(user.portrait)
                )

                // VIP标识
                vipView.visibility = if (user.vip) View.VISIBLE else View.GONE

                // 财富图标
                loadAdaptiveImage(
                    imageHolder = wealthView,
                    imageProvider = ImageSource.fromCachedUrl(user.wealthIcon),
                    maxDimensionPx = DisplayUtils.dpToPxRounded(18f),
                    ratio = 1.0f
                )
                // 魅力图标
                loadAdaptiveImage(
                    imageHolder = charmView,
                    imageProvider = ImageSource.fromCachedUrl(user.charmIcon),
                    maxDimensionPx = DisplayUtils.dpToPxRounded(18f),
                    ratio = 1.0f
                )

                // 根据状态显示不同的UI
                when (user.onlineStatus) {
                    // Online shows a status dot and the call button. With canCall the button shows
                    // icon_call. Without it, viewMode 2 with relationType 2 gives icon_relation,
                    // viewMode 2 with any other relation gives icon_call, and any other viewMode
                    // gives icon_chat. Example: canCall false, viewMode 2 and relationType 1 shows
                    // icon_call.
                    1 -> {
                        statusIcon.visibility = View.VISIBLE
                        callButton.visibility = View.VISIBLE
                        liveAnimation.visibility = View.GONE
                        liveAnimation.cancelAnimation()
                        statusIcon.setImageResource(R.drawable.status_online)

                        if (user.canCall) {
                            callButton.setImageResource(R.drawable.icon_call)
                        } else {
                            if (viewMode == 2) {
                                if (user.relationType == 2) {
                                    callButton.setImageResource(R.drawable.icon_relation)
                                } else {
                                    callButton.setImageResource(R.drawable.icon_call)
                                }
                            } else {
                                callButton.setImageResource(R.drawable.icon_chat)
                            }
                        }
                    }
                    
                    // Busy uses the same button rule as offline: icon_relation only when viewMode
                    // is 2 and relationType is 2, otherwise icon_chat.
                    2 -> {
                        callButton.visibility = View.VISIBLE
                        statusIcon.visibility = View.VISIBLE
                        liveAnimation.visibility = View.GONE
                        liveAnimation.cancelAnimation()
                        statusIcon.setImageResource(R.drawable.status_busy)

                        if (viewMode == 2) {
                            if (user.relationType == 2) {
                                callButton.setImageResource(R.drawable.icon_relation)
                            } else {
                                callButton.setImageResource(R.drawable.icon_chat)
                            }
                        } else {
                            callButton.setImageResource(R.drawable.icon_chat)
                        }
                    }
                    
                    // Identical to status 2 apart from the offline status image.
                    3 -> {
                        callButton.visibility = View.VISIBLE
                        liveAnimation.visibility = View.GONE
                        liveAnimation.cancelAnimation()
                        statusIcon.visibility = View.VISIBLE
                        statusIcon.setImageResource(R.drawable.status_offline)

                        if (viewMode == 2) {
                            if (user.relationType == 2) {
                                callButton.setImageResource(R.drawable.icon_relation)
                            } else {
                                callButton.setImageResource(R.drawable.icon_chat)
                            }
                        } else {
                            callButton.setImageResource(R.drawable.icon_chat)
                        }
                    }
                    
                    // The status icon keeps its layout space while hidden. showLiveState then sets
                    // the call button to GONE, replacing the INVISIBLE set just before, and starts
                    // the animation.
                    4 -> {
                        statusIcon.visibility = View.INVISIBLE
                        callButton.visibility = View.INVISIBLE
                        showLiveState()
                    }
                    
                    // showCallingState puts icon_in_call on the button and stops the live
                    // animation. An onlineStatus outside 1 to 5 matches no branch, so these views
                    // keep whatever an earlier bind on this recycled holder set.
                    5 -> {
                        statusIcon.visibility = View.INVISIBLE
                        callButton.visibility = View.VISIBLE
                        showCallingState()
                    }
                }
            }


            // 点击事件
            avatarView.setOnClickListener {
                user?.let { currentUser ->
                    listener?.onProfileClick(currentUser)
                }
            }

            // Only a positive liveRoomId reaches onLiveRoomClick; with 0 or a negative id the tap
            // does nothing.
            liveAnimation.setOnClickListener {
                user?.let { currentUser ->
                    if (currentUser.liveRoomId > 0) {
                        listener?.onLiveRoomClick(currentUser.liveRoomId)
                    }
                }
            }

            callButton.setOnClickListener {
                user?.let { currentUser ->
                    if(AppUtils.isAnchorMode()){
                        if(viewMode == 2){
                            listener?.onUserAction(currentUser, viewMode, position)
                        }else {
                            when (currentUser.onlineStatus) {
                                1 -> {
                                    listener?.onCallUser(currentUser)
                                }

                                4, 5 -> { // 跳转直播间
                                    AppRouter.LiveRouter.openLiveRoom(
                                        roomId = currentUser.liveRoomId
                                    )
                                }

                                else -> { // 其他状态进入私聊
                                    AppRouter.openChat(
                                        ChatVo(
                                            currentUser.nickName,
                                            currentUser.userId
                                        )
                                    )
                                }
                            }
                        }
                    }else {
                        // Outside anchor mode and viewMode 2, a positive liveRoomId wins over
                        // status: for example, liveRoomId 42 with status 1 calls
                        // onLiveRoomClick(42). With no room, status 1 plus canCall goes to
                        // onUserAction, and every other case opens a chat that also carries
                        // userType.
                        if (viewMode == 2) {
                            listener?.onUserAction(currentUser, viewMode, position)
                        } else {
                            if (currentUser.liveRoomId > 0) {
                                listener?.onLiveRoomClick(currentUser.liveRoomId)
                            } else if (currentUser.onlineStatus == 1) {
                                if (currentUser.liveRoomId > 0) {
                                    listener?.onLiveRoomClick(currentUser.liveRoomId)
                                } else {
                                    if (currentUser.canCall) {
                                        listener?.onUserAction(currentUser, viewMode, position)
                                    } else {
                                        // 不能通话 → 跳转聊天页
                                        AppRouter.openChat(
                                            ChatVo(
                                                currentUser.nickName,
                                                currentUser.userId,
                                                currentUser.userType
                                            )
                                        )
                                    }
                                }
                            } else {
                                // 其余情况进入私聊
                                AppRouter.openChat(
                                    ChatVo(
                                        currentUser.nickName,
                                        currentUser.userId,
                                        currentUser.userType
                                    )
                                )
                            }
                        }

                    }
                }
            }
        }

        /**
         * Also called from onViewAttachedToWindow, so the animation is started again when a live
         * row is reattached.
         */
        fun showLiveState() {
            callButton.visibility = View.GONE
            liveAnimation.visibility = View.VISIBLE
            liveAnimation.playAnimation()
        }

        /**
         * Sets the button image itself rather than leaving it to the status branch, so reattaching
         * a calling row restores icon_in_call.
         */
        fun showCallingState() {
            callButton.visibility = View.VISIBLE
            callButton.setImageResource(R.drawable.icon_in_call)
            liveAnimation.visibility = View.GONE
            liveAnimation.cancelAnimation()
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchUserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_user_item, parent, false)
        return SearchUserViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: SearchUserViewHolder, position: Int) {
        // The position given here is the one the call button later passes to onUserAction, fixed
        // until the row is rebound.
        holder.bind(users[position], position)
    }
    
    override fun getItemCount(): Int = users.size
    
    /**
     * A null list is ignored and causes no redraw. Otherwise the items are appended and every row
     * is redrawn, not only the new ones.
     */
    fun addUsers(newUsers: List<SearchUserVo>?) {
        newUsers?.let {
            users.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Follows the same null rule as addUsers, while a non-null empty list clears all results.
     */
    fun replaceUsers(newUsers: List<SearchUserVo>?) {
        newUsers?.let {
            users.clear()
            users.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * A row can be reattached without being rebound, so the live and calling visuals are reapplied
     * from the holder's stored user. A holder that was never bound with a user is skipped.
     */
    override fun onViewAttachedToWindow(holder: SearchUserViewHolder) {
        super.onViewAttachedToWindow(holder)

        val user = holder.user ?: return  // 数据还没绑定好就先跳过

        when (user.onlineStatus) {
            4 -> holder.showLiveState()
            5 -> holder.showCallingState()
            else -> {}                       // 其他状态不用处理
        }
    }
}
