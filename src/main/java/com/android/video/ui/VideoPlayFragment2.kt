/*
 * Shows recommended videos in a vertically paged RecyclerView, one full row per snap, and connects
 * the adapter's button callbacks to view-model requests, navigation and dialogs. initViews builds
 * the snap helper, layout manager and adapter over the shared videoList, then subscribes to the
 * view-model's LiveData and scroll events. onLazyLoad requests page 1 of recommendations, and the
 * observer appends those items to videoList. When scrolling stops, the snapped row's video view is
 * kept in videoView so lifecycle and visibility events reach it, and a watch count is requested
 * for that row. Unlock and charge clicks record playingPosition first, so the unlock result can
 * later be written back into that row and refreshed with a payload.
 */
package com.android.video.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.android.video.ui.adapter.HomeVideoPlayAdapter
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.video.TXVideoBaseView
import com.hoho.base.ui.video.VideoDetailViewModel
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.ui.widget.dialog.BottomListDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.ToastUtils
import com.hoho.base.utils.AppUtils as Tracker
import com.hoho.yy.im.chat.ImChatManager
import com.hoho.yy.im.chat.model.ChatVo
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.utils.SkipUI
import app.message.MessageVoUtil
import app.ui.binding3.FrameRecyclerBinding

/**
 * Registered under this route path so it can be opened by path through the router instead of by
 * class.
 */
@Route(path = "/video/NewPlay")
class VideoPlayFragment2 : BaseTitleFragment<FrameRecyclerBinding>() {

    /**
     * Attached to the list in initViews and queried again on each idle scroll to find the child
     * that is currently snapped into place.
     */
    var snapHelper: PagerSnapHelper? = null
    /**
     * Vertical and not reversed; it is also passed to findSnapView so the helper can locate the
     * snapped child.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Video view of the row last settled on; it stays null until the first idle scroll finds a
     * snapped row, so lifecycle forwarding before then does nothing.
     */
    var videoView: TXVideoBaseView? = null
    /**
     * Holds the same videoList instance, so appending to or mutating the list only needs a notify
     * call to reach the screen.
     */
    var adapter: HomeVideoPlayAdapter? = null
    /**
     * Created on first access and scoped to this fragment, so the observers, the scroll listener
     * and the callbacks all share one instance.
     */
    val videoDetailViewModel: VideoDetailViewModel by lazy {
        ViewModelProviders.of(this).get(VideoDetailViewModel::class.java)
    }
    /**
     * Single backing list shared with the adapter; items are appended by the recommend observer
     * and mutated in place by unlock and like handling.
     */
    var videoList: MutableList<VideoDetailVo> = mutableListOf()
    /**
     * Stays -1 until the first charge or unlock click.
     */
    var playingPosition: Int? = -1

