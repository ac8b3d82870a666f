/*
 * Creates a new RechargeDiamondV2Adapter with no arguments each time it is invoked.
 */
package com.hoho.base.ui.widget.dialog

import com.hoho.base.ui.adapter.RechargeDiamondV2Adapter

internal object RechargeListAdapterProvider : () -> RechargeDiamondV2Adapter {
    override fun invoke(): RechargeDiamondV2Adapter = RechargeDiamondV2Adapter()
}
