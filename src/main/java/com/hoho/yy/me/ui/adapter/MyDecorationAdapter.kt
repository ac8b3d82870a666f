/*
 * Shows each MyDecorationVo as a single icon, loaded from its cached URL into a 27dp square.
 */
package com.hoho.yy.me.ui.adapter

import android.widget.ImageView
import com.jalvedex.R
import app.image.ImageSource
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.model.MyDecorationVo

class MyDecorationAdapter :
    BaseQuickAdapter<MyDecorationVo, BaseViewHolder>(R.layout.item_my_decoration) {

    /**
     * This value is computed once per adapter as a float pixel size, and convert truncates it with
     * toInt for both sides. For example, 27dp at 2.75x density is 74.25px, which is loaded as
     * 74x74.
     */
    val iconSize = ScreenUtils.instance.dpToPx(dp = 27f)

    override fun convert(holder: BaseViewHolder, item: MyDecorationVo) {
        val img = holder.getView<ImageView>(R.id.iv_decoration)
        img.loadAdaptiveImage(
            ImageSource.fromCachedUrl(item.icon),
            targetHeight = iconSize.toInt(),
            targetWidth = iconSize.toInt()
        )
    }

}
