/*
 * Shows a fixed success screen: the activity is reachable through the router path below, inflates
 * the shared title bar layout and sets its title from a string resource.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import com.jalvedex.R
import app.binding3.TitleBarBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvedex.base.base.BaseViewBindingActivity

@Route(path = "/me/feedbackSuccess/activity")
class FeedBackSuccessActivity :
    BaseViewBindingActivity<TitleBarBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        initTitleBar(resources.getString(R.string.feedback_success_title))
    }

    override fun createBinding(): TitleBarBinding {
        return TitleBarBinding.inflate(layoutInflater)
    }
}
