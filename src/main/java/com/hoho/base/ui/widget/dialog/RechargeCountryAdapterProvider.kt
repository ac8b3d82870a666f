/*
 * Creates a new RechargeTagAdapter with useAccentColor set to false on every call.
 */
package com.hoho.base.ui.widget.dialog

import com.hoho.base.ui.adapter.RechargeTagAdapter

internal object RechargeCountryAdapterProvider : () -> RechargeTagAdapter {
    override fun invoke(): RechargeTagAdapter = RechargeTagAdapter(useAccentColor = false)
}
