/*
 * Hosts one fragment obtained from ARouter at "/home/user/fragment" and hides the toolbar; the
 * bundle-data hook does nothing.
 */
package com.hoho.home.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.ui.BaseActivity

class UserFragmentActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        val fragment = (ARouter.getInstance()
            .build("/home/user/fragment").navigation() as Fragment)
        setupWithFragment(fragment)
    }

    override fun initBundleData(savedInstanceState: Bundle?) {
    }

    override val isToolBarShown: Boolean get() = false


}
