/*
 * Lets the user set an account password after an SMS verification code check. Three input layouts
 * report their text and validity into the activity's fields, and every report re-evaluates whether
 * the submit button is enabled. Submit checks locally that the two passwords match and fit the
 * format before handing the code and password to the view model. LiveData observers then react to
 * the SMS-send and set-password results. Sending an SMS first goes through RecaptchaManager, and
 * the code layout's countdown starts only once the server confirms the send.
 */
package com.hoho.yy.me.ui.security

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.manager.RecaptchaManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.vm.BindPhoneViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import databinding.BindPhoneBinding
import resources.R
import java.util.regex.Pattern

@Route(path = "/me/setting/BindSetPass")
class BindSetPassActivity : BaseViewBindingActivity<BindPhoneBinding>() {

    /**
     * Filled by ARouter.inject under the extra key "data" and shown as the tip text.
     */
    @JvmField
    @Autowired(name = "data")
    var data: String = ""

    val viewModel: BindPhoneViewModel by viewModels()

    override fun createBinding(): BindPhoneBinding {
        return BindPhoneBinding.inflate(layoutInflater)
    }

    var code: String? = null
    var password: String? = null
    var confirmPassword: String? = null

    var isPasswordValid = false
    var isConfirmPasswordValid = false
    var isCodeValid = false

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this);
        // Only hides the tip view; the text is still assigned on the next line.
        if (data.isNullOrEmpty()) {
            binding.tipText.visibility = View.GONE
        }
        binding.tipText.text = data
        setViewState(0)
        setTopBar(ResourceUtils.getString(R.string.set_password))
        // The first lambda fires the SMS request, the second receives code validity, and the
        // trailing lambda receives the typed code.
        binding.codeLayout.setListener({ requestSmsSend() }, { isCodeValid = it; refreshSubmitEnabled() }) {
            code = it
        }
        binding.passLayout.setListener { pass, valid ->
            password = pass
            isPasswordValid = valid
            refreshSubmitEnabled()
        }
        binding.confirmPassLayout.setListener { pass, valid ->
            confirmPassword = pass
            isConfirmPasswordValid = valid
            refreshSubmitEnabled()
        }
        binding.submitButton.setOnClickListener {
            // Kotlin's != compares string contents; if both are still null they count as equal,
            // and the password?.let below then does nothing, so no toast appears.
            if (password != confirmPassword) {
                ToastUtils.show("Password does not match")
                return@setOnClickListener
            }
            password?.let {
                if (!isValidPassword(it)) {
                    ToastUtils.show(ResourceUtils.getString(R.string.password_format_error))
                    return@setOnClickListener
                }
                // Only a null code is rejected here; it is the isCodeValid flag that keeps submit
                // disabled until the code layout reports validity.
                if (code != null) {
                    code?.let { verifyCode ->
                        password?.let { newPassword ->
                            viewModel.requestAccountSetPassword(verifyCode, newPassword)
                        }
                    }
                } else {
                    ToastUtils.show("Verification code is empty")
                }
            }
        }

        viewModel.getAccountPasswordState().observe(this) {
            // On success the countdown is released before the clear-top navigation leaves this
            // screen.
            it.dispatchResultWithClientError({
                binding.codeLayout.release()
                ToastUtils.show("Successfully modified")
                AppRouter.openBindPhoneOkClearTop(this)
            })
        }
        viewModel.getSmsSendState().observe(this) {
            // The countdown starts in the success callback, so a failed send lets the user ask
            // again at once; error messages are shown only when non-null.
            it.dispatchResultWithClientError({ binding.codeLayout.startCountdown(); ToastUtils.show("Sent successfully") }, onError = { _, it ->
                it?.let {
                    ToastUtils.show(it)
                }
            }, onClientError = { code, it ->
                it?.let {
                    ToastUtils.show(it)
                }
            })
        }
    }

    private fun requestSmsSend() {
        // The token from the recaptcha step is passed as the third argument of the send request.
        RecaptchaManager.execute(lifecycleScope, "send_sms", {
            viewModel.requestSmsSend(null, 1, it)
        }) {}
    }

    private fun refreshSubmitEnabled() {
        // All three flags must be true, so one invalid field keeps submit disabled.
        binding.submitButton.isEnabled =
            isPasswordValid && isConfirmPasswordValid && isCodeValid
    }

    // 6 to 18 letters, digits or !#@.$%^&*, not made of only one of these kinds
    private val isValidPasswordRegEx =
        "^(?![\\d]+\$)(?![a-z]+\$)(?![A-Z]+\$)(?![!#@.\$%^&*]+\$)[\\da-zA-Z!#@.\$%^&*]{6,18}\$"

    /**
     * For example, "abcDEF" matches because it mixes lower and upper case and has six characters,
     * "abcdef" fails the all-lowercase lookahead, and "Ab1" is too short.
     */
    private fun isValidPassword(password: String): Boolean {
        val pattern = Pattern.compile(isValidPasswordRegEx)
        val matcher = pattern.matcher(password)
        return matcher.matches()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The success path also calls release, so the code layout is released on both leaving
        // paths.
        binding.codeLayout.release()
    }

    override fun hasTitleBar(): Boolean = true

    fun isAutoHideKeyboard(): Boolean {
        return true
    }

}
