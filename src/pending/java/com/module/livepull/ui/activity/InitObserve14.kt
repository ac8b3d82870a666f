package com.module.livepull.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveAudienceActivity.initObserve14() {
    // Saving and loading run on IO; the result is published after returning.
    val list = withContext(Dispatchers.IO) {
        saveLastEntryGuid()
        loadList()
    }
    getDecorateViewModel().liveBanners.value = list
}
