/*
 * Shows an abstract, vertically paged feed of videos that a subclass fills through loadNextPage.
 * initData reads the tapped video from the intent and attaches a PagerSnapHelper, a vertical
 * LinearLayoutManager and an adapter over the shared videoList. The adapter's callbacks for
 * calling, chatting, gifting, liking, unlocking and reporting go to the view model or the router.
 * Results come back through LiveData observers that patch entries in videoList and notify the
 * adapter, often with a payload map. A scroll listener tracks the snapped row, loads more at the
 * end, counts a view and keeps that row's player for the pause, resume and release calls in the
 * lifecycle methods.
 */
package com.jalvedex.base.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import res.R
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.setDrawableLeftRight
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.adapter.NewVideoPlayAdapter
import com.hoho.base.ui.video.TXVideoBaseView
import com.hoho.base.ui.video.VideoDetailViewModel
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.ui.widget.dialog.BottomListDialog
import com.hoho.base.ui.widget.dialog.SheetItem
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.chat.ImChatManager
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.component.TipsDialogFragment
import com.jalvedex.base.base.BaseViewBindingActivity
import com.jalvedex.base.utils.SkipUI
import app.message.MessageVoUtil
import app.log2.Logger
import ui.binding.GiftPanelBinding

/**
 * Only the homeVideoLiveData observer appends to videoList, so a page loaded by a subclass's
 * loadNextPage appears only when it is delivered through that LiveData.
 */
abstract class VerticalVideoPlayActivity : BaseViewBindingActivity<GiftPanelBinding>(), View.OnClickListener {
    /**
     * Scoped to this activity, so every callback, observer and dialog here uses the same view
     * model instance.
     */
    val videoDetailViewModel by lazy {
        ViewModelProviders.of(this).get(VideoDetailViewModel::class.java)
    }

    /**
     * Comes from the intent extra "data"; when it is missing, initData finishes the activity
     * before any view setup.
     */
    var videoDetail: VideoDetailVo? = null
    /**
     * Read from "key_position" with a default of 0; within this class it is only assigned.
     */
    var position = 0
    var snapHelper: PagerSnapHelper? = null
    var layoutManager: LinearLayoutManager? = null
    var videoList = mutableListOf<VideoDetailVo>()
    var adapter: NewVideoPlayAdapter? = null
    var userId: String? = null
    /**
     * Adapter position of the row that last settled in the scroll listener; the delete dialog acts
     * on the video at this index.
     */
    var currentPosition = 0
    lateinit var ivLoad: AppCompatImageView
    /**
     * Row index waiting for an unlock result; set by onUnlock and onLockedClick and read by the
     * unlock observer, which skips the update when it is null.
     */
    var pendingIndex: Int? = -1

    override fun usesCustomLayout(): Boolean {
        return false
    }

    /**
     * The early return on a missing video leaves the snap helper, layout manager and adapter
     * unset, so nothing else in initData runs for a finishing activity.
     */
    override fun initData(savedInstanceState: Bundle?) {
        ivLoad = findViewById<AppCompatImageView>(R.id.iv_load)
        ivLoad.visibility = View.VISIBLE
        videoDetail = intent.getParcelableExtra<VideoDetailVo>("data")
        position = intent.getIntExtra("key_position", 0)
        if (videoDetail == null) {
            finish()
            return
        }
        userId = videoDetail?.userId
        binding.svgaImage.setLoops(1)
        val id = UserManager.getDefault().userId
        // The badge opens the delete menu, so it shows only when the signed-in user owns the
        // opening video.
        binding.badgeIcon.visibility = if (id == userId) View.VISIBLE else View.GONE
        // The snap helper makes each fling settle on exactly one item, and its findSnapView is
        // what the scroll listener uses to find the current row.
        snapHelper = PagerSnapHelper()
        snapHelper!!.attachToRecyclerView(binding.recyclerView)
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.setLayoutManager(layoutManager)
        // The adapter is given this same list instance, so later code only mutates videoList and
        // calls a notify method.
        adapter = NewVideoPlayAdapter(videoList, itemListener)
        binding.recyclerView.setAdapter(adapter)
        bindClickListeners()
    }

