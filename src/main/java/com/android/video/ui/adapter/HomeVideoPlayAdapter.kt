/*
 * Binds a vertical feed of video items to a RecyclerView, one VideoPlayViewViewHolder per
 * VideoDetailVo, and sends every user action back through VideoPlayCallback. Each full bind fills
 * the holder's views and may attach a fresh TXVodPlayerWrapper to its player view. Partial updates
 * arrive as a map payload keyed by likeKey or unlockKey and only touch the like icon or the
 * player. Playback follows the item's window lifecycle: attaching resumes and starts the player,
 * detaching stops it, and both are gated by canPlay on the holder's last bound video.
 */
package com.android.video.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalvedex.R
import app.image.ImageSource
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.setDrawableRight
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

class HomeVideoPlayAdapter(
    val data: List<VideoDetailVo>,
    val mVideoPlayCallBack: VideoPlayCallback
) : RecyclerView.Adapter<HomeVideoPlayAdapter.VideoPlayViewViewHolder>() {

    /**
     * Shared keys for the partial-update payload map, plus the asset path of the heart animation
     * shown when a like is confirmed.
     */
    companion object{
        val smallHeartPath = "sv/small_heart.svga"
        var likeKey = "VideoLike"
        var unlockKey = "unlockLive"
    }

    /**
     * Every method receives the holder's last bound position and video, which are nullable because
     * they stay null until the first onBind.
     */
    interface VideoPlayCallback {
        fun onCallClick(position: Int?, video: VideoDetailVo?)
        fun onChargeClick(position: Int?, video: VideoDetailVo?)
        fun onChatClick(position: Int?, video: VideoDetailVo?)
        fun onLockUnlockClick(position: Int?, video: VideoDetailVo?)
        fun onGiftClick(position: Int?, video: VideoDetailVo?,giftLayout: GiftFloatLayout)
        fun onLikeClick(position: Int?, video: VideoDetailVo?)
        fun onReportClick(position: Int?, video: VideoDetailVo?)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: VideoPlayViewViewHolder,
        position: Int,
    ) {
        logDebug("onBindViewHolder--->")
        holder.onBind(data[position], position)
    }

    /**
     * Only the first payload is read, and only if it casts to a map; for example mapOf(likeKey to
     * true) runs updateLike(true), and a map holding unlockKey runs onUnLock, whatever value it
     * holds. A like value that is not a Boolean throws at the cast.
     */
    override fun onBindViewHolder(holder: VideoPlayViewViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            (payloads[0] as? MutableMap<String, Any>)?.let { params ->
                if (params.containsKey(likeKey)) {
                    val likeState = params[likeKey]
                    holder.updateLike(likeState as Boolean)
                }
                if (params.containsKey(unlockKey)) {
                    holder.onUnLock()
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VideoPlayViewViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_video_play, parent, false)
        return VideoPlayViewViewHolder(itemView, mVideoPlayCallBack)
    }

    /**
     * Playback starts on attach rather than on bind, so an item that is bound but off screen does
     * not play. Resume comes before start on the same player view.
     */
    override fun onViewAttachedToWindow(holder: VideoPlayViewViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.canPlay()) {
            holder.resumePlayer()
            holder.startPlayer()
        }
    }

    /**
     * Stops the player when the item leaves the window, under the same canPlay gate as attach.
     */
    override fun onViewDetachedFromWindow(holder: VideoPlayViewViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.canPlay()) {
            holder.stopPlayer()
        }
    }


    class VideoPlayViewViewHolder(val view: View, val mVideoPlayCallBack: VideoPlayCallback) :
        RecyclerView.ViewHolder(view), View.OnClickListener {

        /**
         * Set by onBind and read later by canPlay, the click handlers and the like and unlock
         * updates, so they always act on the item most recently bound to this recycled holder.
         */
        var video: VideoDetailVo? = null
        var currentPosition: Int? = null
        /**
         * Created on first use and kept per holder, so repeated likes in the same holder can reuse
         * the loaded heart animation.
         */
        private val svgaLruCache by lazy {  SvgaLruCache() }
        val lockView = itemView.findViewById<LockChargeView>(R.id.lock_view)
        val avatarStatus = itemView.findViewById<UserAvatarStatus>(R.id.avatar_status)
        private val nicknameView = itemView.findViewById<TextView>(R.id.tv_nickname)
        private val userInfoLayout =
            itemView.findViewById<ConstraintLayout>(R.id.rl_video_user_info)
        val likeView = itemView.findViewById<TextView>(R.id.tv_video_like)
        val giftView = itemView.findViewById<TextView>(R.id.tv_video_gift)
        val reportView = itemView.findViewById<ImageView>(R.id.ivReport)
        val svgaLikeView = itemView.findViewById<AppSvgaImageView>(R.id.svga_video_like)
        val chatView = itemView.findViewById<TextView>(R.id.tv_video_chat)
        val giftLayout = itemView.findViewById<GiftFloatLayout>(R.id.gift_layout)
        private val videoList = itemView.findViewById<RecyclerView>(R.id.rv_video_list)
        val progressView = itemView.findViewById<VideoProgressView>(R.id.iv_video_call)
        val ditherView = itemView.findViewById<DitherView>(R.id.view_dither)
        val countryImage = itemView.findViewById<ImageView>(R.id.iv_countries)
        val countryText = itemView.findViewById<TextView>(R.id.tv_countries)

        init {
            // Limits the heart animation to a single pass per like.
            svgaLikeView.setLoops(1)
        }

        var playerView: TXVideoBaseView? = itemView.findViewById(R.id.video_view)

        /**
         * All click listeners point to this holder, and onClick tells the views apart by their id.
         */
        fun onBind(data: VideoDetailVo, position: Int) {
            this.video = data
            this.currentPosition = position
            svgaLikeView.setOnClickListener(this)
            likeView.setOnClickListener(this)
            giftView.setOnClickListener(this)
            chatView.setOnClickListener(this)
            progressView.setOnClickListener(this)
            reportView.setOnClickListener(this)
            // On the viewer's own video, the author info, gift and call views are hidden with
            // GONE, while chat becomes INVISIBLE and so keeps its space in the layout.
            if (UserManager.getDefault().userId == data.userId) {
                userInfoLayout.visibility = View.GONE
                giftView.visibility = View.GONE
                chatView.visibility = View.INVISIBLE
                progressView.visibility = View.GONE
            } else {

                userInfoLayout.visibility = View.VISIBLE
                giftView.visibility = View.VISIBLE
                chatView.visibility = View.VISIBLE
                progressView.visibility = View.VISIBLE
                nicknameView.text = data.nickName
                // The live room wins over calling: for example, liveRoomId 5 with canCall true
                // shows the static live icon, and the animated call icon appears only when there
                // is no live room and canCall is true.
                if (data.liveRoomId > 0) {
                    ditherView.setAnimationEnabled(false)
                    ditherView.setImageResource(R.drawable.ic_video_live)
                } else if (data.canCall) {
                    ditherView.setAnimationEnabled(true)
                    ditherView.setImageResource(R.drawable.ic_video_call)
                } else {
                    ditherView.setAnimationEnabled(false)
                    ditherView.setImageResource(R.drawable.ic_video_call_disabled)
                }
                avatarStatus.bindUser(
                    avatar = data.portrait,
                    status = data.onlineStatus,
                    userId = data.userId,
                    roomId = data.liveRoomId,
                    showBackground = true
                )
            }
            countryImage.loadAdjustedImage(
                ImageSource.from(data.countryImg),
                scaleType = ImageView.ScaleType.FIT_XY,
                placeholderRes = -1,
                errorRes = -1
            )
            countryText.text = data.countryName
            // Shows the like icon and count from the item data with no animation, unlike
            // updateLike.
            updateLikeState(data.like,data.likeCount)

            // Builds a new TXVodPlayerWrapper bound to this item and hands it to the player view
            // on each such bind. The progress listener shows the share that remains: total 200 and
            // progress 50 give 100 - 25 = 75. Zero values are skipped, which also guards against
            // dividing by zero.
            if (data.isLock || AppUtils.isAnchorMode) {
                val player = TXVodPlayerWrapper(itemView.context)
                player.bindVideo(data)
                playerView?.setTXVodPlayer(player)
                playerView?.setProgressListener { total, progress ->
                    if (total > 0 && progress > 0) {
                        // 更新你的 ProgressView
                        progressView.setProgress(100f - (progress.toFloat() / total * 100f))
                    }
                }
            }else if (data.isLock && !AppUtils.isAnchorMode) {
                lockView.visibility = View.VISIBLE
                lockView.setupCharge(
                    coinType = data.type,
                    coverUrl = data.detailCover,
                    price = data.price,
                    onLockClick = {
                        mVideoPlayCallBack.onLockUnlockClick(this.currentPosition,
                            this.video)
                    },
                    onChargedSuccess = { mVideoPlayCallBack.onChargeClick(this.currentPosition, this.video) })
            }
        }

        /**
         * Items whose video is locked, or that have not been bound yet, report false, so the
         * attach and detach hooks leave their player alone.
         */
        fun canPlay(): Boolean {
            return video != null && !video!!.isLock
        }

        fun startPlayer() {
            playerView?.start()
        }

        fun  stopPlayer() {
            playerView?.stop()
        }
        fun  resumePlayer() {
            playerView?.resume()
        }

        /**
         * A null like counts as not liked, and a null count is shown as zero.
         */
        fun updateLikeState(like: Boolean?, likeCount: Int?) {
            likeView.setDrawableRight(
                if (like == true) {
                    R.drawable.ic_video_liked
                } else R.drawable.ic_video_like
            )
            likeView.text = NumberFormatUtils.formatTenThousandCount(likeCount?.toLong() ?: 0L)
        }


        /**
         * A new like plays the heart animation before the icon is restored, while an unlike
         * updates the icon at once. Both use the count stored on the bound video, so the caller
         * has to update that count before sending the payload.
         */
        fun updateLike(like: Boolean) {
            if (like) {
                onSVgLike(like)
            } else {
                updateLikeState(like,video?.likeCount)
            }
        }


        /**
         * Each action is dropped while the user is in skip-login mode, before any callback runs.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                 R.id.svga_video_like -> {
                     if (UserManager.getDefault().isSkipLogin) {
                         return
                     }
                     mVideoPlayCallBack.onLikeClick(this.currentPosition, this.video)
                 }
                R.id.tv_video_like -> {
                    if (UserManager.getDefault().isSkipLogin) {
                        return
                    }
                    // A tap on the like text is sent to the animation view, so both routes reach
                    // onLikeClick through the one branch above.
                    svgaLikeView.performClick()
                }

                R.id.tv_video_gift -> {
                    if (UserManager.getDefault().isSkipLogin) {
                        return
                    }
                    mVideoPlayCallBack.onGiftClick(this.currentPosition, this.video, this.giftLayout)
                }

                R.id.tv_video_chat -> {
                    if (UserManager.getDefault().isSkipLogin) {
                        return
                    }
                    mVideoPlayCallBack.onChatClick(this.currentPosition, this.video)
                }

                R.id.iv_video_call -> {
                    if (UserManager.getDefault().isSkipLogin) {
                        return
                    }
                    mVideoPlayCallBack.onCallClick(this.currentPosition, this.video)
                }

                R.id.ivReport -> {
                    if (UserManager.getDefault().isSkipLogin) {
                        return
                    }
                    mVideoPlayCallBack.onReportClick(this.currentPosition, this.video)
                }
            }
        }

        /**
         * The static heart drawable is cleared while the animation plays, so two hearts never show
         * at once.
         */
        fun onSVgLike(isLike: Boolean) {
            svgaLikeView.visibility = View.VISIBLE
            svgaLikeView.setCallback(object : AppSvgaImageView.SvgaCallbackAdapter(){
                // Once the single pass ends, the animation view is hidden and the liked icon and
                // count come back.
                override fun onRepeat() {
                    svgaLikeView.visibility = View.GONE
                    updateLikeState(isLike,video?.likeCount)
                }
            })
            likeView.setDrawableRight(0)
            svgaLikeView.loadSvga(
                context = itemView.context,
                url = smallHeartPath,
                cache = svgaLruCache,
            ) {
                // This block passed to loadSvga also hides the animation and restores the icon,
                // the same as onRepeat.
                svgaLikeView.visibility = View.GONE
                updateLikeState(isLike,video?.likeCount)
            }
        }

        /**
         * Attaches a new player to the bound video, the same way the full bind does, without
         * rebinding the rest of the item's views. It does nothing when the video is not locked and
         * anchor mode is off.
         */
        fun onUnLock() {
            video?.apply {
                if (!isLock && !AppUtils.isAnchorMode) {
                    return
                }
                val player = TXVodPlayerWrapper(itemView.context)
                player.bindVideo(this)
                playerView?.setTXVodPlayer(player)
                // The same remaining-share progress calculation used in onBind, for example
                // progress 30 of 120 shows 75.
                playerView?.setProgressListener { total, progress ->
                    if (total > 0 && progress > 0) {
                        // 更新你的 ProgressView
                        progressView.setProgress(100f - (progress.toFloat() / total * 100f))
                    }
                }
            }
        }
    }
}
