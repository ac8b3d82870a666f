package com.hoho.yy.me.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import api.AppResources
import app.binding3.FrameContainerBinding
import com.android.lib.utils.ResourceUtils
import com.hoho.base.utils.AppUtils
import com.jalvedex.base.base.BaseViewBindingActivity

class FootPrintActivity : BaseViewBindingActivity<FrameContainerBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        setViewState(0)
        if (!AppUtils.isAnchorMode) {
            initTitleBar(resources.getString(AppResources.string.footprint_title))
        } else {
            // In anchor mode the title bar also gets a greeting-setting action that opens
            // SettingUpGreetingActivity.
            initTitleBar(resources.getString(AppResources.string.footprint_title)).setActionText(resources.getString(AppResources.string.greeting_setting))
                .setActionTextColor(ResourceUtils.getColor(AppResources.color.title_action_text))
                .setActionTextSize(16)
                .setOnActionClickListener {
                    openSettingUpGreeting(it)
                }
        }
        // The list lives in FootPrintFragment, placed in the binding's container under a fixed
        // tag.
        loadFragment(AppResources.id.fragment_container, FootPrintFragment(), "FootPrintFragment")
    }

    private fun openSettingUpGreeting(it: View?) {
        startActivity(Intent(this, SettingUpGreetingActivity::class.java))
    }

    override fun createBinding(): FrameContainerBinding {
        return FrameContainerBinding.inflate(layoutInflater)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

}
