package com.module.livepull.ui.fragment

import android.view.View
import com.hoho.base.ext.logDebug
import com.hoho.base.model.TicketBuyVo
import com.hoho.base.utils.CommonUtils

class TicketBuyHandler(private val fragment: LivePullFragment) : (TicketBuyVo?) -> Unit {
    override fun invoke(data: TicketBuyVo?) {
        if (data != null) {
            fragment.getLiveInfo()?.setTicket(true)
            // The URL must be decrypted and stored before startPlay reads it back from the
            // fragment.
            fragment.setStreamUrl(CommonUtils.getInstance().decrypt(data.pullStreamUrl, data.nonce))
            fragment.getLivePlayerManager()?.startPlay(fragment.getStreamUrl())
            fragment.mLiveImViewModel.enterGroup(data.roomId)
            fragment.getTicketsLayout()?.apply {
                cancelCountDown()
                visibility = View.GONE
            }
        }
        // Logged even when data is null and nothing was changed.
        fragment.logDebug("onLivePayTicket---->门票购买成功", "NewLivePullFragment", true)
    }
}
