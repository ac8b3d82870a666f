/*
 * Lets the user enter and confirm a password for a phone number received through the router, then
 * asks BindPhoneViewModel to set it. Each text field writes its text and validity into the
 * activity's fields and then refreshes the button. A click submits only when both texts are equal.
 * The result is observed in initData; on success the screen shows a toast, navigates and finishes.
 */
package com.hoho.yy.me.ui.security

import android.os.Bundle
import androidx.activity.viewModels
import app.binding3.PassLoginBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvedex.base.base.BaseViewBindingActivity
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.vm.BindPhoneViewModel

@Route(path = "/me/setting/BindPhoneSetPass")
class BindPhoneSetPassActivity : BaseViewBindingActivity<PassLoginBinding>() {

    @Autowired(name = "data")
    @JvmField
    var phone: String = ""

    @Autowired(name = "data_1")
    @JvmField
    var fromSetting: Boolean? = false

    var password: String? = null
    var passValid: Boolean = false
    var confirmValid: Boolean = false
    var confirmPassword: String? = null

    val viewModel: BindPhoneViewModel by viewModels()

    override fun usesBindingLayout(): Boolean = true

    override fun createBinding(): PassLoginBinding {
        return PassLoginBinding.inflate(layoutInflater)
    }

    override fun initData(extras: Bundle?) {
        // This must run before phone or fromSetting is read, so the values injected from the
        // router replace the defaults.
        ARouter.getInstance().inject(this)
        setViewState(0)
        initTitleBar("Set password")
        binding.passLayout.setOnTextChanged { s, isValid ->
            password = s
            passValid = isValid
            updateSubmitEnabled()
        }

        // This field feeds confirmPassword, not a phone number.
        binding.phoneLayout.setOnTextChanged { s, isValid ->
            confirmPassword = s
            confirmValid = isValid
            updateSubmitEnabled()
        }

        binding.confirmButton.setOnClickListener {
            if (password == confirmPassword) {
                submitBindPhone()
            } else {
                ToastUtils.show("Password does not match")
            }
        }


        viewModel.getSetPasswordState().observe(this) { result ->
            result.dispatchResultWithClientErrorDefaults {
                ToastUtils.show("Bind Phone success")
                if (fromSetting == true) {
                    AppRouter.openHome()
                } else {
                    AppRouter.openSettingMainClearTop(this@BindPhoneSetPassActivity)
                }
                finish()
            }
        }
    }

    private fun submitBindPhone() {
        // The local copy shadows the field. A null password sends no request.
        val password = password ?: return
        viewModel.requestSetPassword(password, phone)
    }


    private fun updateSubmitEnabled() {
        // For example, a valid password with an invalid confirmation gives true && false, so the
        // button stays disabled.
        binding.confirmButton.isEnabled = passValid && confirmValid
    }

}
