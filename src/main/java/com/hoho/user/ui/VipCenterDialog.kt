/*
 * Shows the same VipCenterFragment inside a bottom sheet. It uses the child fragment manager, so
 * the fragment is tied to this dialog, and the fragment's close callback dismisses the sheet.
 */
package com.hoho.user.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding4.FrameRootBinding
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.jalvedex.R
import com.hoho.user.ui.fragment.VipCenterFragment

class VipCenterDialog : BaseBindingBottomSheetDialog<FrameRootBinding>() {

    override fun initView() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_vip_center_dialog, VipCenterFragment.factory.newInstance {
               dismiss()
            })
            .commitAllowingStateLoss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameRootBinding {
        return FrameRootBinding.inflate(layoutInflater)
    }

    override fun getDialogHeight(): Int {
        // The sheet height is 80% of the screen height, truncated: a 2340 px display gives 1872
        // px.
        return (getResources().getDisplayMetrics().heightPixels * 0.8).toInt()
    }

}
