/*
 * Binds a recharge option into a row that shows its diamond count, its price and an optional
 * save-rate label image loaded from a URL. The class is marked deprecated.
 */
package com.hoho.base.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.RechargeSettingVo
import app.image.ImageSource

@Deprecated("充值列表只有google")
class GoogleRechargeAdapter : BaseQuickAdapter<RechargeSettingVo, BaseViewHolder>(R.layout.item_google_recharge) {

    public override fun convert(holder: BaseViewHolder, item: RechargeSettingVo) {
        val diamond = holder.getView<AppCompatTextView>(R.id.tv_diamond)
        val price = holder.getView<AppCompatTextView>(R.id.tv_price)
        val label = holder.getView<AppCompatImageView>(R.id.iv_save_rate)
        diamond.text = item.diamond.toString()
        price.text = item.price.toString()

        // An empty or null saveRateImage hides the label with INVISIBLE rather than GONE, so the
        // label keeps its space and rows line up with or without it. Otherwise the path is turned
        // into a full URL by ImageSource and loaded stretched to the view with FIT_XY.
        if (TextUtils.isEmpty(item.saveRateImage)) {
            label.visibility = View.INVISIBLE
        } else {
            label.visibility = View.VISIBLE
            label.loadImageWithCallback(
                ImageSource.getFullUrl(item.saveRateImage),
                scaleType = ImageView.ScaleType.FIT_XY
            )
        }

    }
}
