/*
 * Lets the user confirm a phone number by SMS code, then opens the confirm-bind screen with that
 * number. The phoneCode view calls back into the activity: its executer callback runs a captcha
 * check whose token goes into the SMS request, and it also reports the typed number and whether
 * submit may be enabled. Submit fixes the number and asks the view model to verify it. Observers
 * of the send and verify results then update the view or move on.
 */
package com.hoho.yy.me.ui.security

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalvedex.R
import app.binding3.BindPhoneCodeBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.manager.RecaptchaManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.vm.BindPhoneViewModel
import com.jalvedex.base.base.BaseViewBindingActivity

@Route(path = "/me/setting/ChangeBind")
class ChangeBindPhoneActivity : BaseViewBindingActivity<BindPhoneCodeBinding>() {
    /**
     * Filled by ARouter from the "data" extra during inject, and shown as the label text; it stays
     * empty if the caller passes none.
     */
    @Autowired(name = "data")
    @JvmField
    var inputData: String = ""
    val viewModel by viewModels<BindPhoneViewModel>()
    /**
     * Latest number reported by the phoneCode view; while it is null, tapping submit does nothing.
     */
    var phone: String? = null

    /** The number sent with the latest verify request. */
    private var submittedPhone: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before the label is set below, or inputData still holds its empty default.
        ARouter.getInstance().inject(this)

        setViewState(0)
        setTitleBar(resources.getString(R.string.title_change_bind_phone))

        binding.phoneCode.setCallbacks(
            onSetExecuter = {
                // Request an SMS code once the captcha check yields a token.
                RecaptchaManager.execute(
                    lifecycleScope,
                    "send_sms",
                    onSuccess = { token ->
                        viewModel.requestSmsSend(null, 1, token)
                    },
                    onUserClosed = {}
                )
            },
            onSetConfirmBtnEnable = {
                binding.submitButton.isEnabled = it
            },
            onSetPhone = { phone = it }
        )

        binding.label.text = inputData

        binding.submitButton.setOnClickListener {
            phone?.let {
                // Stored before the request so the verify observer passes on exactly this number.
                submittedPhone = it
                viewModel.requestVerifyCode(null, it, 1)
            }
        }

        initObserve()
    }

    private fun initObserve() {
        // On success the view is told the code was sent before the toast; on failure a message is
        // toasted only when it is non-null.
        viewModel.getSmsSendState().observe(this) { result ->
            result.dispatchResultWithClientErrorDefaults(
                onSuccess = {
                    binding.phoneCode.onCodeSent()
                    ToastUtils.v("Sent successfully")
                },
                onError = { _, message -> message?.let { ToastUtils.v(it) } },
                { _, message -> message?.let { ToastUtils.v(it) } }
            )
        }

        // If submittedPhone is null when verification succeeds, no screen is opened.
        viewModel.getVerifyCodeState().observe(this) { result ->
            result.dispatchResultWithClientErrorDefaults(
                onSuccess = {
                    submittedPhone?.let {
                        // Uses the number captured at submit, so a number edited after tapping
                        // submit is not the one passed on.
                        AppRouter.openConfirmBindPhone(
                            phone = it
                        )
                    }
                },
                onError = { _, message -> message?.let { ToastUtils.v(it) } },
                { _, message -> message?.let { ToastUtils.v(it) } }
            )
        }
    }

    override fun createBinding(): BindPhoneCodeBinding = BindPhoneCodeBinding.inflate(layoutInflater)

    override fun hasTitleBar(): Boolean = true
}
