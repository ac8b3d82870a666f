package com.android.video.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult
import com.jalvedex.base.ui.activity.VerticalVideoPlayActivity
import ui.binding.GiftPanelBinding

@Route(path = "/video/centerDetail/page")
class CenterVideoPlayActivity : VerticalVideoPlayActivity() {

    override fun createBinding(): GiftPanelBinding {
        return GiftPanelBinding.inflate(layoutInflater)
    }

    /**
     * The first playback returns RESULT_OK with "data" set to true and posts "update_video" before
     * closing.
     */
    override fun onVideoPlayStart() {
        val intent = Intent()
        intent.putExtra("data", true)
        setResult(Activity.RESULT_OK, intent)
        LiveDataBus.getDefault().with("update_video").postValue(true)
        finish()
    }

    private var askedPage = 0

    override fun loadNextPage() {
        // Each page is asked once: not again while it loads, nor past the last (an empty page leaves pageNumber).
        if (askedPage == pageNumber) return
        askedPage = pageNumber
        videoDetailViewModel.requestVideoPage(userId, pageNumber)
    }

    override fun initViews() {
        super.initViews()
        videoDetailViewModel.userMediasLiveData.observe(
            this, { result ->
                handleVideoPage(result)
            }
        )
    }

    /**
     * Refresh requests do nothing here. Pages arrive only through loadNextPage.
     */
    override fun onPageRefresh() {
    }

    private fun handleVideoPage(result: ApiResult<PageResponseVo<List<VideoDetailVo>>>) {
        result.dispatchPageResponseSingleWithDefaults({ data ->
            ivLoad.animate().alpha(0f)
                .setDuration(300)
                .start()
            val isEmpty = data?.list.isNullOrEmpty()
            if (pageNumber == 1) {
                // An empty first page with no videoDetail leaves the list untouched and pageNumber
                // at 1.
                if (isEmpty && videoDetail == null) {
                    return@dispatchPageResponseSingleWithDefaults
                }
                val list = mutableListOf<VideoDetailVo>()
                list.addAll(data?.list.orEmpty())
                // The first page replaces the current videos. Later pages append.
                adapter?.replaceVideos(list)
                // The page opens on the tapped video, at its place in the owner's list.
                layoutManager?.scrollToPosition(position)

                pageNumber++
            } else {
                // An empty later page leaves pageNumber unchanged: the end, no later page is asked.
                if (isEmpty) {
                    return@dispatchPageResponseSingleWithDefaults
                }
                data?.list?.let { adapter?.appendVideos(it); if (position >= videoList.size - it.size) layoutManager?.scrollToPosition(position) }
                pageNumber++
            }
            // The tapped video may stand past the pages loaded: the next is asked until the list holds it.
            if (position >= videoList.size && data?.hasNextPage == true) loadNextPage()
            // Nothing is laid out, played or counted before the tapped video's row is there.
            binding.recyclerView.visibility = if (position < videoList.size) View.VISIBLE else View.GONE
        }, { _, _ -> askedPage = 0 })
    }
}
