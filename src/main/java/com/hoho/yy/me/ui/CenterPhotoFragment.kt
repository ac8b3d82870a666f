/*
 * Shows a user's photos in a paged list, reloads it after deletions and bus events, and opens a
 * detail screen for a tapped photo. The adapter is built in onViewReady. Its delete callback asks
 * the video-detail view model to delete the media, and a successful result calls refreshData,
 * which clears the list and reloads from page 1. Scrolling calls onLazyLoad for more data. When
 * isSelf() holds, adapter position 0 is an add tile, so taps there open the upload dialog and the
 * index arithmetic skips it.
 */
package com.hoho.yy.me.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.base.ui.loadmore.LoadMoreScrollListener
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.VipEvent
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.ui.video.VideoDetailViewModel
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.component.TipsDialogFragment
import com.hoho.yy.me.ui.adapter.UserCenterImageAdapter
import ui.widget.ViewBinder
import resource.R

class CenterPhotoFragment : CenterBaseMediaFragment() {

    private lateinit var userCenterImageAdapter: UserCenterImageAdapter

    /**
     * Clears the adapter and resets the page before loading, so the reloaded first page is not
     * appended to stale items.
     */
    override fun refreshData() {
        userCenterImageAdapter.clear()
        setPage(1)
        // album photo changed
        LiveDataBus.getDefault().with("update_photo").postValue(true)
        onLazyLoad()
    }

    /**
     * Created on first access and scoped to this fragment.
     */
    private val videoDetailViewModelLazy = lazy { ViewModelProviders.of(this).get(VideoDetailViewModel::class.java) }
    val videoDetailViewModel: VideoDetailViewModel by videoDetailViewModelLazy

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // The lambda receives the item to delete, and the delete request is sent only after the
        // user confirms the dialog; albumId is null when vo is null.
        userCenterImageAdapter = UserCenterImageAdapter(requireContext(), isSelf()) { vo ->
            TipsDialogFragment.show(requireActivity(), R.string.delete_confirm_tips) {
                videoDetailViewModel.requestDeleteUserMedia(vo?.albumId)
            }
        }

        videoDetailViewModel.run {
            deleteMediaLiveData.observe(viewLifecycleOwner, Observer {
                // On success the whole list reloads from page 1; on failure only a toast is shown
                // and the list stays unchanged.
                it.dispatchResultWithDefaults({
                    ToastUtils.show("Delete  success")
                    refreshData()
                }, { _, _ ->
                    ToastUtils.show("Delete failed")
                })
            })
        }

        binding.list.adapter = userCenterImageAdapter

        binding.list.addOnScrollListener(object : LoadMoreScrollListener(userCenterImageAdapter) {
            override fun onLoadMore() {
                onLazyLoad()
            }
        })
        userCenterImageAdapter.onItemClickListener = object : ViewBinder<VideoDetailVo> {
            override fun convert(view: View?, vo: VideoDetailVo?, position: Int) {
                if (position == 0 && isSelf()) {
                    /**
                     * 点击了加号
                     */
                    setPhotoMode(true)
                    showUploadPhotoDialog(position)
                    return
                }
                vo ?: return
                setSelectedIndex(position)
                // Builds the photo list without the add tile and finds the tapped photo's position
                // in it by url. Example: with isSelf, items [add, A, B, C] and a tap on B at
                // position 2, the list is [A, B, C] and index = 2 - 1 = 1. If several items share
                // the url, the last match wins; if none match, index stays 0.
                var index = 0;
                val url = vo.url;
                var i = 0;
                val mutableList = mutableListOf<VideoDetailVo>()
                userCenterImageAdapter.items.forEach {
                    var item = it as VideoDetailVo
                    if (!(i == 0 && isSelf())) {
                        mutableList.add(item)
                        if (item.url == url) {
                            index = if (isSelf()) i - 1 else i;
                        }
                    }
                    i++;
                }
                val intent = Intent(context, PicDetailActivity::class.java).also {
                    it.putExtra("key_position", index)
                    it.putExtra("data", vo)
                    it.putExtra("id_key", getUserId3())
                    it.putExtra("data_list", mutableList as ArrayList<VideoDetailVo>)
                }
                startActivityForResult(intent, 101)

            }
        }
        observeLoadState(userCenterImageAdapter)
        // If the list is non-empty, it is cleared and page 1 is requested directly; an empty list
        // is left as is.
        LiveDataBus.getDefault().with(VipEvent.VIP_EVENT_VIP, VipEvent::class.java).observe(this) {
            if (it == null) return@observe
            if (userCenterImageAdapter.items.size != 0) {
                userCenterImageAdapter.items.clear()
                userCenterImageAdapter.notifyDataSetChanged()
                meViewModel.requestUserMedias(getUserId3(), getMediaType(), 1)
            }
        }

        LiveDataBus.getDefault().with(VipEvent.VIP_UPDATE_IMAGE, VipEvent::class.java).observe(this) {
            if (it == null) return@observe
            // The selected index is an adapter position, including the add tile, so it indexes
            // items directly. -1 means no photo is selected, and getOrNull ignores an out-of-range
            // index.
            if (getSelectedIndex() != -1) {
                val data = it.data
                if (data != null) {
                    userCenterImageAdapter.items?.getOrNull(getSelectedIndex())?.copyFrom(data)
                }
                userCenterImageAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        LiveDataBus.getDefault().with(VipEvent.VIP_UPDATE_IMAGE).call()
        LiveDataBus.getDefault().with(VipEvent.VIP_EVENT_VIP).call()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Photo media type, also passed to requestUserMedias on the VIP reload.
     */
    override fun getMediaType(): Int = 1

}
