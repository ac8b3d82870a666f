/*
 * Binds a phone number to the account through a chain of steps driven by LiveData observers.
 * Sending first gets a reCAPTCHA token and asks the view model whether the full number already
 * exists; if it does not, an SMS is requested and the countdown starts. Submit verifies the code,
 * and a successful verification triggers the bind call. fullPhone and recaptchaToken are set
 * during the send step and read by later steps, so submitting does nothing until a send has
 * reached the existence check.
 */
package com.hoho.yy.me.ui.security

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.manager.RecaptchaManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IUserService
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.vm.BindPhoneViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import com.jalvedex.R
import app.binding3.BindPhoneBinding3
import app.log.Logger

@Route(path = "/me/setting/ConfirmBindPhone")
class ConfirmBindPhoneActivity : BaseViewBindingActivity<BindPhoneBinding3>() {

    var phoneNumber: String? = null
    var verificationCode: String? = null
    private val userService: IUserService by lazy { AppRouter.navigateToService(IUserService::class.java) }

    val bindPhoneViewModel: BindPhoneViewModel by viewModels()
    /**
     * Built only in the token callback as country code, a space, then the number: "+62" with
     * "81234" gives "+62 81234". It keeps that value if the number is edited later, until the next
     * send.
     */
    var fullPhone: String? = null

    /**
     * Used until the picker returns a country, which replaces it with "+" followed by that
     * country's code.
     */
    var countryCode: String = "+62"
    var phoneValid = false
    var codeValid = false
    var recaptchaToken: String? = null

    /**
     * Filled by ARouter injection in initData and passed unchanged as the third argument of the
     * bind request.
     */
    @JvmField
    @Autowired(name = "data")
    var data: String = ""

    private fun initObserve() {
        // If the number already exists, the flow stops with a toast. Otherwise the SMS request
        // reuses the token captured in fetchSafetyCode.
        bindPhoneViewModel.getExistPhoneState().observe(this) {
            it.dispatchResultWithClientError(
                {
                    it?.let { existPhone ->
                        if (existPhone.exist) {
                            ToastUtils.showToast("Phone is bound")
                        } else {
                            bindPhoneViewModel.requestSmsSend(fullPhone, 1, recaptchaToken)
                        }
                    }
                },
                { code, reason ->
                    ToastUtils.showToast(reason.toString())
                })
        }

        // Both failure callbacks show the reason only when it is non-null.
        bindPhoneViewModel.getSmsSendState().observe(this) {
            it.dispatchResultWithClientError(
                {
                    binding.country.startCountdown()
                    ToastUtils.showToast("Sent successfully")
                },
                { code, reason ->
                    reason?.let { message -> ToastUtils.showToast(message) }
                },
                { code, reason ->
                    reason?.let { message -> ToastUtils.showToast(message) }
                },
            )
        }

        // A successful verification leads straight to the bind request, so the bind call is never
        // made before the code passes.
        bindPhoneViewModel.getVerifyCodeState().observe(this) {
            it.dispatchResultWithClientError(
                {
                    submitBindPhone()
                },
                { code, reason ->
                    reason?.let { message -> ToastUtils.showToast(message) }
                })
        }

        bindPhoneViewModel.getBindPhoneState.observe(this) {
            it.dispatchResultWithClientError(
                {
                    // Stops the countdown before leaving for the success screen, which is opened
                    // with clear-top.
                    binding.country.stopCountdown()
                    ToastUtils.showToast("Bind Phone success")
                    AppRouter.openBindPhoneOkClearTop(this@ConfirmBindPhoneActivity)

                },
                { code, reason ->
                    reason?.let { message -> ToastUtils.showToast(message) }
                })
        }
    }


    override fun createBinding(): BindPhoneBinding3 {
        return BindPhoneBinding3.inflate(layoutInflater)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }


    private fun fetchSafetyCode() {
        // A failed token request ends the send flow with a message, with no existence check and
        // no SMS; a check the user closes ends it silently.
        RecaptchaManager.execute(lifecycleScope, "send_sms", {
            recaptchaToken = it
            fullPhone = "$countryCode $phoneNumber"

            fullPhone?.let {
                bindPhoneViewModel.requestExistPhone(it)
            }
        }, {
            ToastUtils.showToast("Verification failed, please try again")
        })
    }


    private fun submitBindPhone() {
        // Both values must be present. fullPhone is still null if no send has reached the
        // existence check.
        if (fullPhone == null || verificationCode == null) return

        bindPhoneViewModel.requestAccountBind(fullPhone!!, verificationCode!!, data)
    }

    private fun showPhoneCountryDialog() {
        userService.showCountryPicker(supportFragmentManager) {
            countryCode = "+${it?.code}"

            binding.phone.setCountry(it)

            Logger.debug("onCountry--->${it?.code}")
        }
    }

    private fun updateSubmitEnabled() {
        binding.submit.setEnabled(phoneValid && codeValid)
    }

    override fun initData(bundle: Bundle?) {
        ARouter.getInstance().inject(this)

        setViewState(0)
        setTitleBar(resources.getString(R.string.confirm_bind_phone_title))

        // The three callbacks handle a tap on the country area, each change to the number and each
        // change in its validity.
        binding.phone.setup({
            //when choose phone area country
            showPhoneCountryDialog()
        }, {
            Logger.debug("number--->${it}")
            phoneNumber = it
        }, {
            phoneValid = it
            // Submit stays disabled unless both the number and the code are valid.
            updateSubmitEnabled()
        })

        // The send button checks only that the number is non-empty. The existence check and the
        // SMS follow from the token callback.
        binding.country.setup({
            //when send verification code
            if (phoneNumber.isNullOrEmpty()) {
                ToastUtils.showToast("phone is empty")
            } else {
                fetchSafetyCode()
            }
        }, {
            //when code validity changed
            codeValid = it
            updateSubmitEnabled()
        }, {
            //when verification code changed
            verificationCode = it
        })

        binding.submit.setOnClickListener {
            // Verifies against the fullPhone frozen at send time, not against the number currently
            // typed.
            if (fullPhone != null && verificationCode != null) {
                bindPhoneViewModel.requestVerifyCode(fullPhone!!, verificationCode!!, 1)
            }
        }

        // Registers the observers that carry each response on to the next step.
        initObserve()
    }


}
