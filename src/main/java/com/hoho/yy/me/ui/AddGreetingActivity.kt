package com.hoho.yy.me.ui

import android.os.Bundle
import api.AppResources
import app.binding3.ConstraintFrameBinding
import com.android.lib.utils.ResourceUtils
import com.jalvedex.base.base.BaseViewBindingActivity

class AddGreetingActivity : BaseViewBindingActivity<ConstraintFrameBinding>() {

    private var fragment: AddGreetingFragment? = null

    override fun createBinding(): ConstraintFrameBinding {
        return ConstraintFrameBinding.inflate(layoutInflater)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        setViewState(0)

        // Save is handed to the fragment. The null-safe call covers a tap before the fragment is
        // assigned below.
        setupTitleBar(getString(AppResources.StringRes.add_greeting))
            .setActionText(getString(AppResources.StringRes.save))
            .setActionTextColor(ResourceUtils.getColor(AppResources.ColorRes.title_action))
            .setActionTextSize(16)
            .setActionClickListener { fragment?.submitGreeting() }

        // The page type defaults to 1 when the caller passes none, and is forwarded unchanged in
        // the fragment's arguments.
        val pageType = intent.getIntExtra("key_page_type", 1)
        fragment = AddGreetingFragment().apply {
            arguments = Bundle().apply {
                putInt("key_page_type", pageType)
            }
        }
        fragment?.let {
            // The fragment is placed in the container under the tag "addGreetingFragment".
            loadFragment(AppResources.id.fragment_container, it, "addGreetingFragment")
        }
    }
}
