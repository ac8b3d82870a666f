/*
 * Hosts a LanguageFragment in the frame container under a titled screen. The screen's confirm menu
 * item forwards to that fragment's confirmSelection. initViews either reuses the fragment the
 * manager already holds in the container or adds a new one. In both cases it keeps the reference
 * for the click handler.
 */
package com.hoho.yy.me.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding3.FrameBinding
import res.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvedex.base.base.BaseViewBindingActivity

@Route(path = "/me/setting/language")
class LanguageActivity : BaseViewBindingActivity<FrameBinding>() {
    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun createBinding(): FrameBinding {
        return FrameBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setViewState(0)
        setupTitle(
            resources.getString(R.string.settings_language)
        )
            .setMenuText(resources.getString(R.string.confirm))
            .setMenuTextSize(16)
            .setMenuTextColor(Color.parseColor("#7F50FA"))
            .setOnMenuClickListener { v -> onConfirmClick(v) }
    }
    private var languageFragment: LanguageFragment? = null

    override fun initViews() {
        super.initViews()
        // Reusing a fragment restored after recreation keeps a second one from being added to the
        // same container.
        val restored = this.supportFragmentManager.findFragmentById(binding.frameContainer.id) as? LanguageFragment
        if (restored != null) {
            languageFragment = restored
            return
        }
        val fragment = LanguageFragment()
        languageFragment = fragment
        this.supportFragmentManager.beginTransaction()
            .add(binding.frameContainer.id, fragment) // FrameBinding holds the frame as frame_container
            .commit()
    }

    private fun onConfirmClick(v: View?) {
        // If no fragment reference has been set yet, the click does nothing.
        languageFragment?.confirmSelection()
    }
}
