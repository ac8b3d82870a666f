/*
 * Hosts the fragment that AppRouter resolves for the "/msg/fragment" path, with the toolbar hidden
 * and no bundle data read.
 */
package com.hoho.msg.ui

import android.os.Bundle
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.BaseActivity

class MsgFragmentActivity :BaseActivity(){
    override fun initBundleData(intent: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupWithFragment(AppRouter.getFragmentByPath("/msg/fragment"))
    }

    override val isToolBarShown: Boolean
        get() = false
}
