package com.module.livepull.ui.activity

internal fun LiveAudienceActivity.onInitDataPageLoaded() {
    adapter.submitList(liveList)
    // totalPage runs one past page, e.g. page 2 gives 3.
    totalPage = page + 1
    menuStartPosition = currentPosition
    binding.recyclerView.scrollToPosition(currentPosition)
}
