/*
 * Shows at most one onboarding dialog per call, choosing it from flags kept in SpUtils. An unset
 * flag reads as true, so the first call shows step one and a later call shows step two. Once both
 * flags are false, calls do nothing.
 */
package com.module.live.utils

import androidx.fragment.app.FragmentManager
import com.hoho.base.utils.SpUtils
import com.module.live.ui.dialog.LiveGuideDialog

class LiveGuideHelper {

    companion object {
        private val liveGuide1Key = "live_guide_1"
        private val liveGuide2Key = "live_guide_2"
        private val liveGuide3Key = "live_guide_3"
    }

    fun showGuide(manager: FragmentManager) {
        val isShow1 = SpUtils.getBoolean(liveGuide1Key, true)
        val isShow2 = SpUtils.getBoolean(liveGuide2Key, true)

        if (isShow1) {
            // The flag is cleared before the dialog is shown, so this step will not appear again
            // even if showing it throws.
            SpUtils.putBoolean(liveGuide1Key, false)
            LiveGuideDialog.newInstance()
                .setGuideStep(LiveGuideDialog.getGuideStep1())
                .showForced(manager)
        } else if (isShow2) {
            SpUtils.putBoolean(liveGuide2Key, false)
            LiveGuideDialog.newInstance()
                .setGuideStep(LiveGuideDialog.getGuideStep2())
                .showForced(manager)
        }
    }
}
