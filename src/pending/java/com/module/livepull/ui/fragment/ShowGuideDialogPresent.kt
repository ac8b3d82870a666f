package com.module.livepull.ui.fragment

import com.jalvedex.R
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GuidePresentVo
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.TimeUtils
import com.android.lib.utils.ResourceUtils
import live.text.LiveMsgFactory

internal class ShowGuideDialogPresent constructor(
    private val fragment: LivePullFragment
) : Function1<GuidePresentVo?, Unit> {
    override fun invoke(vo: GuidePresentVo?) {
        /** 首次进入直播间，引导送礼 */
        MmkvStore.put("first_enter_live_room", TimeUtils.now())

        // The first-enter time is stored even when vo is null.
        vo ?: return
        // Without live info nothing is sent or followed.
        fragment.getLiveInfo()?.run {
            // A null presentId still sends a gift with id 0; only an explicit 0 sends the
            // greeting.
            if (vo.presentId == null || vo.presentId != 0L) {
                fragment.sendGift(
                    GiftGivePostData(
                        giftId = vo.presentId ?: 0L,
                        targetList = listOf(userId.toLong()),
                        count = 1,
                        roomId = roomId
                    )
                )
            } else {
                fragment.sendMessage(
                    LiveMsgFactory.newTextMsg(
                        ResourceUtils.getFormattedString(R.string.guide_greeting),
                        admin
                    )
                )
            }
            // A blank userId skips the follow update.
            if (userId.isNotBlank()) {
                fragment.getImListener().updateFollowState(userId, true)
            }
        }
    }
}
