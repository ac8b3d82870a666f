package com.module.livePush.ui.activity

import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftVo
import com.hoho.base.utils.ClickUtils

class GiftComboCountCallback(

    private val gift: GiftVo,

    private val activity: AnchorLivePushActivity

) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        // Calls within 100 ms of the last are dropped, avoiding duplicate gift sends.
        if (ClickUtils.isFastClick(-1, 100L)) {
            return
        }

        gift.count=it
        // Without post data, gift.count is already updated but nothing is sent.
        val mGiftGivePostData: GiftGivePostData = AnchorLivePushActivity.getGiftGivePostData(activity) ?: return
        mGiftGivePostData.count = it
        AnchorLivePushActivity.handleGiftGive(activity, mGiftGivePostData)
    }
}
