package com.module.livepull.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveAudienceActivity.loadMenuList() {
    val menuList = withContext(Dispatchers.IO) { fetchMenuList() }
    decorateViewModel.menuLiveList().value = menuList
    liveViewModel.refresh()
    // Clearing before requesting page 1 keeps stale items out of the published cache.
    cacheList.clear()
    menuPage = 1
    liveViewModel.requestPage(menuPage)
}
