/*
 * Hosts the video call history screen. It loads HistoryVideoCallFragment as the root fragment and
 * applies the immersion bar to historyCallTitleBar.
 */
package com.android.video.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ui.BaseActivity
import com.hoho.base.ui.BaseFragment
import com.jalvedex.R

/**
 * 视频通话历史
 */
@Route(path = "/video/historyCall/page")
class HistoryVideoCallActivity : BaseActivity() {

    override fun initBundleData(bundle: Bundle?) {
        loadRootFragment(BaseFragment.newInstance(HistoryVideoCallFragment::class.java))
    }

    override fun initView(bundle: Bundle?) {
        initImmersionBar(R.id.historyCallTitleBar)
    }
}
