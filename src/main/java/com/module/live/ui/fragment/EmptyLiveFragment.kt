package com.module.live.ui.fragment

import android.os.Bundle
import app.channel.ResourceIds
import com.hoho.base.ui.BaseFragment

class EmptyLiveFragment : BaseFragment() {
    override fun getLayoutResId(): Int {
        return ResourceIds.Layout2.fragment_empty_live
    }

    override fun parseArguments(arguments: Bundle?) {

    }

    override fun initView() {

    }

    override fun onActivityReady() {

    }
}
