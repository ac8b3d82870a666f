package com.module.livepull.ui.activity

import com.hoho.base.other.PageResponseVo
import com.module.live.model.LiveHomeVo

internal class InitObserve2Observer1(
    private val activity: LiveAudienceActivity
) : (PageResponseVo<List<LiveHomeVo>>?) -> Unit {
    override fun invoke(pageResponseVo: PageResponseVo<List<LiveHomeVo>>?) {
        // A null response counts as one page.
        activity.setTotalPage(pageResponseVo?.pages ?: 1)
        // Items append to the activity's list when it exists; the adapter gets only this page.
        pageResponseVo?.list?.let {
            activity.getLiveList()?.addAll(it)
            activity.getAdapter().setData(it)
        }
    }
}
