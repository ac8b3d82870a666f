package com.module.livepull.ui.activity

import com.hoho.base.other.PageResponseVo
import com.module.live.model.LiveFollowMenuListInitVo
import com.module.live.model.LiveFollowMenuListVo
import com.module.live.model.LiveHomeVo

internal class MenuPageResponseObserver(private val activity: LiveAudienceActivity) : (PageResponseVo<out List<LiveHomeVo>>?) -> Unit {
    override fun invoke(response: PageResponseVo<out List<LiveHomeVo>>?) {
        // Random responses are dropped entirely, so menuPage does not advance.
        val isRandom = response?.ext?.random ?: false
        if (isRandom) return

        // A null response still sets maxMenuPage to 1 and advances menuPage.
        activity.maxMenuPage = response?.pages ?: 1
        response?.list?.let { list ->
            activity.cacheList.addAll(list)
            if (activity.listMode == 1) {
                activity.adapter.setList(list)
            }
            // Page 1 publishes the whole accumulated cache; later pages publish only new items.
            if (activity.menuPage == 1) {
                activity.decorateViewModel.followMenuInitList().value = LiveFollowMenuListInitVo(
                    activity.cacheList,
                    activity.menuPage,
                    activity.maxMenuPage,
                )
            } else {
                activity.decorateViewModel.followMenuMoreList().value = LiveFollowMenuListVo(list)
            }
        }
        activity.menuPage++
    }
}
