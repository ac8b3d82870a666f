/*
 * Shows the check-in dialog at most once per calendar day to a logged-in user, as one link of a
 * DismissChain. The time of the last showing is kept in SpUtils and compared with now by
 * TimeUtils.isSameDay.
 */
package app.checkin

import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.CheckInDialog
import com.hoho.base.ui.dialog.DismissCallback
import com.hoho.base.ui.dialog.DismissChain
import com.hoho.base.ui.dialog.FragmentProvider
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.TimeUtils

class CheckInTrigger(listener: FragmentProvider) : DismissChain(listener) {
    override fun runWithCallback(callback: DismissCallback?) {
        // When the user is not logged in, neither callback method runs.
        if (UserManager.default.isLogin) {
            val today = SpUtils.getLong("check_in_dialog_open")
            val now = TimeUtils.now()
            if (!TimeUtils.isSameDay(today, now)) {
                // With no host available it returns before any callback or saved time.
                val activity = fragment ?: return

                callback?.onCancel()

                SpUtils.putLong("check_in_dialog_open", TimeUtils.now())

                CheckInDialog.newInstance().showForced(activity.supportFragmentManager)
            } else {
                callback?.onDismiss()
            }
        }
    }
}
