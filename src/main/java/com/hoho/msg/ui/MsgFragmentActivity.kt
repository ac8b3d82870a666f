package com.hoho.msg.ui

import android.os.Bundle
import com.hoho.base.other.RouteManager
import com.hoho.base.ui.BaseActivity

class MsgFragmentActivity :BaseActivity(){
    override fun initBundleData(intent: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hosts whichever fragment is registered under the "/msg/fragment" route.
        loadRootFragment(RouteManager.getFragmentByPath("/msg/fragment"))
    }

    override fun isToolBarShown(): Boolean {
        return false
    }
}
