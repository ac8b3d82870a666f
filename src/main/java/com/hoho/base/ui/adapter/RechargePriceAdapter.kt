/*
 * Binds a recharge option into a row with its diamond count and its pay amount behind a dollar
 * sign.
 */
package com.hoho.base.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import com.hoho.base.model.RechargeSettingVo

class RechargePriceAdapter : BaseQuickAdapter<RechargeSettingVo, BaseViewHolder>(R.layout.item_recharge_price) {

    public override fun convert(holder: BaseViewHolder, item: RechargeSettingVo) {
        val diamond = holder.getView<AppCompatTextView>(R.id.tv_diamond)
        val price = holder.getView<AppCompatTextView>(R.id.tv_price)

        diamond.text = item.diamond.toString()
        // The first $ is a literal dollar sign and the second starts the template, so a payAmount
        // of 4.99 shows as "$4.99".
        price.text = "$${item.payAmount}"
    }
}
