/*
 * Fills one reward row per MagicPresentVo. It formats the reward amount and loads the row icon. It
 * then builds a nested five-column grid of PresentItemAdapter cells from the item's itemVoList.
 * Finally it picks between the combo view and a single name label based on onlyDecorate.
 */
package com.android.video.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.MagicPresentVo
import com.hoho.base.utils.NumberFormatUtils
import app.image.ImageSource
import com.jalvedex.R

class MagicPresentAdapter : BaseQuickAdapter<MagicPresentVo, BaseViewHolder>(R.layout.item_magic) {

    override fun convert(holder: BaseViewHolder, item: MagicPresentVo) {
        val img = holder.getView<AppCompatImageView>(R.id.iv_gift)
        val combo = holder.getView<View>(R.id.combo)
        val tvSingle = holder.getView<TextView>(R.id.tv_single)

        // Any exception from the conversion or the formatting shows "0" instead of crashing the
        // bind.
        val diamond = try {
            NumberFormatUtils.formatNumber(item.bigRewardDiamond.toLong())
        } catch (e: Exception) {
            "0"
        }
        holder.setText(R.id.text, diamond)
        img.loadImageWithCallback(imageSource = ImageSource(url = item.icon))
        val rv = holder.getView<RecyclerView>(R.id.rv)
        // A fresh child adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous item's nested list.
        val mAdapter = PresentItemAdapter()

        // Five cells per row, so seven entries lay out as a row of five and a row of two.
        val manager = GridLayoutManager(rv.context, 5)
        rv.layoutManager = manager
        rv.adapter = mAdapter
        mAdapter.setNewInstance(item.itemVoList)

        //onlyDecorate  true 只是装饰
        if (item.onlyDecorate) {
            // Each branch sets both views, because a recycled holder keeps whatever visibility the
            // previous item left.
            combo.visibility = View.GONE
            tvSingle.visibility = View.VISIBLE
            tvSingle.text = item.presentName
        } else {
            combo.visibility = View.VISIBLE
            tvSingle.visibility = View.GONE
        }
    }
}
