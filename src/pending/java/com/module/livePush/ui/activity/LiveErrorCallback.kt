package com.module.livePush.ui.activity

import android.view.View
import com.hoho.base.ui.dialog.TipDialog

class LiveErrorCallback(private val activity: AnchorLivePushActivity) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        // Codes 9501 to 9525 inclusive get the network message. For example, 9510 does and 9526
        // does not.
        val s =
            if (code in 9501..9525) "The bad network and the live broadcast fails, please switch the network and start the live broadcast again" else "The live broadcast failed to start. It needs to be closed and restarted."
        // The left button is hidden but still bound to CloseLiveCallback.
        TipDialog.factory.create().setTag("Live Error")
            .setContent(s).setLeftVisibility(View.GONE)
            .setLeftClick(CloseLiveCallback(activity))
            .showForced(activity.supportFragmentManager)
    }

}
