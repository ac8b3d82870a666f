/*
 * Shows a single setting item for an account with no bound phone; tapping it opens the bind-phone
 * screen.
 */
package com.hoho.yy.me.ui.security

import android.os.Bundle
import com.jalvedex.R
import app.binding3.SettingItemBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.other.AppRouter
import com.jalvedex.base.base.BaseViewBindingActivity

@Route(path = "/me/setting/NoBindPhone")
class NoBindPhoneActivity : BaseViewBindingActivity<SettingItemBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        setViewState(0)
        setTitleBar(resources.getString(R.string.title_no_bind_phone))

        // No data is passed to the bind-phone screen.
        binding.settingItem.setOnClickListener {
            AppRouter.openBindPhone()
        }
    }

    /**
     * Inflates the layout whose settingItem view gets the click listener above.
     */
    override fun createBinding(): SettingItemBinding = SettingItemBinding.inflate(layoutInflater)

    override fun hasTitleBar(): Boolean = true
}
