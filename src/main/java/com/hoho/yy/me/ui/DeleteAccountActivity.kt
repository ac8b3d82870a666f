/*
 * Confirms account deletion on the screen routed at /me/setting/delete. A countdown bound to
 * lifecycleScope keeps the confirm button disabled, and its label shows the seconds left. The user
 * must also tick the agreement icon; only then does a tap open a tip dialog, whose callback asks
 * MeViewModel to delete the account. The observer set in initData reacts to the result: on success
 * it closes every activity and routes to login, and on a system failure it shows the server
 * message.
 */
package com.hoho.yy.me.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.BaseApp
import com.hoho.base.ext.dispatchResultWithMessage
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.ui.widget.DeleteAccountTipDialog
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import com.jalvedex.R
import app.binding3.ListItemBinding2
import androidx.lifecycle.lifecycleScope

@Route(path = "/me/setting/delete")
class DeleteAccountActivity : BaseViewBindingActivity<ListItemBinding2>() {

    /**
     * Flipped by the agree icon; onDeleteClick opens the dialog only while this is true.
     */
    private var agreed = false
    private val meViewModel: MeViewModel by lazy { ViewModelProviders.of(this).get(MeViewModel::class.java) }
    /**
     * Countdown length in seconds passed to FlowCountDownUtil.
     */
    private val countdownSeconds = 10

    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle?) {
        setupTitleBar(ResourceUtils.getFormattedString(R.string.delete_account_title))
        stateView?.setViewState(0)
        // The confirm button shows the remaining seconds and is enabled once the countdown ends
        FlowCountDownUtil.countDown(countdownSeconds, {
            // Per tick, the label becomes the confirm text followed by the tick's value in
            // parentheses, such as "(7s)".
            binding.actionButton.text = "${ResourceUtils.getFormattedString(R.string.delete_account_confirm)}($it" + "s" + ")"
        }, {
            binding.actionButton.isEnabled = true
            binding.actionButton.text = ResourceUtils.getFormattedString(R.string.delete_account_confirm)
            // After the countdown, the button is restyled with a 25dp corner radius and the
            // enabled colour.
            binding.actionButton.shapeBuilder()
                .setRadius(ScreenUtils.dpToPx(dp = 25f).toInt())
                .setSolidColor(ResourceUtils.getColor(R.color.button_enabled))
                .build()
        }, lifecycleScope)

        binding.agreeIcon.setOnClickListener {
            onToggleAgreement(it)
        }

        binding.actionButton.setOnClickListener {
            onDeleteClick(it)
        }

    }

    private fun onToggleAgreement(view: View) {
        agreed = !agreed
        binding.agreeIcon.setImageResource(if (agreed) R.drawable.ic_checked else R.drawable.ic_unchecked)
    }

    /**
     * Without agreement, a toast asks the user to agree instead of opening the dialog.
     */
    private fun onDeleteClick(view: View) {
        if (agreed) {
            showTipDialog()
        } else {
            ToastUtils.showWithTint(ResourceUtils.getFormattedString(R.string.delete_account_agree_tip))
        }
    }


    private fun showTipDialog() {
        // The delete request is sent only from this dialog callback, never directly from the
        // button.
        val dialog = DeleteAccountTipDialog.create {
            meViewModel.requestDeleteAccount()
        }
        dialog.showForced(supportFragmentManager)
    }

    override fun createBinding(): ListItemBinding2 {
        return ListItemBinding2.inflate(layoutInflater)
    }

    override fun initData() {
        meViewModel.deleteAccountResult.observe(this, Observer {
            // The success path finishes all activities through BaseApp before routing to login, so
            // no earlier screen stays on the back stack.
            dispatchResultWithMessage(it, onSuccess = { _, _ ->
                BaseApp.getInstance().finishActivities()
                AppRouter.toLogin()
                finish()
            }, onSystemFailError = { code, message ->
                ToastUtils.showWithTint(message)
            })
        })
    }

    override fun usesBindingLayout(): Boolean = true
}