    var itemListener: NewVideoPlayAdapter.VideoPlayCallback = object : NewVideoPlayAdapter.VideoPlayCallback {
        override fun onCall(position: Int?, vo: VideoDetailVo?) {
            // 判断是否关联直播间
            if ((vo?.liveRoomId ?: 0L) > 0L) {
                if (vo != null) {
                    AppRouter.LiveRouter.openLiveRoom(roomId = vo.liveRoomId, isFloatWindow = false)
                }
            } else if (vo?.canCall == true) {
                // 提示用户充值
                val uVo = UserManager.getDefault().getUserVo()
                // A frozen account gets the recharge dialog and no call is placed.
                if (uVo != null && uVo.isFrozen) {
                    ShieldingTipDialog.create().setContent(resources.getString(R.string.due_recharge_tip))
                        .showForced(supportFragmentManager)
                    return
                }
                callVideoUser(vo)
            } else {
                // 请求关注
                val userId = vo?.userId ?: ""
                // A null or blank user id sends no follow request.
                if (userId.isNotBlank()) {
                    videoDetailViewModel.requestFollowOrNot(userId, true)
                }
            }
        }

        // Records the row before opening the sheet so a later unlock result can patch the right
        // entry; any exception is shown as a toast with its message.
        override fun onLockedClick(position: Int?, vo: VideoDetailVo?) {
            try {
                pendingIndex = position
                videoDetailViewModel.openUserSheet(supportFragmentManager)
                AppUtils.removeCachedBundle("vip_button_video")
            } catch (e: Exception) {
                ToastUtils.showSafely(e.message)
            }

        }

        override fun onChat(position: Int?, vo: VideoDetailVo?) {
            AppRouter.openChat(
                ChatVo(
                    vo?.nickName,
                    vo?.userId
                )
            )
        }

        override fun onUnlock(position: Int?, vo: VideoDetailVo?) {
            pendingIndex = position
            videoDetailViewModel.requestUnlock(vo?.albumId.toString());
        }

        override fun onGift(position: Int?, vo: VideoDetailVo?, giftFloatLayout: GiftFloatLayout) {
            val uVo = UserManager.getDefault().getUserVo()
            if (uVo != null && uVo.isFrozen) {
                ShieldingTipDialog.create().setContent(resources.getString(R.string.due_recharge_tip))
                    .showForced(supportFragmentManager)
                return
            }

            // After the gift is sent, the callback sends an IM custom message built from the gift
            // result to the video owner's id.
            vo?.let {
                videoDetailViewModel.sendGift(
                    supportFragmentManager,
                    it.userId.toLong(),
                    giftFloatLayout,
                    GiftFloatLayout.floatType(),
                    it.albumId.toString(),
                    12
                ) { gift ->
                    ImChatManager.getInstance().sendMessage(
                        MessageVoUtil.buildCustomerMessage(GiftGiveResultVo.body(gift.gift)),
                        it.userId.toLong().toString()
                    );
                }
                AppUtils.removeCachedBundle("gifts_button_vedio")
            }
        }

        override fun onLike(position: Int?, vo: VideoDetailVo?) {
            if (vo != null) {
                // The new state, taken before the row (this same video) is flipped below.
                val like = !vo.like
                // With a null position only the server request is sent and no row changes locally.
                if (position != null) {
                    videoList[position].like = !vo.like
                    if (videoList[position].like) {
                        videoList[position].likeCount = videoList[position].likeCount + 1
                    } else {
                        // The count never goes below zero, so unliking at 0 keeps 0.
                        if (videoList[position].likeCount > 0) {
                            videoList[position].likeCount = videoList[position].likeCount - 1
                        }
                    }
                    // Passing a payload to notifyItemChanged lets the adapter do a partial rebind
                    // of the like state instead of a full rebind of the row.
                    val updateData = mutableMapOf<String, Any>()
                    updateData[NewVideoPlayAdapter.likePayloadKey()] = videoList[position].like
                    logDebug(this, "notifyItemChanged--->")
                    adapter?.notifyItemChanged(position, updateData)
                }
                videoDetailViewModel.requestVideoLike(vo.albumId, like)
            }
        }

        override fun onReport(position: Int?, vo: VideoDetailVo?) {
            if (vo != null) {
                showReportDialog(vo)
            }
        }
    }

