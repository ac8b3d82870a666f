package com.module.livepull.ui.activity

/**
 * First match wins; with no match or an empty list, currentPosition stays unchanged.
 */
internal fun LiveAudienceActivity.findCurrentRoomPosition() {
    val list = liveList
    if (list.isNullOrEmpty()) return
    liveList?.let { items ->
        run lookup@{
            items.indices.forEach {
                if (roomId3 == items[it].roomId) {
                    currentPosition = it
                    return@lookup
                }
            }
        }
    }
}
