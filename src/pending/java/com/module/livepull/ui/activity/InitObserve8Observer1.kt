package com.module.livepull.ui.activity

import com.hoho.base.ext.logDebug
import com.hoho.base.other.PageResponseVo
import com.module.live.model.LiveHomeVo

internal class InitObserve8Observer1(
    private val activity: LiveAudienceActivity
) : (PageResponseVo<List<LiveHomeVo>>?) -> Unit {
    override fun invoke(bannerLive: PageResponseVo<List<LiveHomeVo>>?) {
        activity.logDebug("hasNextPage-->${bannerLive?.hasNextPage}")
        // Only an explicit false clears hasNextPage; null leaves it unchanged.
        if (bannerLive?.hasNextPage == false) {
            activity.getDecorateViewModel().hasNextPage.value = false
        }
        // A missing page count defaults to one.
        activity.setTotalPage(bannerLive?.pages ?: 1)
        bannerLive?.list?.let {
            activity.getLiveList()?.addAll(it)
            activity.getAdapter().setData(it)
            // The same page is also published as the banner list.
            activity.getDecorateViewModel().liveBanners.value = it
        }
    }
}