    var pageNumber = 1

    /**
     * Observers are registered before the first page request, so its result reaches the
     * homeVideoLiveData observer.
     */
    override fun initViews() {
        initObserve()
        loadNextPage()

    }

    private fun initObserve() {
        // While loading, a loading view is shown; both the success and the error branches hide it
        // again.
        videoDetailViewModel.unlockLiveData.observe(this) {
            dispatchResultWithClientErrorDefaults(it, { detail ->
                pendingIndex?.let { index ->
                    videoList[index].lock = false
                    // A successful unlock clears the lock flag and copies the returned cover and
                    // url into the row, then notifies with the unlock payload so the adapter can
                    // refresh that row in place.
                    videoList[index].detailCover = detail?.cover.toString()
                    videoList[index].detailUrl = detail?.url.toString()
                    videoList[index].url = detail?.url.toString()
                    val updateData = mutableMapOf<String, Any>()
                    updateData[NewVideoPlayAdapter.unlockPayloadKey()] = videoList[index]
                    logDebug(this, "notifyItemChanged--->")
                    adapter?.notifyItemChanged(index, updateData)
                }
                hideLoading()
            }, { code, message ->
                ToastUtils.showSafely(message.toString())
                hideLoading()
            }, onLoading = {
                showLoading()
            })
        }

        videoDetailViewModel.homeVideoLiveData.observe(this) {
            // A null page or a null or empty list leaves videoList unchanged; a non-empty list is
            // appended and every row is rebound.
            dispatchPageResponseSingleWithDefaults(it, { pageData ->
                if (pageData != null) {
                    pageData.list?.let { homeMultipleVoS ->
                        if (homeMultipleVoS.isNotEmpty()) {
                            videoList.addAll(homeMultipleVoS)
                            adapter?.notifyDataSetChanged()
                            logDebug(this, "-------->" + homeMultipleVoS.size)
                        }
                    }

                }
            })
        }

        videoDetailViewModel.followLiveData.observe(this) {
            dispatchResultWithClientErrorDefaults(it, {
                ToastUtils.showSafely("Focus on success")
            }, { code, msg ->
                ToastUtils.showSafely(msg.toString())
            })
        }
        videoDetailViewModel.videoLikeLiveData.observe(this)
        {
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The snapped view is mapped to its adapter position, and RecyclerView.NO_POSITION
                // (-1) is ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val vie = snapHelper?.findSnapView(layoutManager)
                    val position: Int? = vie?.let { recyclerView.getChildAdapterPosition(it) }
                    logDebug(this, "onScrollStateChanged---->${position}")
                    if (position != null && (position) != -1) {
                        currentPosition = position
                        // With ten items, settling on index 9 calls loadNextPage; settling there
                        // again before the new page arrives calls it again.
                        if ((position) == videoList.size - 1) {
                            Logger.debug("加载下一页>>>>>", getLogTag())
                            loadNextPage()
                        }
                        //发起视频观察计数
                        videoView = vie?.findViewById<View>(R.id.video_view) as TXVideoBaseView
                        // A watch request is sent on each idle settle, including a repeat settle
                        // on the same row.
                        videoDetailViewModel.requestVideoWatchPv(videoList[position].albumId)
                    }

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // at either end of the list, or after a jump (dy 0: the opening at the tapped video), no idle
                // state may follow, so check the snapped item here
                if ((dy == 0 || !recyclerView.canScrollVertically(1) || !recyclerView.canScrollVertically(-1)) &&
                    recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    // Reuses the idle handler above, so the same position, paging and watch logic
                    // runs.
                    onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
                }
            }
        })

    }

    /**
     * The menu has a single entry, so the clicked item and its index are not needed.
     */
    private fun onDeleteItemSelected(item: SheetItem?, index: Int) {
        showDeleteDialog()
    }


    /**
     * Clicking the report entry opens the report screen for this video's album and owner when
     * signed in, and opens phone login otherwise.
     */
    fun showReportDialog(videoDetailVo: VideoDetailVo) {
        val menu = BottomListDialog(this)
        menu.addColoredItem(
            getString(R.string.report),
            ResourceUtils.getColor(R.color.report_text)
        )
        menu.setItemClickListener { item, index ->
            if (UserManager.getDefault().isLogin()) {
                AppRouter.openReport(videoDetailVo.albumId.toString(), videoDetailVo.userId, 5)
            } else {
                AppRouter.openPhoneLogin()
            }
        }
        menu.setTitleText(
            getString(R.string.cancel), ResourceUtils.getColor(R.color.cancel_text)
        )
        menu.show()

    }

    abstract fun loadNextPage()

    /**
     * Status 2 shows the offline message and status 3 the busy message, and neither places a call;
     * any other status, including null, starts the video call.
     */
    private fun callVideoUser(vo: VideoDetailVo?) {
        if (vo?.onlineStatus == 2) {
            ShieldingTipDialog.create().setContent("The other party is offline, unable to make \na video call")
                .showForced(supportFragmentManager)
            return
        }
        if (vo?.onlineStatus == 3) {
            ShieldingTipDialog.create().setContent("The other party is busy and unable to \nmake a video call")
                .showForced(supportFragmentManager)
            return
        }
        SkipUI.videoCall(this, 2, vo?.userId, vo?.portrait, vo?.nickName, vo?.onlineStatus, false)
    }

    /**
     * Shows the liked icon only when liked is true, so null counts as not liked; a null count is
     * shown as 0.
     */
    private fun updateLikeView(
        view: TextView,
        liked: Boolean?,
        likeCount: Int?
    ) {
        view.setDrawableLeftRight(
            resId = if (liked == true) R.drawable.ic_video_liked else R.drawable.ic_video_like
        )
        view.text = NumberFormatUtils.formatTenThousandCount((likeCount ?: 0).toLong())
    }

    private fun bindClickListeners() {
        binding.giftIcon.setOnClickListener(this)
        binding.badgeIcon.setOnClickListener(this)
    }

    private fun showDeleteDialog() {
        TipsDialogFragment.showTips(this, R.string.delete_video_tip) {
            // The bounds check guards against an index that is no longer valid for the current
            // list size.
            if (currentPosition < videoList.size) {
                val vo = videoList[currentPosition]
                videoDetailViewModel.deleteUserMedia(vo?.albumId)
            }
        }
    }

    private fun showMoreMenu() {
        val menu = BottomListDialog(this)
        menu.addColoredItem(
            getString(R.string.delete),
            Color.parseColor("#FF222222"),
        )
        menu.setItemClickListener { item, index -> onDeleteItemSelected(item, index) }
        menu.setTitleText(
            getString(R.string.cancel),
            Color.parseColor("#FF6A6E74")
        )
        menu.show()
    }

    /**
     * The gift icon view closes the screen through onBackPressed, and the badge opens the delete
     * menu.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.badge_icon -> {
                showMoreMenu()
            }

            R.id.giftIcon -> {
                onBackPressed()
            }

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    abstract fun onVideoPlayStart()
    abstract fun onPageRefresh()

    override fun onDestroy() {
        super.onDestroy()
        // Releases only the player of the last snapped row, then drops the reference.
        videoView?.release()
        videoView = null
    }

    var videoView: TXVideoBaseView? = null

    override fun onPause() {
        super.onPause()
        // Pauses only the last snapped row's player; before the first settle videoView is null and
        // nothing happens.
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    companion object {
        private const val TAG = "VerticalVideoPlayActivity"
        private const val bigHeartPath = "sv/big_heart.svga"
        private const val smallHeartPath = "sv/small_heart.svga"
    }
}
