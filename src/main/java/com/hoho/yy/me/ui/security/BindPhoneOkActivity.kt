/*
 * Shows the bound phone number and opens either the change-binding screen or the set-password
 * screen with it. initData wires both clicks, starts observing accountBindInfoState and then
 * requests the binding info. When the request succeeds, both phone and the value text are filled.
 * Until then, both clicks pass the empty string.
 */
package com.hoho.yy.me.ui.security

import android.os.Bundle
import androidx.activity.viewModels
import com.jalvedex.R
import app.binding3.SettingLayoutBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.other.AppRouter
import com.hoho.yy.me.vm.BindPhoneViewModel
import com.jalvedex.base.base.BaseViewBindingActivity

/**
 * 手机已经绑定的设置页
 */
@Route(path = "/me/setting/BindPhoneOk")
class BindPhoneOkActivity :
    BaseViewBindingActivity<SettingLayoutBinding>() {

    private val viewModel: BindPhoneViewModel by viewModels()

    var phone = ""

    override fun usesBindingLayout(): Boolean = true
    override fun createBinding(): SettingLayoutBinding {
        return SettingLayoutBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {

        setViewState(0)

        initTitleBar(resources.getString(R.string.bind_phone_title))

        binding.firstSetting.setOnClickListener {
            AppRouter.openChangeBind(phone)
        }

        binding.secondSetting.setOnClickListener {
            AppRouter.openBindSetPass(phone)
        }

        // A null success payload leaves phone and the text as they were.
        viewModel.accountBindInfoState.observe(this) {
            it.dispatchResultWithClientError(
                onSuccess = {
                    if (it != null) {
                        phone = it.phone
                        binding.valueText.text = it.phone
                    }
                },
            )
        }
        // 请求绑定手机号码信息
        viewModel.requestAccountBindInfo()
    }
}
