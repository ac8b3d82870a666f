/*
 * Binds subscription options into rows showing the diamond count, a diamond_return line formatted
 * with that count, and a price field whose content depends on the item's subscription flag.
 */
package com.hoho.base.ui.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import com.hoho.base.model.SubscriptionVo

class SubscriptionAdapter : BaseQuickAdapter<SubscriptionVo, BaseViewHolder>(R.layout.item_subscription) {

    @SuppressLint("StringFormatMatches", "SuspiciousIndentation")
    public override fun convert(holder: BaseViewHolder, item: SubscriptionVo) {
        val diamondReturn = holder.getView<AppCompatTextView>(R.id.tv_diamond_return)
        val rs = diamondReturn.context.resources
        holder.setText(R.id.tv_sub_diamond, item.diamond.toString())
        holder.setText(
            R.id.tv_diamond_return,
            rs.getString(R.string.diamond_return, item.diamond)
        )
        holder.setText(R.id.tv_price, item.price.toString())
        // Subscription items show returnDiamond over diamond, so returnDiamond 30 with diamond 300
        // reads "30/300". Other items show subPrice.
        if (item.subscription) {
            holder.setText(R.id.tv_price, item.returnDiamond.toString() + "/" + item.diamond)
        } else {
            holder.setText(R.id.tv_price, item.subPrice.toString())
        }
    }
}
