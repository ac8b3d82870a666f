/*
 * Binds each recharge option to a row showing its diamond count and the amount to pay.
 */
package com.hoho.base.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import com.hoho.base.model.RechargeSettingVo

class RechargeSettingAdapter :
    BaseQuickAdapter<RechargeSettingVo, BaseViewHolder>(R.layout.item_recharge_setting) {

    override fun convert(holder: BaseViewHolder, item: RechargeSettingVo) {
        val tvBeanName = holder.getView<AppCompatTextView>(R.id.tv_recharge_diamond)
        val tvContent = holder.getView<AppCompatTextView>(R.id.tv_recharge_amount)
        tvBeanName.text = item.diamond.toString()
        // The amount is built by putting a dollar sign before payAmount's string form, so a
        // payAmount of 4.99 shows as $4.99, with no locale formatting.
        tvContent.text = "$" + item.payAmount
    }

}
