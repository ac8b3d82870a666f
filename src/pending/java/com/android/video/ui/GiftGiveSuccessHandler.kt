/*
 * Runs after gifts are sent. It refreshes gift data, hides the gift container and cancels the gift
 * countdown. Then, for each result, it shows the gift in the float layout and sends a gift
 * message.
 */
package com.android.video.ui

import android.view.View
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.UserManager

internal class GiftGiveSuccessHandler(private val activity: VideoChatActivity) : (List<GiftGiveResultVo>?) -> Unit {

    override fun invoke(result: List<GiftGiveResultVo>?) {
        this.activity.getGiftViewModelOf().refresh()
        this.activity.getGiftContainerOf().visibility = View.GONE
        this.activity.cancelGiftCountdown()
        result?.forEach { res ->
            res.gift?.let { gift ->
                gift.targetAvatar = UserManager.getDefault().userVo?.portrait.toString()
                gift.count = 1
                this.activity.getGiftFloatLayoutOf()?.showGift(gift)
            }
            this.activity.sendGiftMessage(res)
        }
    }
}
