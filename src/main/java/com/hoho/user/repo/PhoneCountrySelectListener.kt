package com.hoho.user.repo

import com.hoho.base.model.AppConfigVo
import com.hoho.user.ui.PhoneCountryDialog

/** Adapts the showCountryPicker callback to the dialog's listener; a null pick is not passed on. */
class PhoneCountrySelectListener(private val selectPhone: (AppConfigVo.PhoneCountryVo) -> Unit) : PhoneCountryDialog.PhoneCountryListener {
    override fun onCountrySelected(country: AppConfigVo.PhoneCountryVo?) {
        country?.let(selectPhone)
    }
}
