/*
 * Shows a user's videos in a paged list and routes taps either to an upload dialog or to a video
 * detail screen. onViewReady builds the adapter, wires load-more scrolling to onLazyLoad, and
 * subscribes to two VIP bus channels. The selected index recorded on a tap is later used by the
 * VIP_UPDATE_VIDEO handler to patch that row in place. refreshData resets the adapter and the page
 * before loading again, and onDestroy signals both VIP channels through call() before the base
 * teardown.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import android.view.View
import app.ui.binding2.RecyclerListBinding2
import com.base.ui.loadmore.LoadMoreScrollListener
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.VipEvent
import com.hoho.base.model.UserManager
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.AppRouter
import com.hoho.yy.me.ui.adapter.VideoAdapter
import ui.widget.ViewBinder

class UserVideoFragment : CenterBaseMediaFragment() {

    private lateinit var userCenterVideoAdapter: VideoAdapter

    /**
     * Media type sent with each media request, including the reload that follows a VIP event.
     */
    override fun getMediaType(): Int {
        return 2
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)

        userCenterVideoAdapter = VideoAdapter(requireContext(), isSelf())
        val listView = (binding as RecyclerListBinding2).list
        listView.adapter = userCenterVideoAdapter
        listView.addOnScrollListener(object : LoadMoreScrollListener(userCenterVideoAdapter) {
            override fun onLoadMore() {
                onLazyLoad()
            }
        })

        userCenterVideoAdapter.setOnItemClickListener(object : ViewBinder<VideoDetailVo> {
            override fun convert(view: View?, data: VideoDetailVo?, position: Int) {
                // For the profile owner the first row is not a video, so tapping it switches to
                // photo mode and opens the upload dialog instead of recording a selection.
                if (position == 0 && isSelf()) {
                    setPhotoMode(true)
                    showUploadPhotoDialog(position)
                    return
                }
                setSelectedIndex(position)
                // The owner's list starts with an extra entry, so the index is shifted by one
                val index = if (getUserId3() == UserManager.getDefault().userId) {
                    getSelectedIndex() - 1
                } else {
                    getSelectedIndex()
                }
                // Opens the detail screen with request code 102. For example, when the owner taps
                // row 3, the detail screen receives index 2.
                AppRouter.VideoRouter.openVideoCenterDetail(activity, data, index, 102)
            }
        })

        observeLoadState(userCenterVideoAdapter)

        LiveDataBus.getDefault().with(VipEvent.VIP_EVENT_VIP, VipEvent::class.java)
            .observe(this) { event ->
                event ?: return@observe
                // Reloads only when something is already shown: the list is emptied and page 1 is
                // requested again.
                if (userCenterVideoAdapter.items.isNotEmpty()) {
                    userCenterVideoAdapter.items.clear()
                    userCenterVideoAdapter.notifyDataSetChanged()
                    meViewModel.requestUserMedias(getUserId3(), getMediaType(), 1)
                }
            }

        LiveDataBus.getDefault().with(VipEvent.VIP_UPDATE_VIDEO, VipEvent::class.java)
            .observe(this) { event ->
                event ?: return@observe
                // A value of -1 means no row has been tapped, so there is nothing to update.
                if (getSelectedIndex() == -1) {
                    return@observe
                }
                val data = event.data
                if (data != null) {
                    // Uses the raw adapter position, not the shifted index that was sent to the
                    // detail screen.
                    userCenterVideoAdapter.items?.get(getSelectedIndex())?.copyFrom(data)
                }
                userCenterVideoAdapter.notifyDataSetChanged()
            }
    }

    override fun refreshData() {
        userCenterVideoAdapter.reset()
        setPage(1)
        LiveDataBus.getDefault().with("update_video").postValue(true)

        onLazyLoad()
    }

    override fun onDestroy() {
        LiveDataBus.getDefault().with(VipEvent.VIP_UPDATE_VIDEO).call()
        LiveDataBus.getDefault().with(VipEvent.VIP_EVENT_VIP).call()
        super.onDestroy()
    }
}
