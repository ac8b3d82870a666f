/*
 * Hosts FootPrintFragment in a frame container under a title bar. In anchor mode the title bar
 * also gets a right-side text action that routes to the greeting setup screen. The fragment is
 * added in initData after the title bar is configured.
 */
package com.hoho.yy.me.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalvedex.R
import app.binding3.FrameContainerBinding
import com.android.lib.utils.ResourceUtils
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.jalvedex.base.base.BaseViewBindingActivity

class FootPrintActivity : BaseViewBindingActivity<FrameContainerBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        setViewState(0)
        if (!AppUtils.isAnchorMode) {
            initTitleBar(resources.getString(R.string.footprint_title))
        } else {
            // The setters chain on the object returned by initTitleBar, and the click handler
            // ignores the clicked view and only opens the greeting route.
            initTitleBar(resources.getString(R.string.footprint_title)).setRightText(resources.getString(R.string.greeting_setting))
                .setRightTextColor(ResourceUtils.getColor(R.color.title_action_text))
                .setRightTextSize(16)
                .setRightTextClickListener {
                    openSettingUpGreeting(it)
                }
        }
        loadFragment(R.id.fragment_container, FootPrintFragment(), "FootPrintFragment")
    }

    private fun openSettingUpGreeting(view: View?) {
        AppRouter.UserCenterRouter.openGreeting()
    }

    override fun createBinding(): FrameContainerBinding {
        return FrameContainerBinding.inflate(layoutInflater)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

}
