/*
 * Runs the screen that links a phone number to the signed-in account. Entering a number and
 * tapping send first passes a reCAPTCHA check, then asks the view model to text a code. Submitting
 * verifies that code, binds the phone, and on success opens the set-password screen. The activity
 * keeps the number, code and token in mutable fields that the view callbacks write and the
 * view-model observers read. A second path, shown when a number is reported as already existing,
 * links a Google account instead and finishes in a success dialog.
 */
package com.hoho.yy.me.ui.security

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.manager.RecaptchaManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.GoogleLoginService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.base.utils.AppUtils as Tracker
import com.hoho.yy.me.vm.BindPhoneViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.binding3.BindPhoneBinding
import app.log.Logger
import res.R

@Route(path = "/me/setting/BindPhone")
class BindPhoneActivity : BaseViewBindingActivity<BindPhoneBinding>() {

    /**
     * Shared by every observer in initObserve and every request below, so results always come back
     * to the observers registered on this instance.
     */
    val viewModel: BindPhoneViewModel by viewModels()

    /**
     * The user service is looked up on first use, which is the first time the country picker is
     * opened.
     */
    private val userServiceLazy = lazy {
        AppRouter.navigateToService(IUserService::class.java)
    }
    private val userService: IUserService
        get() = userServiceLazy.value

    /**
     * Holds the latest reCAPTCHA token; it is only passed along with SMS send requests.
     */
    var safetyToken: String? = null

    /**
     * Stays null until a reCAPTCHA check succeeds, so submit and bind do nothing before a code has
     * been requested.
     */
    var fullPhone: String? = null
    var phoneNumber: String? = null
    var code: String? = null

    /**
     * Default prefix used in fullPhone until the country picker returns a choice.
     */
    var countryCode = "+62"
    /**
     * Starts false and is replaced by the account bind info result; null or false both let the
     * Bind Google button start sign-in.
     */
    private var googleBound: Boolean? = false

    /**
     * Filled by ARouter.inject in initData from the "data" extra and forwarded unchanged to the
     * set-password screen.
     */
    @Autowired(name = "data")
    @JvmField
    var dataFlag: Boolean? = false

    /**
     * Both flags come from the input layouts' status callbacks and together gate the submit
     * button.
     */
    var phoneFilled = false
    var codeFilled = false

    override fun createBinding(): BindPhoneBinding = BindPhoneBinding.inflate(layoutInflater)

    override fun usesBindingLayout() = true

    private fun initObserve() {
        // Records whether Google is already bound, which decides what the phone-exists dialog's
        // left button does.
        viewModel.accountBindInfoState.observe(this) {
            it.dispatchResultWithDefaults(
                onSuccess = { vo ->
                    googleBound = vo?.bindGoogle
                }
            )
        }

        // 发送验证码
        viewModel.getSmsSendState().observe(this) {
            // Starts the resend countdown only once the server accepts the send.
            it.dispatchResultWithClientErrorDefaults(
                onSuccess = {
                    binding.codeLayout.startCountDown()
                    ToastUtils.showToast("Sent successfully")
                },
                onError = { code, message -> message?.let { ToastUtils.showToast(it) } },
                onClientError = { code, message -> message?.let { ToastUtils.showToast(it) } }
            )
        }

        // 校验验证码
        viewModel.getVerifyCodeState().observe(this) {
            // A verified code leads straight into binding, which reuses the same fullPhone and
            // code.
            it.dispatchResultWithClientErrorDefaults(
                onSuccess = { flag ->
                    bindPhone()
                },
                onError = { code, message -> message?.let { ToastUtils.showToast(it) } },
                onClientError = { code, message -> message?.let { ToastUtils.showToast(it) } }
            )
        }

        // 绑定手机号码
        viewModel.getBindPhoneState.observe(this) {
            // Stops the countdown and opens the set-password screen with the entered code; if code
            // is null, nothing opens.
            it.dispatchResultWithClientErrorDefaults(
                onSuccess = { flag ->
                    binding.codeLayout.cancelCountDown()
                    code?.let { AppRouter.openBindPhoneSetPass(it,dataFlag) }
                },
                onError = { code, message -> message?.let { ToastUtils.showToast(it) } },
                onClientError = { code, message -> message?.let { ToastUtils.showToast(it) } }
            )
        }

        // 绑定
        viewModel.getIdBindState().observe(this) {
            // Both branches hide the loading view shown before Google sign-in began.
            it.dispatchResultWithDefaults(
                onSuccess = { vo ->
                    hideLoading()
                    showGoogleBoundSuccessDialog()
                },
                onError = { code, message ->
                    hideLoading()
                    message?.let { ToastUtils.showToast(it) }
                }
            )
        }

        // 手机号码是否存在
        viewModel.getExistPhoneState().observe(this) {
            // An existing number offers the Google path instead; otherwise an SMS is sent with the
            // stored number and token. A null result does nothing.
            it.dispatchResultWithClientErrorDefaults(
                onSuccess = { vo ->
                    vo?.let {
                        if (it.exist == true) {
                            showPhoneExistDialog()
                        } else {
                            // 发送验证码
                            viewModel.requestSmsSend(
                                fullPhone, 1, safetyToken
                            )
                        }
                    }
                },
                onError = { code, message -> ToastUtils.showToast("$message") },
            )
        }
    }

