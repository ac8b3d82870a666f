/*
 * Displays one video item in a feed. It reads a VideoDetailVo from the fragment arguments, sets up
 * the overlay depending on whether the viewer is the video's author, and then either starts
 * playback or shows a lock view until the video is unlocked. Taps go through onClick to the like,
 * chat, call/live/follow and report actions, and each returns early in skip-login mode. Like state
 * is changed in place on the VideoDetailVo and sent to the view model, with a heart animation only
 * when liking. Playback follows the fragment lifecycle: resume when shown or resumed, pause when
 * hidden or paused, stop in onStop.
 */
package com.android.video.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.android.lib.utils.ResourceUtils
import com.android.video.R
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.R as BaseR
import com.hoho.base.bus.HomeVideoEvent
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.setDrawableStart
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.video.VideoDetailViewModel
import com.hoho.base.ui.video.core.TXVodPlayerWrapper
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.ui.widget.dialog.BottomListDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.chat.ImChatManager
import com.hoho.yy.im.chat.model.ChatVo
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.utils.SkipUI
import app.ui.databinding.RoomOverlayBinding
import app.image.ImageSource
import app.message.MessageVoUtil

class VideoPlayItemFragment : BaseTitleFragment<RoomOverlayBinding>(), View.OnClickListener {

    /**
     * Set only in initViews from the arguments, and changed in place later by a successful unlock
     * and by like toggling. It is null if the argument is missing, which is why every use goes
     * through safe calls; for example a missing liveRoomId counts as 0.
     */
    var videoDetail: VideoDetailVo? = null

    companion object Factory {

        /**
         * Asset path of the heart animation that playLikeAnimation loads through svgaCache.
         */
        private const val smallHeartSvga = "sv/small_heart.svga"
        private const val bigHeartSvga = "sv/big_heart.svga"

        /**
         * The same key is used to write the item in newInstance and to read it in initViews, so
         * both sides must use this constant.
         */
        const val videoDetailArgKey = "VideoDetailVoData"

        /**
         * Because the item is stored as a Parcelable in the arguments, the framework restores it
         * when it recreates the fragment, and initViews can read it back.
         */
        fun newInstance(item: VideoDetailVo): VideoPlayItemFragment {
            val bundle = Bundle()
            bundle.putParcelable(videoDetailArgKey, item)
            val videoPlayItemFragment = VideoPlayItemFragment()
            videoPlayItemFragment.arguments = bundle
            return videoPlayItemFragment
        }
    }

    /**
     * Scoped to this fragment, so each feed page has its own unlock and like LiveData. Being lazy,
     * it is created on first access, which is the observeViewModel call in initViews.
     */
    val viewModel: VideoDetailViewModel by lazy {
        ViewModelProviders.of(this)[VideoDetailViewModel::class.java]
    }

