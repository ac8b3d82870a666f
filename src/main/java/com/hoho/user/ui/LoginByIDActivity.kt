/*
 * Logs a user in with an account ID and password. Text listeners on both fields restyle them and
 * enable the action button only when both are non-empty. Tapping the button fetches a device UUID
 * on the IO dispatcher and passes it, or null if that block fails, to loginViewModel.accountLogin.
 * initData observes loginResult to drive a loading dialog, store login flags, post bus events and
 * route onward. In anchor mode, users whose type is not 5 are sent instead through an invite-code
 * lookup, whose observer routes by status.
 */
package com.hoho.user.ui

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.log2.Logger
import app.ui.binding4.EditProfileBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ScreenUtils
import com.base.login.core.LoginViewModel
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.addAfterTextChangedListener
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.launchWithError
import com.hoho.base.ext.logDebug
import com.hoho.base.manager.AfEventManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.utils.AppUUId
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.user.R
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

@Route(path= "/user/login/id")
class LoginByIDActivity : BaseViewBindingActivity<EditProfileBinding>(), View.OnClickListener {
    /**
     * Resolved on first access and scoped to this activity, so both observers and calls share one
     * instance.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this)[LoginViewModel::class.java]
    }

    private val userViewModel: UserViewModel by lazy {
        ViewModelProviders.of(this)[UserViewModel::class.java]
    }

    /**
     * Created on the first onStart callback and reused afterwards; it stays null before then,
     * which is why every dismiss uses a safe call.
     */
    private var loadingDialog:LoadingDialog?=null

    override fun createBinding(): EditProfileBinding = EditProfileBinding.inflate(layoutInflater)

    override fun usesCustomLayout(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBar("")

        binding.imageFirst.setOnClickListener(this)
        binding.imageSecond.setOnClickListener(this)
        binding.buttonAction.setOnClickListener(this)
        // The password starts masked; image_second toggles this, and its isSelected flag is true
        // while the text is shown.
        binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // An empty ID hides imageFirst and textSecond and centres the text vertically; a non-empty
        // ID shows them and moves the text to the bottom with 6.5dp of bottom padding.
        binding.etId.addAfterTextChangedListener {
            if (TextUtils.isEmpty(it)) {
                binding.imageFirst.visibility = View.GONE
                binding.textSecond.visibility=View.GONE
                binding.etId.gravity=Gravity.CENTER_VERTICAL or Gravity.LEFT

                binding.etId.setPadding(0, 0,0,0)
            } else {
                binding.imageFirst.visibility = View.VISIBLE
                binding.textSecond.visibility=View.VISIBLE
                binding.etId.gravity=Gravity.BOTTOM or Gravity.LEFT
                binding.etId.setPadding(0, 0,0,ScreenUtils.dpToPxInt(6.5f))
            }
            // Runs on every edit, so the button follows both fields as they change.
            updateLoginButtonState()
        }

        // Same restyling as the ID field, driven by textThird only.
        binding.etPassword.addAfterTextChangedListener {
            if (TextUtils.isEmpty(it)) {
                binding.textThird.visibility=View.GONE

                binding.etPassword.gravity=Gravity.CENTER_VERTICAL or Gravity.LEFT

                binding.etPassword.setPadding(0, 0,0,0)
            } else {
                binding.textThird.visibility=View.VISIBLE
                binding.etPassword.gravity=Gravity.BOTTOM or Gravity.LEFT
                binding.etPassword.setPadding(0, 0,0,ScreenUtils.dpToPxInt(6.5f))
            }
            updateLoginButtonState()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_first -> {
                binding.etId.setText("")
                binding.imageFirst.visibility = View.GONE
                updateLoginButtonState()
            }

            R.id.image_second -> {
                // Selected means the password is visible, so this branch masks it again;
                // setSelection puts the cursor back at the end after the input type changes. The
                // !! assumes the field's text is non-null.
                if (binding.imageSecond.isSelected) {
                    binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.etPassword.setSelection(binding.etPassword.text!!.length)
                } else {
                    binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    binding.etPassword.setSelection(binding.etPassword.text!!.length)
                }
                binding.imageSecond.isSelected = !binding.imageSecond.isSelected
            }

            R.id.button_action -> {
                // Repeats checkInputValid, so a click with either field empty does nothing.
                if (binding.etId.text.toString().isEmpty()) {
                    return
                }
                if (binding.etPassword.text.toString().isEmpty()) {
                    return
                }
                onLogon()
            }
        }
    }

    private fun checkInputValid(): Boolean {
        return binding.etId.text.toString().isNotEmpty() && binding.etPassword.text.toString().isNotEmpty()
    }

    private fun updateLoginButtonState() {
        binding.buttonAction.isEnabled = checkInputValid()
    }

    private fun onLogon() {
        // Drops the bundle cached under "login_button" before each attempt.
        AppUtils.removeCachedBundle("login_button")
        // If the first block fails, the second lambda still logs in, with a null UUID.
        launchWithError({
            // Fetch the device UUID in the background, then log in with it
            val uuidTask = async(Dispatchers.IO) {
                AppUUId.getUUID(this@LoginByIDActivity)
            }
            val uuid = uuidTask.await()
            onAccountLogin(uuid)
        }) {
            onAccountLogin(null)
        }
    }

