/*
 * Reuses the decoration cell layout for a list of integers; each bind only hides the icon view.
 */
package com.hoho.yy.me.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvedex.R

class SimpleImageAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.n4) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        val icon = holder.getView<ImageView>(R.id.Ya)
        icon.visibility = View.GONE
    }
}
