/*
 * Shows a feed of videos, one full row per item, each with a player, a lock overlay for paid
 * items, like, gift, chat, call and report controls, and the uploader's info. Rows are filled from
 * the shared data list by bind. A payload map carrying the like or unlock key updates just the
 * like icon or starts playback after an unlock, without a full rebind. Playback follows the
 * window: attaching a playable row plays and resumes it, and detaching releases its player. User
 * actions go to VideoPlayCallback with the row's position and video, except while UserManager
 * reports skip-login.
 */
package com.hoho.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.R
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.setDrawableStart
import com.hoho.base.model.UserManager
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.ui.video.TXVideoBaseView
import com.hoho.base.ui.video.core.TXVodPlayerWrapper
import com.hoho.base.ui.widget.DitherView
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.ui.widget.LockChargeView
import com.hoho.base.ui.widget.UserAvatarStatus
import com.hoho.base.ui.widget.VideoProgressView
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import app.image.ImageSource

/**
 * data is the caller's own list, not a copy taken here, so appendVideos and replaceVideos change
 * it in place and the caller sees the same contents.
 */
class NewVideoPlayAdapter(
    val data: MutableList<VideoDetailVo>,
    val mVideoPlayCallBack: VideoPlayCallback
) : RecyclerView.Adapter<NewVideoPlayAdapter.VideoPlayViewViewHolder>() {

    companion object {
        /**
         * The payload keys are mutable vars. A map sent with notifyItemChanged must use their
         * current value, which likePayloadKey and unlockPayloadKey return.
         */
        var likeKey = "VideoLike"
        /**
         * Asset path handed to playAnimation for the heart burst shown when a like is confirmed.
         */
        val smallHeartPath = "sv/small_heart.svga"
        var unlockKey = "unlockLive"
        fun likePayloadKey() = likeKey
        fun unlockPayloadKey() = unlockKey
    }

    override fun getItemCount(): Int = data.size

    /**
     * notifyDataSetChanged rebinds every visible row, and bind gives each unlocked row a new
     * TXVodPlayerWrapper, so appending also resets the visible players.
     */
    fun appendVideos(mData: List<VideoDetailVo>) {
        data.addAll(mData)
        notifyDataSetChanged()
    }

    /**
     * Clearing first means an empty input leaves an empty feed.
     */
    fun replaceVideos(mData: List<VideoDetailVo>) {
        data.clear()
        data.addAll(mData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VideoPlayViewViewHolder, position: Int) {
        logDebug(this, "onBindViewHolder--->")
        val video = data[position]
        holder.bind(video, position)
    }

    /**
     * Only the first payload is read; later ones are dropped and a non-map payload does nothing.
     * The like value must be a Boolean. A map holding both keys updates the like state first, then
     * starts the unlocked video.
     */
    override fun onBindViewHolder(
        holder: VideoPlayViewViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[0]
            if (payload is MutableMap<*, *>) {
                // The unchecked cast is only used to look up the two keys; other entries are
                // ignored.
                val map = payload as MutableMap<String, Any>
                if (map.containsKey(likeKey)) {
                    holder.bindLikeState(map.get(likeKey) as Boolean)
                }
                if (map.containsKey(unlockKey)) {
                    holder.startUnlockedVideo()
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPlayViewViewHolder {
        val inflater =
            parent.context.let { LayoutInflater.from(it) }
        val view = inflater.inflate(R.layout.item_new_video_play, parent, false)
        return VideoPlayViewViewHolder(view, mVideoPlayCallBack)
    }

    /**
     * Only a row with a bound, unlocked video starts playing. playVideo may rebind a row whose
     * player was released, so it runs before resume.
     */
    override fun onViewAttachedToWindow(holder: VideoPlayViewViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.isPlayable()) {
            holder.playVideo()
            holder.resumeVideo()
        }
    }

    /**
     * Rows whose video is locked are skipped both here and on attach.
     */
    override fun onViewDetachedFromWindow(holder: VideoPlayViewViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.isPlayable()) {
            holder.releaseVideo()
        }
    }

    class VideoPlayViewViewHolder
    constructor(val view: View, val mVideoPlayCallBack: VideoPlayCallback) :
        RecyclerView.ViewHolder(view), View.OnClickListener {

        // Unlike the other views, the player view is nullable, so every player call goes through
        // safe calls.
        var videoView: TXVideoBaseView? = view.findViewById(R.id.video_view)
        val lockView: LockChargeView = itemView.findViewById(R.id.lock_view)
        val avatarStatus: UserAvatarStatus = itemView.findViewById(R.id.avatar_status)
        private val nicknameText: TextView = itemView.findViewById(R.id.tv_nickname)
        private val userInfoLayout: ConstraintLayout =
            itemView.findViewById(R.id.rl_video_user_info)
        val likeText: TextView = itemView.findViewById(R.id.tv_video_like)
        val giftText: TextView = itemView.findViewById(R.id.tv_video_gift)
        val reportView: ImageView = itemView.findViewById(R.id.ivReport)
        val svgaLikeView: AppSvgaImageView = itemView.findViewById(R.id.svga_video_like)
        val chatText: TextView = itemView.findViewById(R.id.tv_video_chat)
        val giftLayout: GiftFloatLayout = itemView.findViewById(R.id.gift_layout)
        val callView: VideoProgressView = itemView.findViewById(R.id.iv_video_call)
        private val videoList: RecyclerView = itemView.findViewById(R.id.rv_video_list)
        val ditherView: DitherView = itemView.findViewById(R.id.view_dither)
        val countryFlag: ImageView = itemView.findViewById(R.id.iv_countries)
        val countryNameText: TextView = itemView.findViewById(R.id.tv_countries)
        // Each holder gets its own animation cache, created on the first like animation.
        private val svgaLruCache: SvgaLruCache by lazy {
            SvgaLruCache()
        }
        // These are set by bind and read by the click handlers and lock callbacks, which pass them
        // to VideoPlayCallback as they stand at click time.
        var videoPosition: Int? = null
        var video: VideoDetailVo? = null

        init {
            svgaLikeView.loops = 1 //播放一次
        }

        // A row with no bound video counts as not playable.
        fun isPlayable(): Boolean {
            return video != null && !video!!.isLock
        }

        // Listeners are set again on every bind, since the holder is reused for other items.
        fun bind(data: VideoDetailVo, position: Int) {
            this.video = data
            this.videoPosition = position
            svgaLikeView.setOnClickListener(this)
            likeText.setOnClickListener(this)
            giftText.setOnClickListener(this)
            chatText.setOnClickListener(this)
            callView.setOnClickListener(this)
            reportView.setOnClickListener(this)
            val isCurrentUser = UserManager.getDefault().getUserId() == data.userId
            // On the user's own video the user info, gift and call views are GONE. Chat is
            // INVISIBLE, so it keeps its space in the layout.
            if (isCurrentUser) {
                userInfoLayout.visibility = View.GONE
                giftText.visibility = View.GONE
                chatText.visibility = View.INVISIBLE
                callView.visibility = View.GONE
            } else {
                userInfoLayout.visibility = View.VISIBLE
                giftText.visibility = View.VISIBLE
                chatText.visibility = View.VISIBLE
                callView.visibility = View.VISIBLE
                nicknameText.text = data.nickName
                // A live room id above zero wins over canCall. For example, liveRoomId 5 with
                // canCall true still shows the static living image.
                if (data.liveRoomId > 0) {
                    ditherView.setAnimationEnabled(false)
                    ditherView.setImageResource(R.drawable.video_living)
                } else if (data.canCall) {
                    ditherView.setAnimationEnabled(true)
                    ditherView.setImageResource(R.drawable.video_avaliable)
                } else {
                    ditherView.setAnimationEnabled(false)
                    ditherView.setImageResource(R.drawable.video_unavailable)
                }
                avatarStatus.bindUser(
                    data.portrait,
                    data.onlineStatus,
                    data.userId,
                    data.liveRoomId,
                    showBackground = true
                )
            }
            countryFlag.loadAdjustedImage(
                ImageSource.fullUrl(data.countryImg),
                scaleType = ImageView.ScaleType.FIT_XY,
                width = -1,
                height = -1
            )
            countryNameText.text = data.countryName
            // The count shown comes straight from the model.
            updateLike(data.like, data.likeCount)
            // Anchors skip the lock overlay and get a player even on a locked item.
            if (data.isLock && !AppUtils.isAnchor()) {
                // 进入锁定流程
                if (data.isLock && !AppUtils.isAnchor()) {
                    lockView.visibility = View.VISIBLE
                    lockView.bindLock(
                        type = data.type,
                        cover = data.detailCover,
                        price = data.price,
                        onUnlockClick = {
                            mVideoPlayCallBack.onUnlock(videoPosition, video)
                        },
                        onLockedViewClick = {
                            mVideoPlayCallBack.onLockedClick(videoPosition, video)
                        }
                    )
                }
            } else {
                lockView.visibility = View.GONE
                // A new wrapper is created on each bind and replaces the view's previous player.
                val videoPlayerWrapper = TXVodPlayerWrapper(view.context) // 传入上下文
                videoPlayerWrapper.bindVideo(data)
                videoView?.setTXVodPlayer(videoPlayerWrapper)
                // The call view shows the remaining share of the video. For duration 20000 and
                // progress 5000, time is 0.25, so setProgress gets 75. When duration or progress
                // is 0, the quotient is still computed but never applied.
                videoView?.setOnProgressListener { duration, progress ->
                    val time = progress / duration.toFloat()
                    if (duration > 0 && progress > 0)
                        callView.setProgress(100f - (time * 100))
                }
            }
        }

        // A null like shows the unlike icon, and a null count shows as 0.
        fun updateLike(like: Boolean?, count: Int?) {
            // 更新点赞图标
            val icon =
                if (like == true) R.drawable.ic_video_like else R.drawable.ic_video_unlike
            likeText.setDrawableStart(icon)
            likeText.text = NumberFormatUtils.formatTenThousandCount(count?.toLong() ?: 0L)
        }

        // Called on attach and at the end of startUnlockedVideo.
        fun playVideo() {
            // A row kept aside by the list (the next video laid out for a like's change) lost its
            // player when it left the window; it comes back without a bind, so it is bound anew.
            if (videoView?.player == null) video?.let { bind(it, videoPosition ?: bindingAdapterPosition) }
            videoView?.play()
        }

        // The count comes from video.likeCount, so the caller must update the model before sending
        // the payload. An unlike updates at once with no animation.
        fun bindLikeState(isLike: Boolean) {
            if (isLike) {
                playLikeAnimation(isLike)
            } else {
                updateLike(isLike, video?.likeCount)
            }
        }

        // The like icon is hidden while the heart plays. Both the onRepeat callback and the
        // completion lambda hide the animation and restore the icon, so it comes back whichever of
        // them fires.
        fun playLikeAnimation(isLike: Boolean) {
            svgaLikeView.visibility = View.VISIBLE
            svgaLikeView.callback = object : AppSvgaImageView.SvgaCallbackAdapter() {
                override fun onRepeat() {
                    svgaLikeView.visibility = View.GONE
                    updateLike(isLike, video?.likeCount)
                }
            }
            // Passing 0 clears the start drawable, so the heart animation stands in for the icon.
            likeText.setDrawableStart(0)
            svgaLikeView.playAnimation(
                view.context,
                smallHeartPath,
                svgaLruCache
            ) {
                svgaLikeView.visibility = View.GONE
                updateLike(isLike, video?.likeCount)
            }
        }

        /**
         * 解锁成功后播放视频
         */
        fun startUnlockedVideo() {
            video?.let {
                // The unlocked item (its lock already cleared by the unlock result) loses the lock
                // overlay and gets a player; anchors already got one in bind.
                if (!it.isLock && !AppUtils.isAnchor()) {
                    lockView.visibility = View.GONE
                    val videoPlayerWrapper = TXVodPlayerWrapper(view.context) // 传入上下文
                    videoPlayerWrapper.bindVideo(it)
                    videoView?.setTXVodPlayer(videoPlayerWrapper)
                    videoView?.setOnProgressListener { duration, progress ->
                        val time = progress / duration.toFloat()
                        if (duration > 0 && progress > 0)
                            callView.setProgress(100f - (time * 100))
                    }
                    // The player was just set above, so playVideo skips its rebind and only starts
                    // playback.
                    playVideo()
                }
            }

        }

        // Delegates to the view; called right after playVideo when a row attaches.
        fun resumeVideo() {
            videoView?.resume()
        }

        // Called when a playable row detaches. A row that comes back with no player is rebound in
        // playVideo.
        fun releaseVideo() {
            videoView?.release()
        }

        // Each branch returns early without forwarding while isSkipLogin is true.
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.svga_video_like -> {
                    if (UserManager.getDefault().isSkipLogin()) return
                    mVideoPlayCallBack.onLike(videoPosition, video)
                }

                R.id.tv_video_like -> {
                    if (UserManager.getDefault().isSkipLogin()) return

                    // Tapping the count goes through the heart view's click, so onLike is sent
                    // from one place only; the skip-login check just runs twice.
                    svgaLikeView.performClick()
                }

                R.id.tv_video_gift -> {
                    if (UserManager.getDefault().isSkipLogin()) return

                    mVideoPlayCallBack.onGift(videoPosition, video, giftLayout)
                }

                R.id.tv_video_chat -> {
                    if (UserManager.getDefault().isSkipLogin()) return

                    mVideoPlayCallBack.onChat(videoPosition, video)
                }

                R.id.iv_video_call -> { //发起通话
                    if (UserManager.getDefault().isSkipLogin()) return
                    mVideoPlayCallBack.onCall(videoPosition, video)
                }

                R.id.ivReport -> {
                    if (UserManager.getDefault().isSkipLogin()) return
                    mVideoPlayCallBack.onReport(videoPosition, video)
                }
            }
        }
    }

    /**
     * position and video are the holder's fields at the moment of the click or lock tap. Both are
     * nullable because the holder declares them that way.
     */
    interface VideoPlayCallback {
        fun onReport(position: Int?, video: VideoDetailVo?)
        fun onCall(position: Int?, video: VideoDetailVo?)
        fun onLike(position: Int?, video: VideoDetailVo?)
        /**
         * The holder's gift layout is passed along so the receiver can show the gift animation
         * over this row.
         */
        fun onGift(position: Int?, video: VideoDetailVo?, giftFloatLayout: GiftFloatLayout)
        fun onChat(position: Int?, video: VideoDetailVo?)
        fun onUnlock(position: Int?, video: VideoDetailVo?)
        fun onLockedClick(position: Int?, video: VideoDetailVo?)
    }
}
