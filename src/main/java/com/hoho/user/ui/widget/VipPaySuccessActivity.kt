/*
 * Pay-success screen: it uses the base activity's layout container with activity_vip_pay_success
 * and, on init, calls inflateStateView(0) and shows the vip_pay_success string as a message.
 */
package com.hoho.user.ui.widget

import android.os.Bundle
import com.jalvedex.R
import com.jalvedex.base.base.BaseActivity

class VipPaySuccessActivity : BaseActivity() {

    override val isLayoutContainerUsed: Boolean get() {
        return true
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_vip_pay_success
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        inflateStateView(0)
        showMessage(resources.getString(R.string.vip_pay_success))
    }

}