    fun onAccountLogin(uuid:String?){
        // Sends the field contents as they are, without trimming; the trailing callback asks
        // userViewModel for the app config.
        loginViewModel.accountLogin(binding.etId.text.toString(), 2, binding.etPassword.text.toString(), null, uuid) {
            userViewModel.requestAppConfig()
        }
    }

    /**
     * Logs the session out and dismisses the dialog on both the success and error callbacks; a
     * non-null message is also shown as a toast.
     */
    private fun dealLoginFail(msg: String?) {
        loginViewModel.logout({
            loadingDialog?.dismiss()
        },{
            code, errorMsg ->
            loadingDialog?.dismiss()
        })
        if (msg != null) {
            ToastUtils.showMessage(msg)
        }
    }

    override fun initData() {
        // dispatchResultWithClientError fans each result out to onStart, onSuccess, onError or
        // onClientError; only onError also triggers the logout in dealLoginFail.
        loginViewModel.loginResult.observe(this) { result ->
            dispatchResultWithClientError(result,
                onError = { code, msg ->
                    loadingDialog?.dismiss()
                    Logger.logVerbose("error-->accountLoginLiveData--code--->$code----msg--->$msg")
                    dealLoginFail(msg)
                },
                onClientError = { code, msg ->
                    loadingDialog?.dismiss()
                    Logger.logVerbose("accountLoginLiveData--code--->$code----msg--->$msg")
                },
                onSuccess = {
                    loadingDialog?.dismiss()
                    // Users other than type 5 go through the invite code check in anchor mode
                    if (it?.userType == 5 || !AppUtils.isAnchorMode()) {
                        // Reached when the user type is 5 or anchor mode is off.
                        logDebug(this,"ID登录成功---->${it?.userNo}", "LoginByIDActivity", true)
                        // Stores the login flags and posts bind_third_success and login_success on
                        // the bus before this screen leaves.
                        SpUtils.putInt("LOGIN_TYPE", 3)
                        AfEventManager.getInstance().logEvent2(AfEventManager.logInEvent, HashMap<String, Any>())
                        loadingDialog?.dismiss()
                        LiveDataBus.getDefault().with("bind_third_success").value = true
                        SpUtils.putBoolean("is_bind", true)
                        SpUtils.putBoolean("is_first_login",false)
                        LiveDataBus.getDefault().with("login_success").value=true
                        // A null or empty list opens account binding with true, and a list of
                        // exactly "6" opens it with false. Any other list, for example "6" and
                        // "2", or just "3", goes home.
                        val bindTypes = it?.bindTypes
                        if(bindTypes.isNullOrEmpty()){
                            AppRouter.openAccountBound(true)
                        } else if (bindTypes.size == 1 && bindTypes.contains("6")){
                            AppRouter.openAccountBound(false)
                        }else {
                            AppRouter.openHome()
                        }
                        // Closes this screen on every branch of the direct success path.
                        finish()
                    }else{
                        // The routing decision moves to the invitedCodeState observer below; this
                        // activity stays open meanwhile.
                        userViewModel.loadInvitedCode()
                    }
                },
                onStart = {
                    if (loadingDialog == null) {
                        // Built once and not cancelable, so the user cannot dismiss it while the
                        // request runs.
                        loadingDialog = LoadingDialog(this).setMessageRes(R.string.loading).setCancelableAll(false)
                    }
                    if (!loadingDialog!!.isShowing) {
                        loadingDialog?.show()
                    }
                },
            )
        }

        // Routes by invite status. -1 or 0 opens the anchor code screen, and 2 shows the status
        // tip. 1 repeats the direct success steps but always goes home, whatever the bind types. A
        // null or other status does nothing.
        userViewModel.invitedCodeState.observe(this) { result ->
            dispatchResultWithDefaults(result, onSuccess = {
                if (it?.status == -1 || it?.status == 0) {
                    // Unlike status 1, this branch and the status 2 branch leave the activity
                    // open.
                    AppRouter.openAnchorCode()
                }else if (it?.status == 2) {
                    ToastUtils.showMessage(getString(R.string.labor_status_tip))
                } else if (it?.status == 1) {
                    SpUtils.putInt("LOGIN_TYPE", 3)
                    AfEventManager.getInstance().logEvent2(AfEventManager.logInEvent, HashMap<String, Any>())
                    loadingDialog?.dismiss()
                    LiveDataBus.getDefault().with("bind_third_success").value = true
                    SpUtils.putBoolean("is_bind", true)
                    SpUtils.putBoolean("is_first_login",false)
                    AppRouter.openHome()
                    LiveDataBus.getDefault().with("login_success").value=true
                    finish()
                }
            }, onError = {
                    code, msg ->
                if (msg != null) {
                    // Errors only show a toast; no logout happens here, unlike the login error
                    // path.
                    ToastUtils.showMessage(msg)
                }
            })
        }
    }
}
