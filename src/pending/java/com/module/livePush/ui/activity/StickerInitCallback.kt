package com.module.livePush.ui.activity

import android.view.View
import com.hoho.base.utils.GsonUtils
import com.module.live.trtcroom.RoomStickerInfo

class StickerInitCallback(private val activity: AnchorLivePushActivity) : () -> Unit {
    override fun invoke() {
        // With no sticker JSON, or JSON that parses to null, the view is left untouched.
        activity.stickerInfoJson?.let { it1 ->
            activity.stickerInfo =
                GsonUtils.fromJson(
                    it1, RoomStickerInfo::class.java
                )
            activity.stickerInfo?.let {
                activity.binding.stickerView.visibility = View.VISIBLE
                activity.binding.stickerView.setStickerContent(it.content)
                activity.binding.stickerView.showSticker(it.url)
                // The location is applied on a later main-thread turn, after the visibility
                // change.
                activity.binding.stickerView.post {
                    activity.binding.stickerView.setLocation(it.locationX, it.locationY)
                }
            }
        }
        // This runs on every path, including when there is no sticker.
        activity.finishStickerInit()
    }
}
