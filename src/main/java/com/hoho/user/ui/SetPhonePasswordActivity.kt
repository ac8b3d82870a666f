/*
 * Collects a new password, typed twice, for a routed phone number in one of two modes chosen by
 * the "data" extra. In reset mode, submit checks the password and routes to the register page with
 * a device UUID read off the main thread. Otherwise it needs an SMS code and calls the view
 * model's resetPassword. Sending a code first passes a reCAPTCHA check, then runs a 60-second
 * countdown, with canSendCode keeping sends from overlapping. initData observes the view model's
 * results, and coroutine jobs gathered in jobs are cancelled in onDestroy.
 */
package com.hoho.user.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.login.core.LoginViewModel
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import com.hoho.base.BaseApp
import com.hoho.base.ext.addAfterTextChangedListener
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.launchJob
import com.hoho.base.manager.RecaptchaManager
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUUId
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.user.ui.dialog.LoginDialog
import com.jalvedex.base.base.BaseViewBindingActivity
import app.ui.binding4.FormBinding2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import java.util.regex.Pattern

@Route(path = "/login/phonePassword/page")
class SetPhonePasswordActivity : BaseViewBindingActivity<FormBinding2>(), View.OnClickListener,
    LoginDialog.ThirdPartyLoginListener {

    /**
     * Built on first use; initData's observers and the click handlers share this one instance.
     */
    private val mViewModel: LoginViewModel by lazy {
        LoginViewModel()
    }

    /**
     * Holds the jobs started by jump2Register and by the register observer so onDestroy can cancel
     * them.
     */
    private val jobs = mutableListOf<Job>()
    /**
     * Cleared whenever a phone register result arrives.
     */
    private var requesting = false
    /**
     * Set by ARouter.inject in initView; only true selects reset mode, since every check compares
     * with == true, so null acts like false.
     */
    @JvmField
    @Autowired(name = "data")
    var isResetPassword: Boolean? = false

    @JvmField
    @Autowired(name = "data_1")
    var countryCode: String? = null

    @JvmField
    @Autowired(name = "data_2")
    var phone: String? = null

    /**
     * Set false when a code is requested and back to true only when the countdown ends.
     */
    var canSendCode: Boolean = true

    /**
     * Accepts 6 to 18 characters from digits, letters and !#@.$%^&*, and the lookaheads reject a
     * string made only of digits, only lowercase, only uppercase or only those symbols; e.g.
     * "abc123" passes, "abcdef" fails, "Ab1" fails on length.
     */
    private fun isValidPassword(password: String): Boolean {
        val allRegex =
            "^(?![\\d]+$)(?![a-z]+$)(?![A-Z]+$)(?![!#@.$%^&*]+$)[\\da-zA-Z!#@.$%^&*]{6,18}$"
        val compile = Pattern.compile(allRegex)
        val matcher = compile.matcher(password)
        return matcher.matches()
    }

    private fun jump2Register() {
        if (ClickUtils.isFastClick(R.id.btn_submit, 3000)) return
        // The UUID is read on the IO dispatcher and awaited; if that fails, the onError block
        // still calls doRegister with a null UUID.
        val job = launchJob({
            val logoutSync = async(Dispatchers.IO) { AppUUId.getUUID(this@SetPhonePasswordActivity) }
            doRegister(logoutSync.await())
        }, onError = { doRegister(null) })
        jobs += job
    }

    private fun doRegister(uuid: String?) {
        binding.apply {
            val password = etPassword.text.toString()
            val passwordConfirm = etConfirmPassword.text.toString()

            // Format is checked before matching, so a badly formed password gets the format toast
            // even when the two fields also differ.
            if (!isValidPassword(password)) {
                ToastUtils.showToast(ResourceUtils.formattedString(R.string.password_format_error))
                return
            }
            if (password == passwordConfirm) {
                // isReset is always true here and the UUID goes out as hitfLowResult.
                AppRouter.UserLoginRouter.openRegister(
                    hitfLowResult = uuid,
                    phone = phone,
                    password = password,
                    isReset = true,
                    areaCode = countryCode,
                )
            } else {
                ToastUtils.showToast(ResourceUtils.formattedString(R.string.password_not_match))
            }
        }
    }


    private fun togglePasswordVisibility(
        iconImageView: AppCompatImageView,
        editText: AppCompatEditText
    ) {
        // A selected icon means the text is shown; changing inputType can move the cursor, so each
        // branch puts it back at the end.
        if (iconImageView.isSelected) {
            // 切换为隐藏密码的状态
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // 确保光标在输入框的末尾
            editText.text?.let { editText.setSelection(it.length) }
        } else {
            // 切换为显示密码的状态
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // 确保光标在输入框的末尾
            editText.text?.let { editText.setSelection(it.length) }
        }
        // 切换 isSelected 状态
        iconImageView.isSelected = !iconImageView.isSelected
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must come first so the @Autowired fields below hold the routed values before they are
        // read.
        ARouter.getInstance().inject(this);

        setViewState(0);
        setTitleBar(
            if (isResetPassword == true) {
                ResourceUtils.formattedString(R.string.reset_password_title)
            } else {
                ResourceUtils.formattedString(R.string.set_password_title)
            }
        )
        binding.agreementPanel.sendButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.ivEye.setOnClickListener(this)
        binding.ivConfirmEye.setOnClickListener(this)
        binding.agreementPanel.resendButton.setOnClickListener(this)

        // The submit button shows the phone number as its text.
        binding.submitButton.text = phone

        // Reset mode hides the agreement panel, with its code input and send controls, and the
        // submit button, and shows agreementShape instead.
        if (isResetPassword == true) {
            binding.agreementPanel.root.visibility = View.GONE
            binding.agreementShape.visibility = View.VISIBLE
            binding.submitButton.visibility = View.GONE
        } else {
            binding.agreementPanel.root.visibility = View.VISIBLE
            binding.agreementShape.visibility = View.GONE
            binding.submitButton.visibility = View.VISIBLE
        }


        // These listeners only ever enable cancelButton; clearing a field never disables it again.
        binding.agreementPanel.codeInput.addAfterTextChangedListener {
            if (phone?.isNotEmpty() == true) {
                binding.cancelButton.isEnabled = true
            }
        }
        binding.etPassword.addAfterTextChangedListener {
            if (binding.etPassword.text.toString().isNotEmpty()) {
                binding.cancelButton.isEnabled = true
            }
        }
        binding.etConfirmPassword.addAfterTextChangedListener {
            if (binding.etConfirmPassword.text.toString().isNotEmpty()) {
                binding.cancelButton.isEnabled = true
            }
        }
    }

    override fun createBinding(): FormBinding2 {
        return FormBinding2.inflate(layoutInflater);
    }

    override fun usesBindingLayout(): Boolean {
        return true;
    }

    /**
     * Called back by LoginDialog: closes the activities through finishActivities, then opens the
     * main page.
     */
    override fun onThirdPartyLogin() {
        BaseApp.getInstance().finishActivities()
        AppRouter.openMain()
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cant_receive_code -> {
                // This activity is set as the dialog's listener so onThirdPartyLogin gets its
                // result, then the "cant_receive_code" cached bundle is removed.
                LoginDialog.newInstance().apply {
                    setListener(this@SetPhonePasswordActivity)
                }.showFragment(supportFragmentManager)
                AppUtils.removeCachedBundle("cant_receive_code")
            }

            R.id.iv_confirm_eye -> {
                togglePasswordVisibility(binding.ivConfirmEye, binding.etConfirmPassword)
            }

            R.id.iv_eye -> {
                togglePasswordVisibility(binding.ivEye, binding.etPassword)
            }

            R.id.btn_submit -> {
                if (isResetPassword == true) {
                    // Only empty strings stop here; a null countryCode or phone passes, since
                    // ?.isEmpty() == true is false for null.
                    if (countryCode?.isEmpty() == true || phone?.isEmpty() == true) {
                        return
                    }
                    jump2Register()
                } else {
                    val verifyCode = binding.agreementPanel.codeInput.text.toString()
                    if (verifyCode.isEmpty()) {
                        ToastUtils.showToastRes(R.string.verify_code_empty)
                        return
                    }
                    val password = binding.etPassword.text.toString()
                    val passwordConfirm = binding.etConfirmPassword.text.toString()

                    // Checks run in order, so only the first failure is toasted: format, then
                    // mismatch.
                    when {
                        !isValidPassword(password) -> {
                            ToastUtils.showToast(ResourceUtils.formattedString(R.string.password_format_error))
                        }

                        password != passwordConfirm -> {
                            ToastUtils.showToast(ResourceUtils.formattedString(R.string.password_not_match))
                        }

                        else -> {
                            // With a null phone nothing is sent and no message is shown.
                            phone?.let { mViewModel.resetPassword(verifyCode, password, it) }
                        }
                    }
                }
            }

            R.id.tv_send_code -> {
                // Uses the same btn_submit key and 3000 ms window as jump2Register's throttle.
                if (ClickUtils.isFastClick(R.id.btn_submit, 3000)) return
                // The countdown restarts on every passed check, but sendCode runs only while
                // canSendCode is true; the failure callback does nothing.
                RecaptchaManager.verify(lifecycleScope, "send_sms", { hitFlowResult ->
                    binding.agreementPanel.sendButton.visibility = View.GONE
                    binding.agreementPanel.timerText.visibility = View.VISIBLE

                    // Ticks from 60, showing the seconds left; at the end the send button comes
                    // back reading "Retry", canSendCode is set true again and the timer is hidden.
                    FlowCountDownUtil.start(60, { sec ->
                        binding.agreementPanel.timerText.text = "${sec}s"
                    }, {
                        binding.agreementPanel.sendButton.apply {
                            visibility = View.VISIBLE
                            text = "Retry"
                        }
                        canSendCode = true
                        binding.agreementPanel.timerText.visibility = View.GONE

                    }, lifecycleScope)
                    if (canSendCode) {
                        canSendCode = false

                        phone?.let {
                            mViewModel.sendCode(
                                phone = it,
                                type = 2,
                                token = hitFlowResult
                            )
                        }
                    }
                }, {})
            }
        }
    }

    /**
     * Any jobs still running are cancelled after the base class finishes its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        jobs.forEach { it.cancel() }
    }

    override fun initData() {
        // On success the screen closes and a success toast shows; on error the server message is
        // toasted.
        mViewModel.resetPasswordResult.observe(this) { r ->
            r.dispatchResultWithDefaults({
                this@SetPhonePasswordActivity.finish()
                ToastUtils.showToast(ResourceUtils.formattedString(R.string.password_set_success))
            }, onError = { code, message -> ToastUtils.showToast(message.toString()) })
        }
        mViewModel.phoneRegisterResult.observe(this) { r ->
            requesting = false
            r.dispatchResultWithDefaults({ loginVo ->
                if (loginVo != null) {
                    // Register data is saved only when no access token is stored yet, and the
                    // "sign_up" bundle carries the new user ID either way.
                    if (UserManager.default.accessToken == null) {
                        val job = launchJob({
                            mViewModel.saveRegisterVo(loginVo)
                        })
                        jobs += job
                    }
                    val bundle = Bundle();
                    bundle.putString("UserID", loginVo.userId)
                    AppUtils.saveBundle("sign_up", bundle)
                }

                // Anchor mode goes to the picture page; otherwise the register page opens with no
                // arguments.
                if (AppUtils.isAnchorMode()) {
                    AppRouter.openAnchorPic()
                } else {
                    AppRouter.UserLoginRouter.openRegister()
                }
            }, { code, message ->
                if (code == 501008) {
                    if (AppUtils.isAnchorMode()) {
                        AppRouter.openAnchorPic()
                    } else {
                        AppRouter.UserLoginRouter.openRegister()
                    }
                } else {
                    ToastUtils.showToast(message.toString())
                }
            })
        }

    }
}
