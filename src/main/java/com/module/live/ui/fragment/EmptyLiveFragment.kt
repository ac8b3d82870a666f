/*
 * Shows a fixed empty layout as a fragment; it reads no arguments and sets up no views, listeners
 * or data.
 */
package com.module.live.ui.fragment

import android.os.Bundle
import com.jalvedex.R
import com.hoho.base.ui.BaseFragment

class EmptyLiveFragment : BaseFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_empty_live
    }

    override fun parseArguments(arguments: Bundle?) {

    }

    override fun initView() {

    }

    override fun onActivityReady() {

    }
}
