/*
 * Runs a phone-number login screen that switches between verification-code entry and password
 * entry. One click handler serves every clickable view, and each input field feeds a shared check
 * that enables the buttons. Text watchers set three has-input flags, and updateLoginState reads
 * them together with loginMode to enable the confirm button and restyle the send-code button.
 * Sending a code first passes a reCAPTCHA check, then starts a 60-second countdown and asks the
 * repository for a code while canSend allows it. The repository answers through the LoginCallback
 * methods, which open other pages, show dialogs or toggle the loading dialog.
 */
package com.hoho.user.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import com.hoho.base.BaseApp
import com.hoho.base.ext.addAfterTextChangedListener
import com.hoho.base.ext.loadImage
import com.hoho.base.ext.logDebug
import com.hoho.base.manager.RecaptchaManager
import com.hoho.base.model.AppConfigVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.DensityUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.user.repo.PhoneLoginRepository
import com.hoho.user.ui.dialog.LoginDialog
import com.jalvedex.base.base.BaseViewBindingActivity
import app.ui.binding4.DialogInputBinding
import app.image.ImageSource

/**
 * 手机号密码页面
 * 1.手机号+密码
 * 2.手机号+验证码
 */
@Route(path = "/login/phoneNumber/page")
class PhoneLoginActivity : BaseViewBindingActivity<DialogInputBinding>(),
    PhoneCountryDialog.PhoneCountryListener,
    View.OnClickListener,
    PhoneLoginRepository.LoginCallback,
    LoginDialog.ThirdPartyLoginListener {

    /**
     * Dialing prefix with a leading plus, such as "+62" for a country code of 62. It is set when a
     * country is chosen, or copied from the hint text by showPhoneStep, and it is prefixed to
     * every account string.
     */
    private var countryCode: String? = null
    /**
     * Built on the first showLoading call and reused by later calls and by hideLoading.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * loginMode holds one of these values; updateLoginState and submitLogin branch on it.
     */
    companion object {
        const val MODE_PASSWORD: Int = 0
        const val MODE_VERIFY_CODE: Int = 1
    }

    /**
     * Built on first access with this activity as both context and callback; initViews subscribes
     * it and onDestroy detaches it.
     */
    private val mPhoneLoginRepository by lazy {
        PhoneLoginRepository(this, this)
    }

    /**
     * Each flag records whether its field was non-empty after its latest edit; updateLoginState
     * combines them according to the mode.
     */
    private var hasPhoneInput: Boolean = false
    private var hasCodeInput: Boolean = false
    private var hasPasswordInput: Boolean = false
    private var loginMode: Int = MODE_VERIFY_CODE
    /**
     * Cleared when a code request is made and set again only when the countdown finishes, so
     * another reCAPTCHA success during the countdown sends no second request.
     */
    public var canSend = true

    override fun createBinding(): DialogInputBinding {
        return DialogInputBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun onCountrySelected(vo: AppConfigVo.PhoneCountryVo?) {
        // A null country is ignored; otherwise the icon, countryCode and hint text all change
        // together, so showPhoneStep will not overwrite the chosen code.
        vo?.let {
            binding.ivCountry.loadImage(ImageSource.of(it.icon))
            countryCode = "+${it.code}"
            binding.hintText.text = "+${it.code}"
        }
    }

    override fun onThirdPartyLogin() {
        // Open activities are finished before the main page opens, so going back does not return
        // to the login screens.
        BaseApp.getInstance().finishActivities()
        AppRouter.openMain()
    }

    override fun initViews() {
        super.initViews()
        mPhoneLoginRepository.subscribeLiveData()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        PhoneLoginRepository(this, this)

        // Every view listed here shares onClick, which dispatches on the view id.
        binding.confirmButton.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
        binding.iconRight.setOnClickListener(this)
        binding.dividerBinding.togglePassword.setOnClickListener(this)
        binding.separatorBinding.sendCodeButton.setOnClickListener(this)
        binding.dividerBinding.codeLoginTab.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        binding.separatorBinding.passwordLoginTab.setOnClickListener(this)
        binding.iconAction.setOnClickListener(this)
        binding.iconExtra.setOnClickListener(this)

        // Each watcher refreshes its own flag and then recomputes the button state for the current
        // mode.
        binding.etPhone.addAfterTextChangedListener {
            hasPhoneInput = binding.etPhone.text.toString().isNotEmpty()
            updateLoginState()
        }

        binding.dividerBinding.etPassword.addAfterTextChangedListener {
            hasPasswordInput = binding.dividerBinding.etPassword.text.toString().isNotEmpty()
            updateLoginState()
        }

        binding.separatorBinding.etVerify.addAfterTextChangedListener {
            hasCodeInput = binding.separatorBinding.etVerify.text.toString().isNotEmpty()
            updateLoginState()
        }

        // Only the first phone area is shown. An empty list, a null config or a null list
        // skips the block.
        BaseApp.getInstance().appConfig?.phoneAreas?.firstOrNull()?.let { default ->
            binding.ivCountry.loadImage(ImageSource.of(default.icon))
            // Only the hint text is set here. countryCode stays null until showPhoneStep copies
            // this text into it, so a code of 86 gives the hint "+86" and then countryCode "+86".
            binding.hintText.text = "+${default.code}"
        }

        // Starts the screen in verification-code mode with the confirm button disabled.
        showPhoneStep()
    }

    override fun onNavigateHome() {
        finish()
    }

    override fun onAccountNotFound() {
        // Shows a tip with a single confirm button; visibility 8 is View.GONE, which hides the
        // negative button.
        TipDialog.newInstance().setContent(ResourceUtils.getFormattedString(R.string.account_fail_tip)).setPositiveButton(
            ResourceUtils.getFormattedString(R.string.confirm)
        ) { false }.setNegativeButton(visibility = 8).showForced(supportFragmentManager)
    }

    override fun onVerifyCodeSent(code: String?) {
        // The account is the prefix, a space and the typed number, such as "+86 13800000000"; the
        // password page opens in verify mode with that code.
        notifyLogin(isVerify = true, code = code, account = countryCode + " " + binding.etPhone.text)
    }

    override fun onExistResult(exists: Boolean) {
        // The exists flag is not read; any result returns the screen to the code step.
        showPhoneStep()
    }

    override fun onPasswordError() {
        // In password mode this shows the same tip as an unknown account. In code mode it checks
        // the typed code again and passes it on to the password page.
        when (loginMode) {
            MODE_PASSWORD -> {
                onAccountNotFound()
            }

            MODE_VERIFY_CODE -> {
                val account = "$countryCode ${binding.etPhone.text}"
                if (account.isEmpty()) {
                    ToastUtils.showError(getString(R.string.phone_empty_tip))
                } else {
                    val code = binding.separatorBinding.etVerify.text.toString()
                    // An empty code shows a toast and stops before navigating.
                    if (code.isEmpty()) {
                        ToastUtils.showErrorRes(R.string.code_empty_tip)
                        return
                    }
                    onVerifyCodeSent(code)
                }
            }
        }

    }

    /**
     * Both modes call loginWithPassword: password mode sends the password with type 9, and code
     * mode sends the typed code with type 1.
     */
    private fun submitLogin() {
        val account = countryCode + " " + binding.etPhone.text
        when (loginMode) {
            MODE_PASSWORD -> {
                val password = binding.dividerBinding.etPassword.text.toString()
                if (password.isEmpty()) {
                    ToastUtils.showErrorRes(R.string.password_empty_tip)
                    return
                }
                mPhoneLoginRepository.loginWithPassword(account, password, 9)
            }

            else -> {
                val code = binding.separatorBinding.etVerify.text.toString()
                if (account.isEmpty()) {
                    ToastUtils.showError(getString(R.string.phone_empty_tip))
                    return
                }
                if (code.isEmpty()) {
                    ToastUtils.showErrorRes(R.string.code_empty_tip)
                    return
                }
                mPhoneLoginRepository.loginWithPassword(account, code, 1)
            }
        }
    }

    /**
     * Opens the password page; isVerify tells it whether a code or a password reset started the
     * flow.
     */
    private fun notifyLogin(isVerify: Boolean, code: String?, account: String?) {
        AppRouter.openPhonePassword(isVerify, code, account)
    }

    /**
     * 根据输入状态更新按钮
     */
    private fun updateLoginState() {
        // Password mode only gates the confirm button. Code mode also enables the send-code button
        // as soon as a phone number exists and rebuilds its background with 16dp corners, using
        // enabled or disabled colors.
        when (loginMode) {
            MODE_PASSWORD -> {
                binding.confirmButton.isEnabled = hasPhoneInput && hasPasswordInput
            }

            MODE_VERIFY_CODE -> {
                binding.confirmButton.isEnabled = hasPhoneInput && hasCodeInput

                binding.separatorBinding.sendCodeButton.isEnabled = hasPhoneInput
                ResourceUtils.apply {
                    binding.separatorBinding.sendCodeButton.backgroundBuilder()
                        .setCornerRadius(DensityUtils.dp2pxLive(16f))
                        .setSolidColor(getColor(if (hasPhoneInput) R.color.send_code_enable_bg else R.color.send_code_disable_bg))
                        .build()
                    binding.separatorBinding.sendCodeButton.setTextColor(
                        getColor(if (hasPhoneInput) R.color.send_code_enable_text else R.color.send_code_disable_text)
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching releases the repository's link to this activity once the activity is
        // destroyed.
        mPhoneLoginRepository.detach()
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_icon_right -> {
                AppRouter.UserLoginRouter.openLoginId()
            }

            R.id.iv_back -> {
                finish()
            }

            R.id.tv_area_code -> {
                PhoneCountryDialog.newInstance().setListener(this).showForced(supportFragmentManager)
            }

            R.id.tv_send_code -> {
                // A second tap within 2000 ms is ignored.
                if (ClickUtils.isFastClick(R.id.ll_send_code, 2000)) {
                    return
                }

                // Sending a code switches to code mode before the number is checked.
                loginMode = MODE_VERIFY_CODE
                val phone = countryCode + " " + binding.etPhone.text
                // The emptiness check reads the raw field, because the built phone string always
                // contains the prefix and a space.
                if (binding.etPhone.text.isNullOrEmpty()) {
                    ToastUtils.showError(getString(R.string.phone_empty_tip))
                    return
                }

                // The "send_sms" action is checked first. On success the send button is swapped
                // for a countdown label that ticks down from 60 seconds, and the code request
                // follows.
                RecaptchaManager.execute(lifecycleScope, "send_sms", onSuccess = { token ->
                    binding.separatorBinding.sendCodeButton.visibility = View.GONE
                    binding.separatorBinding.countdownText.visibility = View.VISIBLE
                    FlowCountDownUtil.startCountDown(
                        60,
                        onTick = { seconds ->
                            binding.separatorBinding.countdownText.text = "${seconds}s"
                        },
                        onFinish = {
                            binding.separatorBinding.sendCodeButton.apply {
                                // After the countdown the button comes back labeled "Retry" and
                                // canSend is restored.
                                visibility = View.VISIBLE
                                text = "Retry"
                            }
                            canSend = true
                            binding.separatorBinding.countdownText.visibility = View.GONE
                        },
                        scope = lifecycleScope)
                    logDebug(this@PhoneLoginActivity, "---isSend------>" + canSend)
                    if (canSend) {
                        // The cached bundle is dropped before each new request, and canSend is
                        // cleared so that only one request goes out per countdown.
                        AppUtils.removeCachedBundle("Receive_code_login")
                        canSend = false
                        // The request carries the prefixed phone, type 1 and the reCAPTCHA token.
                        mPhoneLoginRepository.sendCodeWithCaptcha(phone, 1, token)
                    }
                }, onFailure = {

                })

            }

            R.id.tv_code_login -> {
                // The mode is set before updateLoginState so the buttons reflect the code fields;
                // the code group is then shown and the password group hidden.
                loginMode = MODE_VERIFY_CODE
                updateLoginState()
                binding.separatorBinding.root.visibility = View.VISIBLE
                binding.dividerBinding.root.visibility = View.GONE

                binding.cancelButton.visibility = View.GONE
                binding.secondaryButton.visibility = View.VISIBLE
            }

            R.id.tv_password_login -> {
                // The code group is made INVISIBLE rather than GONE, so it keeps its space in the
                // layout while the password group is shown.
                loginMode = MODE_PASSWORD
                updateLoginState()
                binding.separatorBinding.root.visibility = View.INVISIBLE

                binding.cancelButton.visibility = View.VISIBLE
                binding.dividerBinding.root.visibility = View.VISIBLE
                binding.secondaryButton.visibility = View.GONE
            }

            R.id.iv_password_eye -> {
                // When the toggle is selected, the password is currently shown as plain text, so
                // it is masked again; otherwise it is revealed. In both cases the cursor is moved
                // to the end of the text.
                if (binding.dividerBinding.togglePassword.isSelected) {
                    binding.dividerBinding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    binding.dividerBinding.etPassword.setSelection(binding.dividerBinding.etPassword.text!!.length)
                } else {
                    //明文密码
                    binding.dividerBinding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                    binding.dividerBinding.etPassword.setSelection(binding.dividerBinding.etPassword.text!!.length)
                }
                // The selected state flips after each tap, so it always matches the visibility
                // just applied.
                binding.dividerBinding.togglePassword.isSelected = !binding.dividerBinding.togglePassword.isSelected
            }

            R.id.tv_login -> {
                submitLogin()
            }

            R.id.tv_forget_password -> {
                // A blank number shows a toast; otherwise the password page opens in reset mode
                // with no code.
                if (binding.etPhone.text.toString().isBlank()) {
                    ToastUtils.showError(getString(R.string.phone_empty_tip))
                } else {
                    val account = countryCode + " " + binding.etPhone.text
                    notifyLogin(isVerify = false, code = null, account = account)
                }
            }

            R.id.tv_cant_receive_code -> {
                // The dialog reports third-party login success through onThirdPartyLogin, which
                // closes the activities and opens the main page.
                val dialog = LoginDialog.newInstance()
                dialog.setListener(this)
                dialog.showFragment(supportFragmentManager)
                AppUtils.removeCachedBundle("cant_receive_code")
            }
        }
    }

    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).setMessageRes(R.string.loading).setCancelableAll(false)
        }
        // An already visible dialog is not shown twice; it cannot be cancelled by the user.
        if (!loadingDialog!!.isShowing()) {
            loadingDialog?.show()
        }
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * 显示手机号验证码登录
     */
    @SuppressLint("SetTextI18n")
    private fun showPhoneStep() {
        // Resets to code mode and fills countryCode from the hint text when no country has been
        // picked. If the hint is empty, a toast is shown and the layout is left unchanged.
        loginMode = MODE_VERIFY_CODE
        if (countryCode.isNullOrEmpty()) {
            countryCode = binding.hintText.text.toString()
        }
        if (binding.hintText.text.isNullOrEmpty()) {
            ToastUtils.showError("area code is null")
            return
        }
        // The confirm button is disabled directly here; the text watchers enable it again once the
        // required fields are filled.
        binding.confirmButton.isEnabled = false
        binding.confirmButton.text = ResourceUtils.getFormattedString(R.string.login)
        binding.dividerBinding.root.visibility = View.INVISIBLE
        binding.separatorBinding.root.visibility = View.VISIBLE
    }
}