    /**
     * Needs the adapter, snap helper and layout manager to exist already, which is why initViews
     * calls it last.
     */
    private fun initObserve() {
        videoDetailViewModel.unlockLiveData.observe(this@VideoPlayFragment2) { result ->
            result.dispatchResultWithClientErrorDefaults({ vo ->
                playingPosition?.let {
                    // This writes into the row last recorded by onLockUnlockClick or onChargeClick,
                    // which is the row where the unlock was tapped.
                    videoList[it].lock = false
                    videoList[it].detailCover = vo?.cover.toString()
                    videoList[it].detailUrl = vo?.url.toString()
                    videoList[it].url = vo?.url.toString()
                    // Sending a keyed payload lets the adapter rebind only the unlocked part of
                    // the row instead of rebinding the whole item.
                    val payload = mutableMapOf(HomeVideoPlayAdapter.unlockKey to videoList[it])
                    logDebug("notifyItemChanged--->")
                    adapter?.notifyItemChanged(it, payload)
                }
                // Closes the loading dialog opened by onLoading; the error branch closes it too,
                // so it never stays open after a result.
                dismissDialog()
            }, { _, msg ->
                ToastUtils.showToast(msg.toString())
                dismissDialog()
            }, onLoading = { showDialog() })
        }

        // A non-empty page is appended to the end of the feed; a null or empty list leaves the
        // feed and the adapter unchanged.
        videoDetailViewModel.homeVideoLiveData.observe(this) {
            it.dispatchPageResponseSingleWithDefaults({ vo ->
                vo?.list?.let {
                    if (it.isNotEmpty()) {
                        videoList.addAll(it)
                        // Rebinds every row, although only the appended rows are new.
                        adapter?.notifyDataSetChanged()
                        logDebug("-------->${it.size}")
                    }
                }
            })
        }

        // Receives the result of the follow request that onCallClick sends when a video cannot be
        // called.
        videoDetailViewModel.followLiveData.observe(this@VideoPlayFragment2) { result ->
            result.dispatchResultWithClientErrorDefaults({
                ToastUtils.showToast("Focus on success")
            }, { _, msg ->
                ToastUtils.showToast(msg.toString())
            })
        }

        // the like result is not handled
        videoDetailViewModel.videoLikeLiveData.observe(this@VideoPlayFragment2) { result ->
        }

        // When scrolling stops, the snapped child gives the current row; that row's video view
        // becomes videoView, and a watch request is sent for its album.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper?.findSnapView(layoutManager)
                    val playPosition = snapView?.let { recyclerView.getChildAdapterPosition(it) }
                    logDebug("onScrollStateChanged---->${playPosition}")
                    playPosition?.let {
                        if (it != RecyclerView.NO_POSITION) {
                            // The view with id video_view inside the snapped row becomes the
                            // target of pause, hidden and visibility forwarding.
                            videoView = snapView?.findViewById<View>(com.jalvedex.R.id.video_view) as TXVideoBaseView
                            videoDetailViewModel.requestVideoWatchPv(videoList[it].albumId)
                        }
                    }
                }
            }

            // When the list cannot scroll further down or further up, the idle handling runs
            // directly from here. The watch request and videoView update are therefore repeated on
            // every scroll callback at either edge, including when the content is too short to
            // scroll at all.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) || !recyclerView.canScrollVertically(-1)) {
                    onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
                }
            }
        })

    }

    override fun initViews() {
        super.initViews()
        // Snaps one item at a time, so each row behaves as a full page.
        snapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(binding.recyclerView)
        }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // The adapter gets the shared list and the callback object defined below.
        adapter = HomeVideoPlayAdapter(videoList, mVideoPlayCallBack)
        binding.recyclerView.adapter = adapter
        initObserve()
    }

    /**
     * Loading of the feed waits for the base class's lazy-load trigger instead of starting in
     * initViews.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        loadVideoPage()
    }

    /**
     * Passes show and hide changes to the current row's video view; nothing is passed before a row
     * has been snapped.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logDebug("VideoPlayFragment2-->onHiddenChanged-->$hidden")
        videoView?.onHiddenChanged(hidden)
    }

    /**
     * Pauses only the current video view; other rows are not touched here.
     */
    override fun onPause() {
        super.onPause()
        videoView?.onPause()
    }

    /**
     * Inflates with the fragment's own layoutInflater and without the container, so the root is
     * not attached at this point.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameRecyclerBinding {
        return FrameRecyclerBinding.inflate(layoutInflater)
    }

    /**
     * Visibility hints are forwarded to the current video view in the same way as onHiddenChanged.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        logDebug("VideoPlayFragment2-->setUserVisibleHint-->$isVisibleToUser")
        videoView?.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Status 2 shows the offline tip and status 3 shows the busy tip. Any other status, including
     * a null video, opens the video call screen with that video's user fields.
     */
    private fun checkAndStartCall(videoDetailVo: VideoDetailVo?) {
        when {
            videoDetailVo?.onlineStatus == 2 -> {
                ShieldingTipDialog.create()
                    .setContent("The other party is offline, unable to make \na video call")
                    .showForced(requireActivity().supportFragmentManager)
            }
            videoDetailVo?.onlineStatus == 3 -> {
                ShieldingTipDialog.create()
                    .setContent("The other party is busy and unable to \nmake a video call")
                    .showForced(requireActivity().supportFragmentManager)
            }
            else -> {
                SkipUI.videoCall(
                    activity = hostActivity, // 使用BaseTitleFragment的属性
                    typeCall = 2,
                    userId = videoDetailVo?.userId,
                    portrait = videoDetailVo?.portrait,
                    nickName = videoDetailVo?.nickName,
                    onlineStatus = videoDetailVo?.onlineStatus,
                    isMsgCall = false
                )
            }
        }
    }

    /**
     * Each handler receives the row position and item; position is nullable and is used only by
     * like handling and by the recorded playingPosition.
     */
    var mVideoPlayCallBack: HomeVideoPlayAdapter.VideoPlayCallback = object : HomeVideoPlayAdapter.VideoPlayCallback {
        override fun onChatClick(position: Int?, video: VideoDetailVo?) {
            AppRouter.openChat(
                ChatVo(
                    video?.nickName,
                    video?.userId
                )
            )
        }

        // A positive liveRoomId opens that live room; a null id counts as 0 and falls through. A
        // callable video then starts a call unless the current user is frozen, and a non-callable
        // one sends a follow request for its user when the id is not blank.
        override fun onCallClick(position: Int?, video: VideoDetailVo?) {
            if ((video?.liveRoomId ?: 0) > 0) {
                video?.liveRoomId?.let {
                    AppRouter.LiveRouter.openLiveRoom(roomId = it, isFloatWindow = false)
                }
            } else {
                if (video?.canCall == true) {
                    val userVo = UserManager.getDefault().getUserVo()
                    if (userVo != null && userVo.isFrozen) {
                        ShieldingTipDialog.create()
                            .setContent(resources.getString(app.papaya.R.string.due_recharge_tip))
                            .showForced(childFragmentManager)
                        return
                    }
                    checkAndStartCall(video)
                } else {
                    if (video?.userId?.isNotBlank() == true) {
                        videoDetailViewModel.requestFollowOrNot(video?.userId!!, true)
                    }
                }
            }
        }

        // A frozen user gets the recharge tip and no gift is sent. Otherwise the gift flow runs
        // with the video's user and album, and its completion block sends the given gift as a
        // custom IM message to that user id.
        override fun onGiftClick(position: Int?, video: VideoDetailVo?, giftFloatLayout: GiftFloatLayout) {
            val userVo = UserManager.getDefault().getUserVo()
            if (userVo != null && userVo.isFrozen) {
                ShieldingTipDialog.create()
                    .setContent(resources.getString(app.papaya.R.string.due_recharge_tip))
                    .showForced(childFragmentManager)
                return
            }
            video?.let {
                videoDetailViewModel.sendGift(
                    requireActivity().supportFragmentManager, video.userId.toLong(), giftFloatLayout,
                    GiftFloatLayout.defaultFloatType(), video.albumId.toString(), 12
                ) {
                    ImChatManager.getInstance().sendMessage(
                        MessageVoUtil.buildCustomerMessage(
                            GiftGiveResultVo.body(
                                it.gift
                            )
                        ),
                        video.userId.toLong().toString()
                    )
                }
                // Tracked as soon as the gift flow starts, not when a gift completes.
                Tracker.track("gifts_button_vedio")
            }
        }

        // Any exception from opening the sheet or from tracking is shown as a toast instead of
        // being thrown further.
        override fun onChargeClick(position: Int?, video: VideoDetailVo?) {
            try {
                this@VideoPlayFragment2.playingPosition = position
                videoDetailViewModel.openUserSheet(requireActivity().supportFragmentManager)
                Tracker.track("vip_button_video")
            } catch (e: Exception) {
                ToastUtils.showToast(e.message)
            }
        }

        override fun onReportClick(position: Int?, video: VideoDetailVo?) {
            video?.let {
                showReportDialog(it)
            }
        }

        // Records the row, then requests an unlock by album id; the result arrives in the
        // unlockLiveData observer.
        override fun onLockUnlockClick(position: Int?, video: VideoDetailVo?) {
            this@VideoPlayFragment2.playingPosition = position
            videoDetailViewModel.requestUnlock(video?.albumId.toString())
        }

        // Liking adds one to likeCount, and unliking subtracts one but never goes below zero.
        // Example: a row that is liked with a count of 0 becomes unliked and keeps a count of 0.
        override fun onLikeClick(position: Int?, video: VideoDetailVo?) {
            video?.let { it ->
                position?.let {
                    videoList[it].like = !video.like
                    if (videoList[it].like) {
                        videoList[it].likeCount += 1
                    } else {
                        if (videoList[it].likeCount > 0) {
                            videoList[it].likeCount -= 1
                        }
                    }
                    // The payload carries only the new like flag under likeKey, so the adapter can
                    // update that part of the row.
                    val payload = mutableMapOf(HomeVideoPlayAdapter.likeKey to videoList[it].like)
                    logDebug("notifyItemChanged--->")
                    adapter?.notifyItemChanged(it, payload)
                }
                // Here it is the video, because the inner block shadows it with the row index
                // only; the row (this same video) already holds the new state.
                videoDetailViewModel.requestVideoLike(it.albumId, it.like)
            }
        }
    }

    /**
     * Requests page 1 of the recommended feed; the observer appends the results to videoList.
     */
    fun loadVideoPage() {
        videoDetailViewModel.requestHomeVideoRecommend(1)
    }

    /**
     * Shows one colored report item with a colored title. Choosing it opens the report screen for
     * this album and user when logged in, or the phone login screen otherwise.
     */
    fun showReportDialog(videoDetailVo: VideoDetailVo) {
        val dialog = BottomListDialog(requireContext())
        dialog.addColoredItem(
            getString(com.jalvedex.R.string.report),
            ResourceUtils.getColor(com.jalvedex.R.color.report)
        )

        // The dialog holds only one item, so any click takes the report branch, and item and
        // position are not read.
        dialog.setListener { item, position ->
            if (UserManager.getDefault().isLogin()) {
                AppRouter.openReport(videoDetailVo.albumId.toString(), videoDetailVo.userId, 5)
            } else {
                AppRouter.openPhoneLogin()
            }
        }
        dialog.setTitleText(
            getString(com.jalvedex.R.string.report_title),
            ResourceUtils.getColor(com.jalvedex.R.color.report_title)
        )
        dialog.show()
    }
}
