/*
 * Binds DecorateVo items into purchasable or owned decoration rows, depending on the adapter's
 * mode. Each bind sets how the name is shown (styled text or icon) and which sale views are
 * visible. It then wires the buy and preview buttons to dialogs shown through the supplied
 * FragmentManager. Last, mode "1" shows the first price and mode "2" replaces the sale views with
 * expiry and in-use state. Each branch sets every view it touches on every bind, because the base
 * adapter reuses holders across items.
 */
package com.hoho.yy.me.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.applyTagStyle
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.DecorateVo
import com.hoho.base.utils.TimeUtils
import com.hoho.yy.me.ui.dialog.decorate.BuyDecorateDialog
import decorate.BadgePreviewDialog
import decorate.BubblePreviewDialog
import decorate.IconPreviewDialog
import decorate.MountPreviewDialog
import decorate.ProfilePreviewDialog

/**
 * fragmentManager hosts every dialog this adapter opens. customName is used as the title of type 5
 * items and is also passed to the buy dialog. mode is compared only against "1" and "2".
 */
class DecorateAdapter(
    private val fragmentManager: androidx.fragment.app.FragmentManager,
    val customName: String? = "",
    var mode: String? = "1"
) : BaseQuickAdapter<DecorateVo, BaseViewHolder>(
    com.jalvedex.R.layout.decorate_item,
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DecorateVo) {
        val titleTv = holder.getView<TextView>(com.jalvedex.R.id.titleText)
        val decoratePriceTv = holder.getView<TextView>(com.jalvedex.R.id.decoratePriceText)
        val decorateIv = holder.getView<ImageView>(com.jalvedex.R.id.decorateIcon)
        var decorateNameTv = holder.getView<TextView>(com.jalvedex.R.id.decorateNameText)
        val decorateExpireTimeTv = holder.getView<TextView>(com.jalvedex.R.id.decorateExpireText)
        val detailBtn = holder.getView<ImageView>(com.jalvedex.R.id.detailButton)
        val statusIv = holder.getView<ImageView>(com.jalvedex.R.id.statusBadge)
        val btnExchange = holder.getView<com.common.ui.widget.my.shape.ShapeTextView>(com.jalvedex.R.id.buyButton)
        val soldTv = holder.getView<com.common.ui.widget.my.shape.ShapeTextView>(com.jalvedex.R.id.soldBadge)
        val usedIv = holder.getView<ImageView>(com.jalvedex.R.id.usedIcon)

        // Type 5 items show their name as tag-styled text in place of an icon, so the two views
        // swap visibility here.
        if (item.decorateType == 5) {
            decorateNameTv.visibility = View.VISIBLE
            decorateIv.visibility = View.GONE
            // Only a null customName falls back to the item's name; the default empty string is
            // shown as given.
            titleTv.setText(if (customName == null) item.decorateName else customName)
            decorateNameTv.text = item.decorateName
            decorateNameTv.applyTagStyle(item.decorateName)
        } else {
            decorateNameTv.visibility = View.GONE
            decorateIv.visibility = View.VISIBLE
            titleTv.text = item.decorateName
            decorateIv.loadAdjustedImage(ImageSource.fromUrl(item.icon), scaleType = ImageView.ScaleType.FIT_XY)
        }

        // Status 3 shows the sold badge and status icon and hides the buy button; mode "2" below
        // later hides all three regardless.
        if (item.status == 3) {
            soldTv.visibility = View.VISIBLE
            statusIv.visibility = View.VISIBLE
            btnExchange.visibility = View.GONE
        } else {
            soldTv.visibility = View.GONE
            statusIv.visibility = View.GONE
            btnExchange.visibility = View.VISIBLE
        }

        // Listeners are reassigned on each bind, so a reused holder always acts on the item it
        // currently shows.
        btnExchange.setOnClickListener {
            BuyDecorateDialog.create(item, customName).show3(fragmentManager)
        }

        detailBtn.setOnClickListener {
            // Types 1 and 5 share the profile preview, 2, 7 and 8 each have their own dialog, and
            // any other type gets the icon preview.
            when (item.decorateType) {
                1, 5 -> {
                    ProfilePreviewDialog(item).showForced(fragmentManager)
                }

                2 -> {
                    MountPreviewDialog(item).showForced(fragmentManager)
                }

                7 -> {
                    BubblePreviewDialog(item).showForced(fragmentManager)
                }

                8 -> {
                    BadgePreviewDialog(item).showForced(fragmentManager)
                }

                else -> {
                    IconPreviewDialog(item).showForced(fragmentManager)
                }
            }
        }
        // Mode "1" is the shop view, so the expiry text and used marker are hidden and only the
        // price remains.
        if (mode == "1"){
            decorateExpireTimeTv.visibility = View.GONE
            usedIv.visibility = View.GONE
            // A null or empty price list clears the price text. Only the
            // first entry is shown.
            if (item.priceVoList != null) {
                if (item.priceVoList!!.size > 0) {
                    val priceInfo = item.priceVoList!!.get(0)
                    // Price 100 with timeUnit "day" builds "100/day".
                    val priceVal = SpannableStringBuilder.valueOf("${priceInfo.price}/${priceInfo.timeUnit}")
                    val priceColor = ForegroundColorSpan(AppUtils.getColor(com.jalvedex.R.color.highlight_color))
                    // The span runs from 0 up to the slash, so in "100/day" only "100" takes the
                    // highlight colour.
                    priceVal.setSpan(priceColor, 0, priceVal.indexOf("/"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    decoratePriceTv.text = priceVal
                } else {
                    decoratePriceTv.text = ""
                }
            } else {
                decoratePriceTv.text = ""
            }
        }else if (mode == "2") {
            soldTv.visibility = View.GONE
            statusIv.visibility = View.GONE
            btnExchange.visibility = View.GONE
            decoratePriceTv.visibility = View.GONE
            decorateExpireTimeTv.visibility = View.VISIBLE
            // The expired flag is checked first, so an expired item shows the expired string even
            // when it has an expireTime; a null expireTime otherwise means permanent.
            if (item.isExpire){
                decorateExpireTimeTv.setText(context.resources.getString(com.jalvedex.R.string.expired))
            }else if (item.expireTime == null){
                decorateExpireTimeTv.setText(context.resources.getString(com.jalvedex.R.string.permanent))
            }else {
                decorateExpireTimeTv.setText(TimeUtils.format(item.expireTime))
            }
            usedIv.visibility = if (item.isUse) View.VISIBLE else View.GONE
        }
    }
}
