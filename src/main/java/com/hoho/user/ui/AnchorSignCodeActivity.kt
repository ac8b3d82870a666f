/*
 * The action button stays disabled until the input holds non-blank text. A tap sends the trimmed
 * code with no photo through UserViewModel.postInvitedCode, and initViews handles the result from
 * postInvitedCodeState. showDialog before the request is paired with dismissLoading in both result
 * branches.
 */
package com.hoho.user.ui

import android.os.Bundle
import app.ui.binding4.SearchInputBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.addAfterTextChangedListener
import com.hoho.base.ext.dispatchResult
import com.hoho.base.utils.ToastUtils
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Anchor sign-up, invite code step: the applicant enters the guild's invite code, which is sent to
 * the server (POST labor_union/invited); on success the review screen opens.
 */
@Route(path = "/user/anchor/code")
class AnchorSignCodeActivity : BaseViewBindingActivity<SearchInputBinding>() {

    private val userViewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }

    override fun createBinding() = SearchInputBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        showContent()
        initTitle("")
        // Disabled at start, because the listener below runs only after the first text change.
        binding.actionText.isEnabled = false
        binding.searchInput.addAfterTextChangedListener {
            binding.actionText.isEnabled = !binding.searchInput.text.isNullOrBlank()
        }
        binding.clearIcon.setOnClickListener { binding.searchInput.setText("") }
        binding.actionText.setOnClickListener {
            val code = binding.searchInput.text?.toString()?.trim()
            // The trimmed code is checked again, so text made only of spaces is never sent.
            if (!code.isNullOrEmpty()) {
                showDialog()
                userViewModel.postInvitedCode(code, null)
            }
        }
    }

    override fun initViews() {
        // Observed with this activity as owner, so results are delivered only while it is active.
        userViewModel.postInvitedCodeState.observe(this) {
            it.dispatchResult({
                dismissLoading()
                // finish follows the launch so that going back from the review screen does not
                // return to this step.
                launch(this, AnchorSignSuccessActivity::class.java)
                finish()
            }, { _, msg ->
                dismissLoading()
                // A failure without a message only closes the dialog.
                msg?.let { m -> ToastUtils.show(m) }
            })
        }
    }
}
