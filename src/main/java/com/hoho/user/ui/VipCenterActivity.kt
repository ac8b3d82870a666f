/*
 * Hosts the VIP center screen as an activity: initView puts a VipCenterFragment into the
 * fl_vip_center container, and the fragment's close callback finishes the activity.
 */
package com.hoho.user.ui

import android.os.Bundle
import app.ui.binding4.ConstraintFrameBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvedex.R
import com.hoho.user.ui.fragment.VipCenterFragment
import com.jalvedex.base.base.BaseViewBindingActivity

@Route(path = "/user/vip/center")
class VipCenterActivity : BaseViewBindingActivity<ConstraintFrameBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_vip_center, VipCenterFragment.factory.newInstance({
                finish()
            }, true))
            .commitAllowingStateLoss()
    }

    override fun createBinding(): ConstraintFrameBinding {
        return ConstraintFrameBinding.inflate(layoutInflater)
    }

}