    // 提交按钮
    private fun onSubmitClick(view: View) {
        // Copies the fields into locals so the null check and the call use the same values.
        val phone = fullPhone
        val verifyCode = code
        if (phone != null && verifyCode != null) {
            viewModel.requestVerifyCode(phone, verifyCode, 1)
        }
    }

    private fun requestSafetyCode() {
        // Only a successful check builds fullPhone and sends the SMS; a failed check is ignored
        // silently.
        RecaptchaManager.verify(lifecycleScope,
            "send_sms",
            success = { token: String ->
                safetyToken = token
                fullPhone = "$countryCode $phoneNumber"
                fullPhone?.let {
                    // Builds a space-separated number, for example countryCode "+1" and
                    // phoneNumber "5550100" give "+1 5550100".
                    Tracker.track("Receive_code_lerify")
                    // 发送验证码
                    viewModel.requestSmsSend(it, 1, safetyToken)
                }
            },
            error = { }
        )
    }

    /**
     * Runs only after verification succeeds, with the same null guard as submit.
     */
    private fun bindPhone() {
        val phone = fullPhone
        val verifyCode = code
        if (phone != null && verifyCode != null) {
            viewModel.requestAccountBind(phone, verifyCode)
        }
    }

    private fun showPhoneExistDialog() {
        TipDialog.newInstance()
            .setContent(resources.getString(R.string.tip_phone_exist))
            .setLeftButton(
                content = ResourceUtils.getFormattedString(R.string.bind_google),
                onClick = {
                    // bind Google
                    if (googleBound != true) {
                        // The loading view stays up until onActivityResult reports failure or the
                        // ID bind observer finishes.
                        showLoading()
                        GoogleLoginService.signIn(this@BindPhoneActivity)
                    } else {
                        // Google is already bound, so only an informational dialog is shown.
                        showGoogleExistDialog()
                    }

                    false
                })
            .setRightButton(
                content = ResourceUtils.getFormattedString(R.string.cancel),
                onClick = {
                    false
                })
            .showForced(supportFragmentManager)
    }

    /**
     * Confirming moves on to the register screen through AppRouter.
     */
    private fun showGoogleBoundSuccessDialog() {
        TipDialog.newInstance()
            .setContent(resources.getString(R.string.tip_google_bound_success))
            .setTitle(visibility = 8)
            .setSingleButton(
                content = ResourceUtils.getFormattedString(R.string.ok),
                onClick = {
                    AppRouter.openActivityRegister()
                    false
                }).showForced(supportFragmentManager)
    }

    private fun showGoogleExistDialog() {
        TipDialog.newInstance()
            .setContent(resources.getString(R.string.tip_google_exist))
            .setTitle(visibility = 8)
            .setSingleButton(
                content = ResourceUtils.getFormattedString(R.string.ok),
                onClick = {
                    false
                }).showForced(supportFragmentManager)
    }

    // 国家、区号
    private fun showPhoneCountryDialog() {
        // Stores the picked code with a leading "+" and shows the country in the phone layout.
        userService.showCountryPicker(supportFragmentManager, listener = { vo ->
            countryCode = "+${vo?.code}"
            binding.phoneLayout.country = vo
            Logger.debug("onCountry--->${vo?.code}")
        })
    }

    private fun updateButtonState() {
        // Enabled only when both the phone and code inputs report themselves as filled.
        binding.shapeButton.isEnabled = codeFilled && phoneFilled
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before dataFlag is read, since it injects the routed extra.
        ARouter.getInstance().inject(this)
        setViewState(0)

        // 添加标题栏
        initTitleBar(
            title = resources.getString(R.string.bind_phone)
        )
        // Keeps phoneNumber and phoneFilled in step with the phone input.
        binding.phoneLayout.setListeners(
            selectListener = {
                // 选择国家
                showPhoneCountryDialog()
            },
            phoneListener = {
                Logger.debug("number--->$it")
                phoneNumber = it
            },
            statusChange = {
                phoneFilled = it
                updateButtonState()
            }
        )

        // 验证码
        binding.codeLayout.setListeners(
            // sendCodeListener - 获取验证码
            sendCodeListener = {
                when {
                    // An empty number is caught here, before any reCAPTCHA call.
                    phoneNumber.isNullOrEmpty() -> {
                        ToastUtils.showToast("phone is empty")
                    }

                    // A send is started only when ClickUtils.isFastClick reports false for a 300
                    // ms window, so rapid taps do not start repeated checks.
                    !ClickUtils.isFastClick(binding.codeLayout, 300L) -> {
                        requestSafetyCode()
                    }
                }
            },
            statusChangeListener = {
                codeFilled = it
                updateButtonState()
            },
            codeListener = {
                code = it
            }
        )

        // 提交按钮
        binding.shapeButton.setOnClickListener {
            // The click only has an effect once both fullPhone and code are set.
            onSubmitClick(it)
        }

        // 获取账号绑定信息
        viewModel.requestAccountBindInfo()

        // Observers are attached after the first request is issued, still within initData.
        initObserve()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 2000 that carry data are passed to the Google handler;
        // others are ignored.
        if (requestCode == 2000 && data != null) {
            // On success the returned id and email go to the ID bind request; on failure a toast
            // is shown and loading is hidden.
            GoogleLoginService.handleSignInResult(
                data,
                onSuccess = { id, email ->
                    viewModel.requestIDBind(id, 5, email, null)
                },
                onFailure = {
                    ToastUtils.showToast("Google binding failed")
                    hideLoading()
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
