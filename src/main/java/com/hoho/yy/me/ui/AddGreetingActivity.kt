/*
 * Hosts an AddGreetingFragment in fragment_container and passes it the page type from the intent.
 * The title-bar save action forwards to the fragment's submitGreeting, so the fragment does the
 * actual submission.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import com.jalvedex.R
import app.binding3.ConstraintFrameBinding
import com.android.lib.utils.ResourceUtils
import com.jalvedex.base.base.BaseViewBindingActivity

class AddGreetingActivity : BaseViewBindingActivity<ConstraintFrameBinding>() {

    /**
     * Stays null until initView runs; a save tap before then does nothing because of the safe
     * call.
     */
    private var fragment: AddGreetingFragment? = null

    override fun createBinding(): ConstraintFrameBinding {
        return ConstraintFrameBinding.inflate(layoutInflater)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        setViewState(0)

        setupTitleBar(getString(R.string.add_greeting))
            .setRightText(getString(R.string.save))
            .setRightTextColor(ResourceUtils.getColor(R.color.title_action))
            .setRightTextSize(16)
            .setRightTextClickListener { fragment?.submitGreeting() }

        // Defaults to 1 when the launching intent carries no page type.
        val pageType = intent.getIntExtra("key_page_type", 1)
        fragment = AddGreetingFragment().apply {
            arguments = Bundle().apply {
                putInt("key_page_type", pageType)
            }
        }
        fragment?.let {
            // Registered under the tag "addGreetingFragment" in fragment_container.
            loadFragment(R.id.fragment_container, it, "addGreetingFragment")
        }
    }
}
