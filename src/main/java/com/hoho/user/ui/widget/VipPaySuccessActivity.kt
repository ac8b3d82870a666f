package com.hoho.user.ui.widget

import android.os.Bundle
import com.hoho.user.R2
import com.jalvedex.base.base.BaseActivity

class VipPaySuccessActivity : BaseActivity() {

    override fun isLayoutContainerUsed(): Boolean {
        return true
    }

    override fun getContentLayout(): Int {
        return R2.Layout2.activity_vip_pay_success
    }

    /**
     * Shows only the success message; nothing is read from the intent.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        inflateStateView(0)
        showMessage(resources.getString(R2.string.vip_pay_success))
    }

}