    /**
     * One cache per fragment, passed to every loadUrl call made by playLikeAnimation.
     */
    private val svgaCache by lazy {
        SvgaLruCache()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RoomOverlayBinding {
        // The parent argument is ignored; the single-argument ViewBinding inflate returns a root
        // that is not attached to any parent.
        return RoomOverlayBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        videoDetail = arguments?.getParcelable(
            videoDetailArgKey)

        // If videoDetail is null, the comparison is against null, so isSelf is true only when the
        // current user id is also null.
        val isSelf = UserManager.getDefault().userId == videoDetail?.userId
        // Observers use the fragment as lifecycle owner and are registered before any unlock
        // request can be made from the lock view.
        observeViewModel()
        if (isSelf) {
            // On the author's own video the action button, time and count are removed. countText
            // uses INVISIBLE, so it keeps its layout space while the others collapse.
            binding.contentLayout.visibility = View.GONE
            binding.timeText.visibility = View.GONE
            binding.countText.visibility = View.INVISIBLE
            binding.progressView.visibility = View.GONE

        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.timeText.visibility = View.VISIBLE
            binding.countText.visibility = View.VISIBLE

            binding.progressView.visibility = View.VISIBLE
            // The bar starts full. The progress listener set in onViewReady then lowers it as
            // playback advances.
            binding.progressView.setProgress(100f)
            binding.subtitle.setText(videoDetail?.nickName)

            // Only one action icon is chosen, in this order: live room, then call, then follow.
            // handleCallClick uses the same order, so the icon matches the action. Example:
            // liveRoomId 0 and canCall true give the call icon with dither on.
            if ((videoDetail?.liveRoomId ?: 0L) > 0) {
                binding.ditherView.setDither(false)
                binding.ditherView.setImageResource(BaseR.drawable.ic_video_live)
            } else {
                if (videoDetail?.canCall == true) {
                    binding.ditherView.setDither(true)
                    binding.ditherView.setImageResource(BaseR.drawable.ic_video_call)
                } else {
                    binding.ditherView.setDither(false)
                    binding.ditherView.setImageResource(BaseR.drawable.ic_video_follow)
                }
            }
            binding.avatarStatus.bindUser(
                videoDetail?.portrait,
                videoDetail?.onlineStatus,
                videoDetail?.userId,
                videoDetail?.liveRoomId ?: 0L,
                showBackground = true
            )
        }
        binding.ivCountries.loadAdjustedImage(
            ImageSource.fromCachedUrl(videoDetail?.countryImg),
            scaleType = ImageView.ScaleType.FIT_XY,
            width = -1,
            height = -1
        )

        binding.title.text = videoDetail?.countryName

        // The initial like state uses the base-module icons through updateLikeCount. Later toggles
        // redraw it through setLikeView with this module's drawables.
        updateLikeCount(videoDetail?.like, videoDetail?.likeCount)

        // Playback starts when isLock is false or anchor mode is on. If isLock is null outside
        // anchor mode, the inner check also fails, so neither the player nor the lock view is
        // started.
        if (videoDetail?.isLock == false || AppUtils.isAnchorMode()) {
            // The watch request is made only on this playable path, not for locked videos.
            viewModel.requestVideoWatchPv(videoDetail?.albumId)
            logDebug(this, "视频不带锁的---->")
            initPlayer()
        } else {
            if (videoDetail?.isLock == true && !AppUtils.isAnchorMode()) {
                videoDetail?.let { showLockView(it) }
                logDebug(this, "视频带锁的---->")
            }
        }

    }

    /**
     * The unlock callback asks the view model to buy the album by its id as a string. The result
     * comes back through unlockLiveData in observeViewModel, which hides this view and starts the
     * player.
     */
    fun showLockView(playVideo: VideoDetailVo) {
        binding.lockView.visibility = View.VISIBLE
        binding.lockView.setup(
            playVideo.type,
            playVideo.detailCover,
            playVideo.price, onUnlock = {
                // 去购买视频
                viewModel.requestUnlock(playVideo.albumId.toString())
            }, onOpenVip = {
                // 打开充值页面
                try {
                    // requireActivity throws when the fragment is not attached; that exception, or
                    // any thrown by the sheet, is shown as a toast.
                    viewModel.openUserSheet(requireActivity().supportFragmentManager)
                    AppUtils.removeCachedBundle("vip_button_video")
                } catch (e: Exception) {
                    ToastUtils.showToast(e.message)
                }


            })
    }

    private fun observeViewModel() {
        // On success, lock is cleared and the unlocked cover and urls are written into videoDetail
        // before initPlayer runs. The order matters because initPlayer passes videoDetail to the
        // player wrapper. The loading dialog is dismissed on both success and error.
        viewModel.unlockLiveData.observe(this) { state ->
            state.dispatchResultWithClientError(
                onSuccess = {
                    videoDetail?.lock = false
                    videoDetail?.detailCover = it?.cover.toString()
                    videoDetail?.detailUrl = it?.url.toString()
                    videoDetail?.url = it?.url.toString()
                    binding.lockView.visibility = View.GONE
                    initPlayer()
                    dismissDialog()
                },
                onError = { code, msg ->
                    ToastUtils.showToast(msg.toString())
                    dismissDialog()
                }, onLoading = {
                    showLoading()
                }
            )

        }

        viewModel.videoLikeLiveData.observe(this) {

        }

    }

    /*初始化 video view 和 player*/
    fun initPlayer() {
        // A new wrapper is built on every call. That happens once from initViews, or after each
        // successful unlock.
        val txCloudPlayer = TXVodPlayerWrapper(requireContext())
        txCloudPlayer.setVideoDetail(videoDetail)
        binding.videoView.setTXVodPlayer(txCloudPlayer)
        binding.videoView.start()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        logDebug(
            this,
            "VideoPlayItemFragment--isVisibleToUser--->" + isVisibleToUser + "----isNull-->" +
                    (binding.videoView == null)
        )
        if (!isVisibleToUser) {
            binding.videoView?.pause()
        } else {
            binding.videoView?.resume()
        }
    }

    override fun onViewReady(parentView: View?, savedInstanceState: Bundle?) {
        super.onViewReady(parentView, savedInstanceState)
        logDebug(this, "VideoPlayItemFragment--->initView")
        binding.progressView.setOnClickListener(this)
        binding.countText.setOnClickListener(this)
        binding.tvVideoLike.setOnClickListener(this)
        binding.svgaVideoLike.setOnClickListener(this)
        binding.badgeIcon.setOnClickListener(this)
        binding.timeText.setOnClickListener(this)

        // The bar shows the remaining fraction of the video. Example: totalTime 200 and curTime 50
        // give 100 - 25 = 75. Zero values are skipped, so there is no division by zero.
        binding.videoView.setProgressListener { totalTime, curTime ->

            if (totalTime > 0 && curTime > 0) {
                binding.progressView.setProgress(100F - (curTime.toFloat() / totalTime) * 100F)
            }
        }

    }

    /**
     * Every branch returns at once in skip-login mode. countText and tvVideoLike both lead to the
     * same toggleLike call.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.countText -> {
                //LIFT UP
                if (UserManager.getDefault().isSkipLogin)return
                toggleLike(videoDetail, binding.tvVideoLike, binding.svgaVideoLike)
            }

            R.id.priceText -> {
                //GIFT GIVE
                if (UserManager.getDefault().isSkipLogin)return
                openGiftPanel(videoDetail)
            }

            R.id.tvVideoLike -> {
                if (UserManager.getDefault().isSkipLogin)return
                toggleLike(videoDetail, binding.tvVideoLike, binding.svgaVideoLike)
            }

            R.id.badgeIcon -> {
                //Chat
                if (UserManager.getDefault().isSkipLogin)return
                AppRouter.openChat(ChatVo(videoDetail?.nickName, videoDetail?.userId))
            }

            R.id.progressView -> {
                if (UserManager.getDefault().isSkipLogin)return
                handleCallClick()
            }

            R.id.moreView -> {
                if (UserManager.getDefault().isSkipLogin)return
                videoDetail?.let { showReportDialog(it) }
            }
        }
    }

    /**
     * Branches are checked in order: an active live room opens the room, otherwise a callable
     * author starts a call, otherwise the author is followed.
     */
    private fun handleCallClick() {
        when {
            (videoDetail?.liveRoomId ?: 0L) > 0 -> {
                // 处于直播间中 跳房间
                videoDetail?.liveRoomId?.let { liveRoomId ->
                    AppRouter.LiveRouter.openLiveRoom(
                        roomId = liveRoomId, isFloatWindow = false
                    )
                }
            }
            videoDetail?.canCall == true -> {
                val userVo = UserManager.getDefault().userVo
                // A frozen account gets the recharge tip instead of a call, the same check
                // openGiftPanel uses.
                if(userVo?.isFrozen == true){
                    ShieldingTipDialog.createDefault().setContent(
                        resources.getString(
                            R.string.due_recharge_tip
                        )
                    ).showForced(childFragmentManager)

                    return
                }
                startVideoCall(videoDetail)
            }
            else -> {
                // 视频作者关注
                val userId = videoDetail?.userId
                // A null or blank userId sends no follow request at all.
                if (!userId.isNullOrBlank()) {
                    viewModel.requestFollowOrNot(userId, true)
                }
            }
        }
    }

    private fun toggleLike(videoDetail: VideoDetailVo?, textView: TextView, svgaImageView: AppSvgaImageView) {
        if (videoDetail == null)return

        // The bus event is posted before the animation check, so it goes out on every tap with a
        // non-null item.
        LiveDataBus.post("HOME_VIDEO_DATA", HomeVideoEvent(videoDetail))

        // While the heart animation is running, taps change nothing, so like and count cannot be
        // flipped again mid-animation.
        if (svgaImageView.isAnimating)
            return
        videoDetail?.let {
            // Example: like false and count 10 means the request is sent with true, like becomes
            // true, and playLikeAnimation raises the count to 11. Tapping again sends false and
            // drops the count to 10, and the view updates at once without animation. The count
            // never goes below 0.
            val newLikeStatus = !it.like
            viewModel.requestVideoLike(it.albumId,!it.like)
            it.like = newLikeStatus
            if (!newLikeStatus) {
                if (it.likeCount > 0) {
                    it.likeCount = it.likeCount - 1
                }
                setLikeView(textView, newLikeStatus, it.likeCount)
                return
            }
            playLikeAnimation(it, newLikeStatus, svgaImageView, textView)
        }
    }

    /**
     * Checks for a frozen account first, then opens the gift sheet for the author and album. After
     * a gift is sent, it builds a custom IM message from the gift and sends it through
     * ImChatManager.
     */
    private fun openGiftPanel(videoDetail: VideoDetailVo?) {

        val userVo = UserManager.getDefault().userVo
        if(userVo?.isFrozen == true){
            ShieldingTipDialog.createDefault().setContent(
                resources.getString(
                    R.string.due_recharge_tip
                )
            ).showForced(childFragmentManager)
            return
        }

        videoDetail?.userId?.let { userId ->
            viewModel.sendGift(
                requireActivity().supportFragmentManager,
                userId.toLong(),
                binding.giftLayout,
                GiftFloatLayout.state5,
                videoDetail.albumId.toString(),
                12
            ) {
                val customerMessage =
                    MessageVoUtil.buildCustomerMessage(GiftGiveResultVo.body(it.gift))
                ImChatManager.getInstance().sendMessage(customerMessage, it.toString())
            }
        }
        // Runs whether or not the author id exists, but is skipped when the frozen check returns
        // early.
        AppUtils.removeCachedBundle("gifts_button_vedio")
    }

    /**
     * The count is raised here rather than in toggleLike, so only the like path adds one. Both
     * onRepeat and the loadUrl completion hide the animation and redraw the text with the new
     * count, and loops is 1.
     */
    private fun playLikeAnimation(
        videoDetail: VideoDetailVo, newLikeStatus: Boolean,
        svgaImageView: AppSvgaImageView, textView: TextView,
    ) {
        //播动画
        svgaImageView.loops = 1
        videoDetail.likeCount = videoDetail.likeCount + 1
        svgaImageView.setVisibility(View.VISIBLE)
        svgaImageView.setCallback(object : AppSvgaImageView.SvgaCallbackAdapter() {
            override fun onRepeat() {
                svgaImageView.setVisibility(View.GONE)
                setLikeView(textView, newLikeStatus, videoDetail.likeCount)
            }
        })
        // The start drawable is set to 0 while the animation shows, and setLikeView sets it again
        // when the animation ends.
        setDrawableStart(textView, 0)
        try {

            svgaImageView.loadUrl(requireContext(), smallHeartSvga, svgaCache) {
                svgaImageView.setVisibility(View.GONE)
                setLikeView(textView, newLikeStatus, videoDetail.likeCount)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A null status is treated as unliked and a null count as 0, so the text is never empty.
     */
    private fun setLikeView(textView: TextView, newLikeStatus: Boolean?, likeCount: Int?) {
        setDrawableStart(
            textView,
            if (newLikeStatus == true) R.drawable.ic_like_selected
            else R.drawable.ic_like_unselected
        )
        textView.text = NumberFormatUtils.formatTenThousandCount(likeCount?.toLong() ?: 0)
    }

    /**
     * Pausing on hide and resuming on show keeps playback limited to the visible page when pages
     * are shown or hidden instead of paused.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logDebug(
            this,
            "VideoPlayItemFragment--hidden-->" + hidden + "--isNull-->" + (binding.videoView == null)
        )
        if (hidden) {
            binding.videoView?.pause()
        } else {
            binding.videoView?.resume()
        }
    }

    /**
     * Paired with onResume so playback stops while the host is in the background.
     */
    override fun onPause() {
        super.onPause()
        logDebug(this, "VideoPlayItemFragment--onPause-->")
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        logDebug(this, "VideoPlayItemFragment--onResume-->")
        binding.videoView.resume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logDebug(this, "VideoPlayItemFragment--onDestroyView-->")

    }

    /**
     * Stops the player when the fragment is no longer visible. onResume then calls resume on the
     * same view.
     */
    override fun onStop() {
        super.onStop()
        binding.videoView.stop()
        logDebug(this, "VideoPlayItemFragment--onStop-->")

    }
    /**
     * onlineStatus 2 shows the offline dialog and 3 shows the busy dialog, and both return without
     * calling. Any other value, including null, goes on to SkipUI.videoCall with the author's id,
     * portrait, name and status.
     */
    private fun startVideoCall(videoDetail: VideoDetailVo?) {
        when (videoDetail?.onlineStatus) {
            2 -> {
                //离线
                val shieldingTipDialog = ShieldingTipDialog.createDefault()
                    .setContent("The other party is offline, unable to make \na video call")
                shieldingTipDialog.showForced(requireActivity().supportFragmentManager)
                return
            }
            3 -> {
                //忙碌
                val shieldingTipDialog = ShieldingTipDialog.createDefault()
                    .setContent("The other party is busy and unable to \nmake a video call")
                shieldingTipDialog.showForced(requireActivity().supportFragmentManager)
                return
            }
        }
        SkipUI.instance.videoCall(
            hostActivity,
            2,
            videoDetail?.userId,
            videoDetail?.portrait,
            videoDetail?.nickName,
            videoDetail?.onlineStatus,
            false,
        )
    }

    /**
     * Also used by initViews for the first draw. A null flag shows the unliked icon and a null
     * count shows 0.
     */
    fun updateLikeCount(isLike: Boolean?, likeCount: Int?) {

        setDrawableStart(
            binding.tvVideoLike,
            if (isLike == true) BaseR.drawable.ic_video_liked else BaseR.drawable.ic_video_unliked
        )
        binding.tvVideoLike.text =
            NumberFormatUtils.formatTenThousandCount(likeCount?.toLong() ?: 0)
    }

    /**
     * The dialog has a single report item, so any selection triggers the listener. Logged-in users
     * go to the report page for this album and author; everyone else goes to login.
     */
    fun showReportDialog(videoDetailVo: VideoDetailVo) {
        BottomListDialog(requireContext()).apply {
            addColoredItem(
                getString(R.string.report),
                ResourceUtils.getColor(R.color.report_text)
            )
            setListener { _, _ ->
                if (UserManager.getDefault().isLogin) {
                    AppRouter.openReport(
                        videoDetailVo.albumId.toString(),
                        videoDetailVo.userId,
                        5
                    )
                } else AppRouter.openLogin()
            }
            setTitleText(
                getString(R.string.report_title),
                ResourceUtils.getColor(R.color.bc_635E5E)
            )
        }.show()
    }
}
