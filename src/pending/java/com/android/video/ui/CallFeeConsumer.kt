/*
 * Handles a new call fee for VideoChatActivity. It shows the fee's mcoin in the income text and
 * stores the fee on the activity. When no call is in progress, it refreshes gift data and may show
 * a RechargeVideoTipDialog built from the stored fee. That dialog's action opens a RechargeDialog,
 * whose callback refreshes gift data again.
 */
package com.android.video.ui

import com.hoho.base.model.CallFee
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.ui.widget.dialog.RechargeVideoTipDialog

internal class CallFeeConsumer(private val activity: VideoChatActivity) : (CallFee?) -> Unit {

    override fun invoke(it: CallFee?) {
            this.activity.getVideoIncomeTextOf().text = "${it?.mcoin}"
            this.activity.callFeeOf = it
            if (!this.activity.isCalling) {
                this.activity.getGiftViewModelOf().refresh()
            }
                // remaining balance expressed in call units
                val count = (it?.diamond ?: 0L) / (it?.price ?: 1L)
                // Uses integer division: 350 diamond at price 100 gives 3, which shows the tip,
                // and a null fee gives 0 / 1 = 0, which also shows it.
                if (count <= 3 && !this.activity.isCalling) {
                    this.activity.rechargeTipDialogOf = RechargeVideoTipDialog.newInstance({
                        RechargeDialog.newInstance().show({
                            this@CallFeeConsumer.activity.getGiftViewModelOf().refresh()
                        }).showForced(this@CallFeeConsumer.activity.getSupportFragmentManager())
                    }, this.activity.callFeeOf)
                    this.activity.rechargeTipDialogOf?.showForced(this.activity.getSupportFragmentManager())

                }
    }
}
